/*
 * Adapts the android_aop InvokeMethod callback into a direct call: the target is cast to
 * DownloadManager, and params[0], cast to AppInfoBean?, goes to dealDownloadClickOriginal.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_net.data.AppInfoBean

class DealDownloadClickInvoker: InvokeMethod {
    /**
     * Forwards to dealDownloadClickOriginal; params[1] must be the String event id.
     */
    override fun invoke(target: Any?, params: Array<Any?>): Any? {
        (target as DownloadManager)
            .dealDownloadClickOriginal(
                params[0] as AppInfoBean?,
                params[1] as String,
            )
        // Callers always receive null.
        return null
    }
}

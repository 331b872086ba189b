package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * Argument 0 must be an AppInfoBean, or the cast throws. Argument 1 goes through Conversions.booleanValue.
 * Always returns null.
 */
class `XDownloadInstallHelper$Invoke794f46e693e98ce6d6ca0e59023ad4f3`: InvokeMethod {
    override operator fun invoke(instance: Any?, thisArgs: Array<Any?>): Any? {
        (instance as XDownloadInstallHelper).`reportDownloadClick$$d08f0738e95d847bf4ad5f280341c894$$AndroidAOP`(thisArgs[0] as AppInfoBean,Conversions.booleanValue(thisArgs[1]))
        return null
    }
}

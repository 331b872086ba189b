/*
 * Unpacks the join point's argument array for reportDialogWaitTimeout and calls its real body on
 * the proxy.
 */
package com.hihonor.gamecenter.appstartup

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class AppStartUpDialogQueueProxyReportDialogWaitTimeoutInvoke : InvokeMethod {
    /**
     * Indices follow the setArgs order spend_time, currentOrder, is_api. null is returned because
     * the join point declares Void.TYPE.
     */
    override fun invoke(obj: Any, args: Array<Any?>): Any? {
        (obj as AppStartUpDialogQueueProxy).`reportDialogWaitTimeout$$7f8c613ab92fa1c89f93b44406c48fb7$$AndroidAOP`(
            args[0] as Long?,
            args[1] as Int?,
            Conversions.cast(args[2]),
        )
        return null
    }
}

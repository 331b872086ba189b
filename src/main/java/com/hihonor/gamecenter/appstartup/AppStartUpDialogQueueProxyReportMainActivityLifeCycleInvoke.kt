/*
 * Unpacks the five-element argument array for reportMainActivityLifeCycle and calls its real body
 * on the proxy.
 */
package com.hihonor.gamecenter.appstartup

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class AppStartUpDialogQueueProxyReportMainActivityLifeCycleInvoke : InvokeMethod {
    /**
     * Indices must follow setArgs: spend_time, currentOrder, isDialogExit, lifecycle, is_api.
     * Conversions.cast converts the two string arguments.
     */
    override fun invoke(obj: Any, args: Array<Any?>): Any? {
        (obj as AppStartUpDialogQueueProxy).`reportMainActivityLifeCycle$$00a74d366d7f40d5cd45f8cb188f2ab1$$AndroidAOP`(
            args[0] as Long?,
            args[1] as Int?,

            args[2] as Boolean?,

            Conversions.cast(args[3]),

            Conversions.cast(args[4]),

        )
        return null
    }
}

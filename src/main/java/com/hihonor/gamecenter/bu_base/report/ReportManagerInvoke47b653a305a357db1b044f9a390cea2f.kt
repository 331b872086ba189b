/*
 * Hands one DialogReportBean to reportDialogComm$$382cf099c6d888465b69338251d48e79$$AndroidAOP on
 * a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke47b653a305a357db1b044f9a390cea2f` : InvokeMethod {
    /**
     * The cast to the non-null DialogReportBean throws if args[0] is null or of another type.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportDialogComm$$382cf099c6d888465b69338251d48e79$$AndroidAOP`(
            args[0] as DialogReportBean
        )
        // Returns null.
        return null
    }
}

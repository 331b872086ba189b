package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

/**
 * Kids-mode on and off report points carry distinct event IDs, so keep each ID with its method.
 */
object GCReportManager {

    // The event is sent by the aspect bound to GCVarReportPoint
    @AopKeep
    @GCVarReportPoint(eventId = "8810000073")
    private fun reportKidsModeOff() {
    }

    // The event is sent by the aspect bound to GCVarReportPoint
    @AopKeep
    @GCVarReportPoint(eventId = "8810000072")
    private fun reportKidsModeOn() {
    }
}

package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

/**
 * Bodies stay empty; each method only carries its event id annotation.
 */
object ReportManager {

    /**
     * 开启少儿模式
     */
    @VarReportPoint(eventId = "8810000072")
    private fun reportKidsModeOn() {
    }

    /**
     * 关闭少儿模式
     */
    @VarReportPoint(eventId = "8810000073")
    private fun reportKidsModeOff() {
    }

}

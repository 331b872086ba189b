/*
 * Holds the numeric codes that the service-switch activity passes as click_type and dialog_type,
 * plus one method per report event, each tagged with its event id through GCVarReportPoint. The
 * method bodies are empty; the activity calls them with the first and current page codes from
 * ReportArgsHelper.
 */
package com.hihonor.gamecenter.bu_mine.setting.serviceswitch

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs

object GameServiceSwitchReportHelp : BaseReportArgs() {

    const val SERVICE_MODE_FULL = 1

    const val SERVICE_MODE_BASIC = 2

    const val DIALOG_TYPE_FULL = 18

    const val DIALOG_TYPE_BASIC = 19

    /**
     * Shared by both dialogs: confirm is 1 and cancel is 2, whatever the dialog_type.
     */
    const val DIALOG_BUTTON_CLICK_POSITIVE = 1

    const val DIALOG_BUTTON_CLICK_NEGATIVE = 2

    @GCVarReportPoint(eventId = "8810096000001")
    fun reportPageVisit(first_page_code: String, current_page_code: String) {
    }

    @GCVarReportPoint(eventId = "8810096000003")
    fun reportServiceModeClick(first_page_code: String, current_page_code: String, click_type: Int) {
        // 约定：此处上报切换到基础或全服模式的 报表，click_type 1 表示切换到全服，2 表示切换到基础模式
    }

    @GCVarReportPoint(eventId = "8810096171002")
    fun reportDialogExposure(first_page_code: String, current_page_code: String, dialog_type: Int) {
        // 约定：此处上报对话框 曝光 报表，dialog_type 18 表示全服模式弹窗，19 表示基础模式弹窗
    }

    @GCVarReportPoint(eventId = "8810096171003")
    fun reportDialogClick(first_page_code: String, current_page_code: String, dialog_type: Int, click_type: Int) {
        // 约定：此处上报对话框 点击 报表，click_type 1 表示确定，2 表示取消
    }
}

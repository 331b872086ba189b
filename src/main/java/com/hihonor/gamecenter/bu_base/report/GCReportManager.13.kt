package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import java.util.HashMap

object GCReportManager {
    @AopKeep
    @GCVarReportPoint(eventId = "8810000086")
    fun reportJumpToActivity(url: String?, spend_time: Long?, is_api: String?) {
    }

    /**
     * Each flag latches on the first call, so each state is reported at most once for the lifetime
     * of this object. The two flags are independent, so a sequence of on, off, on reports on only
     * once.
     */
    private var hasReportKidsModeTurnOn = false
    private var hasReportKidsModeTurnOff = false
    /**
     * The flag is set before reporting, so a repeat call made while reporting is still running is
     * skipped too. Both the local event and the agreement report fire together.
     */
    fun reportKidsModeTurnOn() {
        if (!hasReportKidsModeTurnOn) {
            hasReportKidsModeTurnOn = true
            reportKidsModeOn()
            XAgreementReportManager.reportKidsModeOn()
        }
    }

    fun reportKidsModeTurnOff() {
        if (!hasReportKidsModeTurnOff) {
            hasReportKidsModeTurnOff = true
            reportKidsModeOff()
            XAgreementReportManager.reportKidsModeOff()
        }
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000017")
    fun reportLocalNotificationSend(type: String, style: Int?, app_size: Int?) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810001227002")
    fun reportMainAiSearchExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String,
        @ReportParam first_page_id: String,
        @ReportParam current_page_id: String,
        @ReportParam first_page_type: String?,
        @ReportParam current_page_type: String?,
        @ReportParam ass_id: String
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810001227003")
    fun reportMainAiSearchClick(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String,
        @ReportParam first_page_id: String,
        @ReportParam current_page_id: String,
        @ReportParam first_page_type: String?,
        @ReportParam current_page_type: String?,
        @ReportParam ass_id: String
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportMainDealDataParseException(
        biz_type: String,
        action_id: Int,
        page_id: Int?,
        error_msg: String
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100119202")
    fun reportNavMessageExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        ass_id: String?, red_num: Int?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100119203")
    fun reportNavMessageClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        ass_id: String,
        red_num: Int?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100119302")
    fun reportMainNavDownloadingExposure(
        red_num: Int?,
        ass_id: String
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100119303")
    fun reportMainNavDownloadingClick(
        red_num: Int?,
        ass_id: String
    ) {
    }


    @AopKeep
    @GCVarReportPoint(eventId = "88100121102")
    fun reportMainNavCapsuleExposure(
        config_id: String?,
        type: String?,
        app_package: String?,
        trackingParameter: String?,
        ass_id: String?,
        link: String?,
        first_page_id: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
    }


    /**
     * Unlike the exposure variant, the click also records ass_id in shared report state.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100121103")
    fun reportMainNavCapsuleClick(
        config_id: String?,
        type: String?,
        app_package: String?,
        trackingParameter: String?,
        ass_id: String?,
        link: String?,
        first_page_id: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
        // Only a non-null id replaces the shared ass_id. A null call keeps the value stored
        // before.
        if (ass_id != null) {
            XReportParams.AssParams.ass_id = ass_id
        }
    }

    fun reportNewCalendarPermissionExposure(dialog_type: Int, ass_id: String) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810420002")
    fun reportNewClassificationPageExposure(
        first_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        current_page_code: String?,
        second_page_pos: Int?,
        exposure: String?,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int,
        is_cache: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
        nonNestedExposureMap: HashMap<String, String>?
    ) {

    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810420303")
    fun reportNewClassificationSpecialPictureClick(
        first_page_code: String?,
        current_page_id: Int?,
        first_page_id: Int?,
        current_page_code: String?,
        second_page_pos: Int?,
        config_id: Long?,
        item_pos: Int?,
        is_cache: Int,
        ass_id: String,
        ex_item_report_info: String?
    ) {
    }

}

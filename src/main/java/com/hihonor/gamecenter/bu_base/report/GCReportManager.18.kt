package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

// Report methods are empty; the AOP plugin weaves each @GCVarReportPoint method into a join point
// that builds and sends the event from the annotated parameters.
object GCReportManager {

    @AopKeep
    @GCVarReportPoint
    fun reportStrategyMessageMoreExposure(
        @ReportId reportId: String?,
        @ReportParam strategyId: String?,
        @ReportParam strategyName: String?,
        @ReportParam strategyType: String?,
        @ReportParam pageType: Int?,
        @ReportParam pageNum: Int?,
        @ReportParam itemPos: Int?,
        @ReportParam from_ass_id: String = "$pageNum-$itemPos",
        @ReportParam assPos: Int?,
        @ReportParam assId: String?,
        @ReportParam timestamp: Long?,
        @ReportParam count: Int?,
        @ReportParam firstPageCode: String?,
        @ReportParam currentPageCode: String?,
        @ReportParam currentPageId: String?,
        @ReportParam clickType: Int?,
        @ReportParam extra: String?,
        @ReportParam sort: Int?,
        @ReportParam rank: Int?,
    ) {
    }

    @AopKeep
    @GCVarReportPoint
    fun reportTagDownloadBean(
        @ReportEntity reportDownloadBean: ReportTagDownloadBean,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100000113")
    fun reportUninstallGameNotificationClick() {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810601202")
    fun reportUpgradeCouponListExposure(
        first_page_code: String?, from_page_code: String?,
        biz_id: String, item_pos: Int?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810601203")
    fun reportUpgradeCouponListItemClick(
        first_page_code: String?, from_page_code: String?,
        item_pos: Int?,
        click_type: Int?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810600001")
    fun reportUpgradeCouponPageVisit(
        first_page_code: String?,
        from_page_code: String?,
        vip_level: Int?
    ) {
    }


    /**
     * -------------------- REPORT DEEPLINK ----------------------
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000058")
    fun reportUseDeeplink(
        url: String?, push_task_id: String?, src_package: String?,
        src_channel: String?, src_pg: String?, src_ssd: String?, src_pos: String?, src_type: String?
    ) {
    }

    /**
     * --------------------
     * REPORT WEBVIEW
     * ----------------------
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000060")
    fun reportWebPageVisit(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        web_load_id: Long,
        web_url: String,
        load_type: Int,
        isTimely: Boolean,
        isMaintenance: String = "0"
    ) {
    }

    /**
     * The same web_load_id is taken by the visit, start, finish, fail and exit events, so passing
     * one value to each call lets a single page load's events be matched.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000061")
    fun reportWebPageStart(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        web_load_id: Long,
        web_url: String,
        url_valid_state: Int,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String = "0"
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000062")
    fun reportWebPageFinish(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String = "0"
    ) {
    }

    /**
     * Unlike the other web events, this one has no page code or page id parameters.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000063")
    fun reportWebPageFail(
        web_load_id: Long, web_url: String, load_time: Long,
        error_code: Int?, error_msg: String?,
        load_type: Int, isTimely: Boolean,
        is_api: String?, isMaintenance: String = "0"
    ) {
    }

    /**
     * load_time is required here, while accumulate_usage_duration and invisible_times may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportWebPageExit(
        first_page_code: String?, current_page_code: String?,
        first_page_id: String?, current_page_id: String?, web_url: String?,
        load_state: Int, error_msg: String?,
        status: Int, call_login: Int?,
        load_time: Long,
        web_load_id: Long,
        accumulate_usage_duration: Long?,
        invisible_times: Int?,
        load_type: Int,
        biz_type: String,
        action_id: Int,
        isMaintenance: String = "0"
    ) {
    }


    /**
     * -------------------- REPORT WELFARE CENTER ----------------------
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314203")
    fun reportWelfareCenterClick(
        from_page_code: String,
        first_page_code: String,
        first_page_id: String?,
        current_page_code: String?, current_page_id: String?,
        app_package: String, app_version: Int,
        trackingParameter: String?,
        item_pos: Int, click_type: Int, ass_id: Int?, ass_pos: Int?
    ) {
    }

}

package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

// Report points: the bodies stay empty, the AOP join point woven around each
// annotated method collects its parameters and sends the event.
object GCReportManager {
    @GCVarReportPoint
    fun reportH5PageLoadingTime(
        @ReportId evenId: String,
        @ReportParam map: LinkedHashMap<String, String>,
        @ReportParam isMaintenance: Boolean = false,
        @ReportParam isTimely: Boolean = false
    ) {

    }


    @GCVarReportPoint(eventId = "88108721003")
    fun reportHeroCardClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        ass_id: String?,
        ass_name: String?,
        ass_pos: String?,
        rank_id: String?,
        rank_name: String?,
        item_pos: String?,
        third_tag_id: String?,
        third_tag_name: String?,
        is_more: String?
    ) {

    }


    @GCVarReportPoint(eventId = "88108721002")
    fun reportHeroCardExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        ass_id: String?,
        ass_name: String?,
        ass_pos: String?,
        exposure: String?
    ) {

    }


    @GCVarReportPoint(eventId = "8810880003")
    fun reportHeroMoreClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        three_tag_id: String?,
        three_tag_name: String?,
        item_pos: String?,
        post_id: String?,
        is_video: String?,
        click_type: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }


    @GCVarReportPoint(eventId = "8810880002")
    fun reportHeroMoreExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        three_tag_id: String?,
        three_tag_name: String?,
        item_pos: String?,
        post_id: String?,
        is_video: String?
    ) {

    }


    /**
     * Sends the same event id as reportHeroCardExposure. Only the parameters tell the two apart:
     * this one has item_pos, the third tag fields and is_more where that one has exposure.
     */
    @GCVarReportPoint(eventId = "88108721002")
    fun reportHeroSingleExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        ass_id: String?,
        ass_name: String?,
        ass_pos: String?,
        item_pos: String?,
        third_tag_id: String?,
        third_tag_name: String?,
        is_more: String?
    ) {

    }


    /**
     * isMaintenance is a String here that defaults to "0", not the Boolean of the H5 point.
     * Callers that omit it still pass "0" into the method, because Kotlin fills in the default.
     */
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportHomeWelfareAssDrawTime(
        biz_type: String,
        action_id: Int,
        is_login: String,
        duration: String,
        page_id: String?,
        is_cache: String?,
        isMaintenance: String = "0",
    ) {

    }


    @GCVarReportPoint(eventId = "8810091403")
    fun reportIgnoreUpdateClick(
        first_page_code: String?,
        trackingParameter: String?,
        app_package: String?,
        app_version: Int,
    ) {

    }


    @GCVarReportPoint(eventId = "8810000018")
    fun reportInactiveReminderInstalledNotificationClick(
        type: String,
        msg_source_type: String?,
        msg_template_type: String?,
        msg_scenes_type: String?,
        msg_id: String?,
        app_package: String?,
    ) {

    }


    /**
     * Uses the same field names as reportInactiveReminderInstalledNotificationClick, but with Int?
     * and Long? instead of String?.
     */
    @GCVarReportPoint(eventId = "8810000017")
    fun reportInactiveReminderInstalledNotificationSend(
        type: String,
        msg_source_type: Int?,
        msg_template_type: Int?,
        msg_scenes_type: Int?,
        msg_id: Long?,
        app_package: String?,
    ) {

    }


    /**
     * Shares event id 8810000000999 with reportHomeWelfareAssDrawTime. The two differ only in
     * their parameters, such as is_load_more here and is_login there.
     */
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportInstallManagementAssRequestTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        duration: String,
        is_cache: String?,
        is_load_more: String,
        isMaintenance: String = "0",
    ) {

    }


    /**
     * app_package and dl_id are non-null, so every event carries both.
     */
    @GCVarReportPoint(eventId = "8810100049")
    fun reportInstallMangePageCancelDownload(
        app_package: String,
        app_version: Int,
        dl_id: Long,
        trackingParameter: String?,
    ) {

    }
}

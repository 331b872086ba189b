package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/**
 * 项目描述：游戏中心上报实现类
 */
class GCReportManager {

    /**
     * The body stays empty. What is sent is defined by the annotation's eventId and by this
     * method's parameters, so renaming or reordering parameters changes the event's contents.
     */
    @GCVarReportPoint(
        eventId = "8810700001",
    )
    fun reportSecondTagListVisible(
        first_page_code: String,
        from_page_code: String?,
        from_ass_id: String?,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810000085",
    )
    fun reportServiceReady(
        url: String?,
        spend_time: Long?,
        is_api: String?,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810000000125",
    )
    fun reportSettingBadgeStatus(
        badge_style: Int,
        badge_state: Int,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810150003",
    )
    fun reportSettingSwitchChangeUpdate(
        type: String?,
        status: Int,
        install_num: Long,
    ) {
        //埋点的具体实现类
    }

    /**
     * The click id 88100819603 differs from the exposure id 88100819602 in its last digit only.
     * Keep the pair distinct when editing either one.
     */
    @GCVarReportPoint(
        eventId = "88100819603",
    )
    fun reportShareDialogClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: String?,
        share_channel: String?,
        item_pos: Int?,
        link: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "88100819602",
    )
    fun reportShareDialogExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        link: String?,
        exposure: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810410084",
    )
    fun reportShareType(
        first_page_code: String,
        activity_code: String?,
        app_package: String?,
        app_version: String?,
        share_channel: Int?,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810186602",
    )
    fun reportSplashAdvertisementExposure(
        task_id: Long,
        app_package: String?,
        trackingParameter: String?,
        material_tracking: String?,
        first_page_code: String?,
        current_page_code: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?,
    ) {
        //埋点的具体实现类
    }

    /**
     * This shares eventId 8810000000999 with reportStopServiceError. The two are told apart only
     * by the biz_type and action_id values passed in.
     */
    @GCVarReportPoint(
        eventId = "8810000000999",
    )
    fun reportStartActivityError(
        biz_type: String,
        action_id: Int,
        contextName: String,
        errorMsg: String,
        activityName: String,
    ) {
        //埋点的具体实现类
    }

    /**
     * This uses the same eventId as reportStartActivityError, but every argument here may be null.
     */
    @GCVarReportPoint(
        eventId = "8810000000999",
    )
    fun reportStopServiceError(
        @ReportParam action_id: Int?,
        @ReportParam error_code: Int?,
        @ReportParam biz_type: String?,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810873303",
    )
    fun reportStrategyCardClick(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String,
        @ReportParam from_page_code: String,
        @ReportParam first_page_id: Int,
        @ReportParam current_page_id: Int,
        @ReportParam from_page_id: Int,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String,
        @ReportParam app_id: Long,
        @ReportParam app_version: Int,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String,
        @ReportParam ass_name: Any,
        @ReportParam item_pos: Int,
        @ReportParam tag_id: Any?,
        @ReportParam post_id: String?,
        @ReportParam is_more: Int,
        @ReportParam is_video: Int,
        @ReportParam click_type: Int,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint
    fun reportStrategyCardExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: String?,
        @ReportParam
        current_page_id: String?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        is_more: Int?,
        @ReportParam
        tag_id: Any?,
        @ReportParam
        exposure: String?,
    ) {
        //埋点的具体实现类
    }

}

package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The report methods have empty bodies: the @GCVarReportPoint aspect reports
 * their parameters under the given event id.
 */
class GCReportManager{

    /**
     * The body is empty, so any value to be reported must arrive as a parameter. That includes the
     * two extra maps of string pairs and the page bean.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810080001")
    fun reportAppDetailsVisit(
        app_package: String,
        app_id: Int,
        app_version: Int,
        from_ass_id: String?,
        from_page_id: Int,
        from_page_code: String?,
        channel: String?,
        trackingParameter: String?,
        current_page_code: String?,
        is_full_screen: Int?,
        button: Int?,
        extReportParamMap: ConcurrentHashMap<String, String>?,
        extendReportMap: HashMap<String, String>?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Exposure, node click and button click share the same leading page and position fields. Here
     * the main_app fields follow trackingParameter, while the two click events place them before
     * apply_id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100817902")
    fun reportAppGameEventActivityExposure(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        trackingParameter: String?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        @ReportPageEntity reportPageParamBean : ReportPageParamBean?
    ) {
    }
    /**
     * This differs from the exposure event by a required click_type and by having no
     * trackingParameter.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100817903")
    fun reportAppGameEventActivityNodeClick(
            first_page_code: String,
            current_page_code: String?,
            first_page_id: Int?,
            current_page_id: Int?,
            from_page_code: String,
            from_page_id: Int,
            from_ass_id: String?,
            ass_pos: Int?,
            item_pos: Int,
            app_package: String?,
            app_id: Int?,
            app_version: Int?,
            main_app_package: String?,
            main_app_id: Int?,
            main_app_version: Int?,
            apply_id: Long?,
            onlinetime: Long?,
            node_type: Int?,
            type: Int?,
            ext: String?,
            click_type: Int,
            @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }
    /**
     * This takes a nullable button and a trackingParameter in place of the node click event's
     * click_type.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100817904")
    fun reportAppGameEventActivityBtnClick(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        button: Int?,
        trackingParameter: String?,
        @ReportPageEntity reportPageParamBean : ReportPageParamBean?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810016002")
    fun reportAppStartUpDialogShow(
        type: Int
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810016003")
    fun reportAppStartUpDialogClick(
        type: Int,
        click_type: Int
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810016077")
    fun reportAppStartUpDialogAdd(
        type: Int,
        current_position: Int,
        is_show: Boolean,
        is_current_have_dialog: Boolean
    ) {
    }

    /**
     * Unlike the activity events, current_page_code is required here and first_page_code may be
     * null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100017402")
    fun reportCalendarPermissionExposure(
        first_page_code: String?,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        dialog_type: Int,
        main_app_package: String?,
    ) {
    }
}

package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

// Report event methods for node exposure and click, expense, float ball, follow cancel and forum list.
// The bodies are empty: AndroidAOP weaves each annotated method into a join point that reports the event.
object GCReportManager {
    /**
     * Shares its parameter list with reportEventNodeImageClick. The two differ only in eventId:
     * 902 for exposure and 903 for the image click.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88108117902")
    fun reportEventNodeExposure(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        apply_id: Long,
        onlinetime: Long,
        node_type: Int,
        type: Int,
        ext: String,
        trackingParameter: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88108117903")
    fun reportEventNodeImageClick(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        apply_id: Long,
        onlinetime: Long,
        node_type: Int,
        type: Int,
        ext: String,
        trackingParameter: String?
    ) {
    }

    /**
     * from_ass_id is an Int? here, while reportExpenseRecordVisible takes its ass_id as a String?.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810620001")
    fun reportExpenseDetailsVisible(
        from_page_code: String?,
        from_ass_id: Int?,
        first_page_code: String?,
        current_page_code: String?,
        transaction_id: String?
    ) {
    }

    /**
     * The expense record events share the prefix 8810610 and differ in the last digit: 1 for
     * visible, 2 for exposure, 3 for click.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810610003")
    fun reportExpenseRecordClick(
        first_page_code: String?,
        current_page_code: String?,
        transaction_id: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810610002")
    fun reportExpenseRecordExposure(
        first_page_code: String?,
        current_page_code: String?,
        transaction_id: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810610001")
    fun reportExpenseRecordVisible(
        from_page_code: String,
        ass_id: String?,
        first_page_code: String?,
        current_page_code: String?
    ) {
    }

    /**
     * Takes the same parameters as reportFloatBallExposure plus operation_type. eventId 8810006703
     * is the click pair of 8810006702.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810006703")
    fun reportFloatBallClick(
        task_id: Long,
        operation_type: Int,
        first_page_code: String,
        current_page_code: String,
        app_package: String?,
        trackingParameter: String?,
        material_tracking: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810006702")
    fun reportFloatBallExposure(
        task_id: Long,
        first_page_code: String,
        current_page_code: String,
        app_package: String?,
        trackingParameter: String?,
        material_tracking: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
    }

    /**
     * Takes the same parameters as reportFollowCancelDialog plus a nullable click_type, so callers
     * may pass null for it.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008171003")
    fun reportFollowCancelClick(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        main_app_package: String,
        main_app_version: Int,
        main_app_id: Int,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String,
        dialog_type: String,
        click_type: Int?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810008171002")
    fun reportFollowCancelDialog(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        main_app_package: String,
        main_app_version: Int,
        main_app_id: Int,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String,
        dialog_type: String
    ) {
    }

    /**
     * click_type must be a non-null Int here, unlike the Int? in reportFollowCancelClick.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810710003")
    fun reportForumListClick(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String,
        from_ass_id: String,
        from_category_id: String,
        forum_id: String,
        click_type: Int
    ) {
    }

    /**
     * forum_id is the only nullable argument. Every other argument must be non-null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810710002")
    fun reportForumListExposure(
        first_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        from_category_id: String,
        forum_id: String?
    ) {
    }

}

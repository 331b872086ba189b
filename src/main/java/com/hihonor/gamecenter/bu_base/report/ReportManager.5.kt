package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep

// This file is an excerpt of the ReportManager class. It holds a run of app detail
// reporting methods: the bodies stay empty, and the VarReportPoint annotation has
// AndroidAOP hand each call, with its parameter types, names and values, to the report point.
object ReportManager {

    /**
     * Parameter names, not just values, reach the report point, so renaming one, including
     * isMaintenance, changes what it receives. The time is passed as text, so the caller formats
     * it first.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000000999")
    fun reportAppDetailAssRequestTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_load_more: String,
        time: String,
        isMaintenance: String
    ) {
    }

    /**
     * The start and success events take the same three fields, so both ends of one publish can
     * carry matching values.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810084636")
    fun reportAppDetailCommentPublishStart(app_package: String?, app_id: Int, app_version: Int) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810084638")
    fun reportAppDetailCommentPublishSuccess(app_package: String?, app_id: Int, app_version: Int) {
    }

    /**
     * Unlike the guess-you-like exposure, the ids and positions here are nullable, so null can
     * reach the report point.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810083003")
    fun reportAppDetailGuessYouLikeClickClick(
        first_page_code: String,
        current_page_code: String?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        item_pos: Int?,
        att_package: String,
        att_app_version: Int?,
        is_full_screen: Int?
    ) {
    }

    /**
     * Here app_id and app_version are strings, not ints as in the other detail events, so callers
     * pass them as text.
     */
    @AopKeep
    @VarReportPoint(eventId = "88100818302")
    fun reportAppDetailPlayWhileDownloadExposure(
        first_page_code: String,
        current_page_code: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        from_page_id: String?,
        from_page_code: String?,
        is_full_screen: Int?,
        button: Int,
        play_button: Int,
        trackingParameter: String?
    ) {
    }

    /**
     * first_page_id and current_page_id must be given while first_page_code may be null. ass_id is
     * required, as in the visible event below.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810085103")
    fun reportAppDetailRemovedClick(
        first_page_code: String?,
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?,
        ass_id: String,
        sale_id: String?,
        sale_type: String?,
        sale_icon_type: String?,
        trackingParameter: String?,
        first_page_id: Int,
        current_page_id: Int
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810085102")
    fun reportAppDetailRemovedVisible(
        first_page_code: String?,
        exposure: String?,
        first_page_id: Int,
        current_page_id: Int,
        ass_id: String
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810083102")
    fun reportAppDetailsCommentAreaExposure(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        exposure: String?,
        current_page_code: String?,
        ass_id: String
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810083103")
    fun reportAppDetailsCommentClickExposure(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        click_type: Int?,
        item_pos: Int?,
        comment_id: String?,
        current_page_code: String?,
        ass_id: String
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810080003")
    fun reportAppDetailsFollowClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        click_type: Int?,
        current_page_code: String?,
        from_page_id: Int,
        from_ass_id: String?
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810084403")
    fun reportAppDetailsForumModuleClick(app_package: String, app_id: Int, app_version: Int, click_type: Int) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810083002")
    fun reportAppDetailsGuessYouLikeExposure(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        att_package: String,
        att_app_version: Int,
        trackingParameter: String?,
        is_full_screen: Int?,
        current_page_code: String,
        button: Int?
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810083703")
    fun reportAppDetailsPostCommentClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        current_page_code: String?
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810083702")
    fun reportAppDetailsPostCommentExposure(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        current_page_code: String?
    ) {
    }
}

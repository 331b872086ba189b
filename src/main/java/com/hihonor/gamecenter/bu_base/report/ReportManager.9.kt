package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

// Report methods for hero cards, hero lists, welfare modules, update and
// reminder notifications, install management and page jumps. Each method is
// intercepted through @VarReportPoint, which reports its named arguments
// under the given event id.
object ReportManager {

    /**
     * The body stays empty because the interception builds the report. Each parameter name becomes
     * a report key, so renaming a parameter changes what is sent.
     */
    @AopKeep
    @VarReportPoint(eventId = "88108721002")
    fun reportHeroCardExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?, from_ass_id: String?, app_package: String?,
        app_id: String?, app_version: String?, forum_id: String?, ass_id: String?,
        ass_name: String?, ass_pos: String?, exposure: String?,
    ) {
    }

    /**
     * Uses the same event id as reportHeroCardExposure and adds item-level fields: item_pos,
     * third_tag_id, third_tag_name and is_more.
     */
    @AopKeep
    @VarReportPoint(eventId = "88108721002")
    fun reportHeroSingleExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?, from_ass_id: String?,
        app_package: String?, app_id: String?, app_version: String?, forum_id: String?,
        ass_id: String?, ass_name: String?, ass_pos: String?,
        item_pos: String?,
        third_tag_id: String?, third_tag_name: String?,
        is_more: String?,
    ) {
    }

    /**
     * The tag keys here are three_tag_id and three_tag_name, not third_tag_* as in
     * reportHeroSingleExposure. Each name is sent exactly as written.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810880002")
    fun reportHeroMoreExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?, from_page_code: String?, from_page_id: String?,
        from_ass_id: String?, app_package: String?, app_id: String?,
        app_version: String?, forum_id: String?,
        three_tag_id: String?, three_tag_name: String?, item_pos: String?,
        post_id: String?,
        is_video: String?,
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810880003")
    fun reportHeroMoreClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?, from_page_code: String?, from_page_id: String?,
        from_ass_id: String?, app_package: String?, app_id: String?, app_version: String?,
        forum_id: String?, three_tag_id: String?, three_tag_name: String?, item_pos: String?,
        post_id: String?,
        is_video: String?, click_type: String?,
    ) {
    }


    /**
     * The event id comes from an EventId constant rather than a string literal.
     */
    @AopKeep
    @VarReportPoint(eventId = EventId.CLICK_HERO_ZT)
    fun reportHeroCardClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?, from_ass_id: String?, app_package: String?,
        app_id: String?, app_version: String?, forum_id: String?, ass_id: String?,
        ass_name: String?, ass_pos: String?, source_page_id: String?, source_ass_id: String?,
        source_page_code: String?,
        source_ass_name: String?,
        recommend_token: String?,
        algo: String?,
    ) {
    }

    /**
     * Apart from the event id, this differs from the click report below only by lacking
     * click_type. ass_id and ass_pos may be null; item_pos and app_version are plain Int.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810014002")
    fun reportHomeWelfareModuleExposure(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String,
        app_version: Int,
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810014003")
    fun reportHomeWelfareModuleClick(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String,
        app_version: Int,
        click_type: Int,
    ) {
    }

    /**
     * isMaintenance is camelCase, unlike the other keys. Since the name is the key, keep it as
     * written.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000000999")
    fun reportInstallManagementAssRequestTime(
        biz_type: String, action_id: Int, page_id: String?,
        time: String, is_load_more: String,
        isMaintenance: String,
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810091403")
    fun reportIgnoreUpdateClick(first_page_code: String?, trackingParameter: String?,
                                app_package: String?, app_version:Int) {
    }

    /**
     * Shares its msg_* key names with the send report below, but takes them as String?, where that
     * one takes Int? and Long?.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000018")
    fun reportInactiveReminderInstalledNotificationClick(
        type: String, msg_source_type: String?,
        msg_template_type: String?, msg_scenes_type: String?, msg_id: String?,
        app_package: String?,
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810000017")
    fun reportInactiveReminderInstalledNotificationSend(
        type: String, msg_source_type: Int?,
        msg_template_type: Int?, msg_scenes_type: Int?, msg_id: Long?,
        app_package: String?,
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810100049")
    fun reportInstallMangePageCancelDownload(app_package: String, app_version: Int, dl_id: Long, trackingParameter: String?) {

    }

    /**
     * spend_time may be null, and every argument here is nullable.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000086")
    fun reportJumpToActivity(url: String?, spend_time: Long?, is_api: String?,) {
    }

}

package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

// Report entry points for comment posts, community activities, cycles,
// key-value exposures and notices. The bodies are empty: each @VarReportPoint
// method is woven by AndroidAOP, which records its arguments for reporting.
class ReportManager {

    @VarReportPoint(eventId = "88100818103")
    fun reportAppCommunityCycleClick(
        first_page_code: String,
        current_page_code: String?,
        from_page_code: String,
        from_ass_id: String,
        ass_pos: Int?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        trackingParameter: String?,
        forum_id: String?
    ) {}

    /**
     * Takes exactly the parameters of reportAppCommunityCycleClick; only the fixed event id
     * differs.
     */
    @VarReportPoint(eventId = "88100818102")
    fun reportAppCommunityCycleExposure(
        first_page_code: String,
        current_page_code: String?,
        from_page_code: String,
        from_ass_id: String,
        ass_pos: Int?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        trackingParameter: String?,
        forum_id: String?
    ) {}

    @VarReportPoint(eventId = "88100819402")
    fun reportAppCommentPostCommentExposure(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        exposure: String?,
        rank_id: Int,
        tag_id: Int,
        current_page_code: String?,
        ass_id: String
    ) {}

    /**
     * Click counterpart of the exposure above: exposure is replaced by click_type, item_pos and
     * comment_id.
     */
    @VarReportPoint(eventId = "88100819403")
    fun reportAppCommentPostCommentClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        rank_id: Int,
        tag_id: Int,
        click_type: Int,
        item_pos: Int?,
        comment_id: String?,
        current_page_code: String?,
        ass_id: String
    ) {}

    @VarReportPoint
    fun reportAppCommunityActivityClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam post_id: String?,
        @ReportParam activity_code: String?,
        @ReportParam link: String?,
        @ReportParam res_id: String?,
        @ReportParam forum_id: String?
    ) {}

    /**
     * Same parameter list as reportAppCommunityActivityClick, so the two differ only by which
     * method is called and the evenId passed in.
     */
    @VarReportPoint
    fun reportAppCommunityNoticeClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam post_id: String?,
        @ReportParam activity_code: String?,
        @ReportParam link: String?,
        @ReportParam res_id: String?,
        @ReportParam forum_id: String?
    ) {}

    /**
     * Exposure counterpart of the activity click: it drops item_pos, post_id, activity_code, link
     * and res_id and adds exposure. reportAppCommunityNoticeExposure takes the same list.
     */
    @VarReportPoint
    fun reportAppCommunityActivityExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam exposure: String?,
        @ReportParam forum_id: String?
    ) {}

    @VarReportPoint
    fun reportAppCommunityNoticeExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam exposure: String?,
        @ReportParam forum_id: String?
    ) {}

    /**
     * Besides the from_ fields this also takes the item's own ass_id and ass_type, plus
     * from_page_id.
     */
    @VarReportPoint
    fun reportAppCommunityKvExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_id: String?,
        @ReportParam ass_pos: Int?,
        @ReportParam ass_type: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam exposure: String?
    ) {}
}

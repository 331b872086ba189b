package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

// Strategy card, strategy guide and strategy message report points. The bodies
// stay empty: the report itself is woven in by AndroidAOP from the annotations.
object ReportManager {

    /**
     * Unlike the other points, almost every field here is non-null. Callers must resolve page
     * codes, page ids, package, app id and version before reporting. ass_name takes any value, and
     * ass_pos, forum_id, tag_id and exposure may be null.
     */
    @VarReportPoint
    @AopKeep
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
        @ReportParam is_more: Int,
        @ReportParam tag_id: Any?,
        @ReportParam exposure: String?,
        @ReportParam item_pos: Int,
        @ReportParam is_video: Int,
        @ReportParam video_playing: Int
    ) {
    }

    @AopKeep
    @VarReportPoint
    fun reportStrategyCardExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam is_more: Int?,
        @ReportParam tag_id: Any?,
        @ReportParam exposure: String?
    ) {
    }

    /**
     * The event id is fixed in the annotation. Compared with reportStrategyCardExposure, this adds
     * item_pos, post_id and is_video, drops exposure, and narrows tag_id to String?.
     */
    @VarReportPoint(eventId = "8810873302")
    @AopKeep
    fun reportStrategyCardMoreExposure(
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam item_pos: Int?,
        @ReportParam post_id: String?,
        @ReportParam is_more: Int?,
        @ReportParam is_video: Int?,
        @ReportParam tag_id: String?
    ) {
    }

    /**
     * Here from_page_id is a String?, while the search points take it as Int?. Callers must pass
     * it in the type each method declares.
     */
    @VarReportPoint(eventId = "8810870202")
    @AopKeep
    fun reportStrategyGuideBannerExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: String?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_pos: Int?,
        @ReportParam exposure: String?
    ) {
    }

    /**
     * This has the same parameter list as reportStrategyGuideBannerExposure and differs only in
     * its event id.
     */
    @VarReportPoint(eventId = "88108719802")
    @AopKeep
    fun reportStrategyGuideCatalogueExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: String?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_pos: Int?,
        @ReportParam exposure: String?
    ) {
    }

    /**
     * Search click and search exposure take identical parameters and differ only in event id.
     */
    @VarReportPoint(eventId = "8810870103")
    @AopKeep
    fun reportStrategyGuideSearchClick(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?
    ) {
    }

    @VarReportPoint(eventId = "8810870102")
    @AopKeep
    fun reportStrategyGuideSearchExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?
    ) {
    }

    /**
     * As with reportStrategyCardExposure, the event id comes from the evenId argument. Beyond that
     * parameter set, it also carries item_pos, post_id, is_video and click_type.
     */
    @VarReportPoint
    @AopKeep
    fun reportStrategyMessageClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam item_pos: Int?,
        @ReportParam post_id: String?,
        @ReportParam is_more: Int?,
        @ReportParam is_video: Int?,
        @ReportParam click_type: Int?
    ) {
    }

}

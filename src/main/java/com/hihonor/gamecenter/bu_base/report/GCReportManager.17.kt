package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

// 上报由 AOP 切面按注解和参数名完成，方法体为空
class GCReportManager {

    // 策略Banner资源曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810870202")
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

    // 策略目录资源曝光
    @AopKeep
    @GCVarReportPoint(eventId = "88108719802")
    fun reportStrategyGuideCatalogueExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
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

    // 策略搜索框点击事件
    @AopKeep
    @GCVarReportPoint(eventId = "8810870103")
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

    // 策略搜索框曝光事件
    @AopKeep
    @GCVarReportPoint(eventId = "8810870102")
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

    // 策略推荐消息曝光
    @AopKeep
    @GCVarReportPoint
    fun reportStrategyMessageExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam exposure: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    // 策略推荐消息点击
    @AopKeep
    @GCVarReportPoint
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
        @ReportParam click_type: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    // 策略推荐消息 更多曝光
    @AopKeep
    @GCVarReportPoint
    fun reportStrategyMessageMoreExposure(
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
        @ReportParam is_video: Int?
    ) {
    }

    // 策略卡片的 更多曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810873302")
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
}

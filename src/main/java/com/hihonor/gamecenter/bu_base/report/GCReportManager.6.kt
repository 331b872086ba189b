package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

object GCReportManager {

    // 游戏详情 -- 策略消息贴流-- 曝光
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageStrategyMessageExposure(
        @ReportId eventId: String?,
        @ReportParam appPackage: String?, @ReportParam sellPointId: String?,
        @ReportParam sellPointFiltered: String?,
        @ReportParam saleId: String?,
        @ReportParam saleType: String?,
        @ReportParam mainAppId: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam mainAppVersion: Int?,
        @ReportParam saleIconType: String?,
        @ReportParam itemPos: Int?,
        @ReportParam trackingParameter: String?,
        @ReportParam firstPageCode: String?,
        @ReportParam exposure: String?,
        @ReportParam currentPageCode: String?,
        @ReportParam adType: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810085103")
    fun reportAppDetailRemovedClick(
        first_page_code: String?,
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?, ass_id: String, sale_id: String?, sale_type: String?,
        sell_point_id: String?,
        sell_point_filtered: String?,
        sale_icon_type: String?, trackingParameter: String?, first_page_id: Int, current_page_id: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * This uses the same fixed-id form as the click event above. reportPageParamBean defaults to
     * null, so it may be omitted.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810085102")
    fun reportAppDetailRemovedVisible(
        first_page_code: String?,
        exposure: String?,
        first_page_id: Int,
        current_page_id: Int,
        ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    // 详情页 卖点信息 曝光点击
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailSellPointExposureOrClick(
        @ReportId eventId: String,
        @ReportParam main_app_package: String?,
        @ReportParam main_app_id: Int?,
        @ReportParam main_app_version: Int?,
        @ReportParam sell_point_id: String?,
        @ReportParam ass_id: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    // 游戏详情页--评论区-评论区入口--曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810083102")
    fun reportAppDetailsCommentAreaExposure(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, exposure: String?,
        current_page_code: String?, ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    // 游戏详情页--评论区-某一条评论--点击/曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810083103")
    fun reportAppDetailsCommentClickExposure(
        main_app_package: String?, main_app_id: Int,
        main_app_version: Int, click_type: Int?,
        item_pos: Int?, comment_id: String?,
        current_page_code: String?, ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * from_ass_id may be null here, whereas the strategy message exposure function requires a
     * non-null from_ass_id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810080003")
    fun reportAppDetailsFollowClick(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, click_type: Int?,
        current_page_code: String?, from_page_id: Int, from_ass_id: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * The package, both ids and click_type are non-null here; only type may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810084403")
    fun reportAppDetailsForumModuleClick(
        main_app_package: String, main_app_id: Int,
        main_app_version: Int, click_type: Int, type: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * extendReportMap is typed as java.util.HashMap, so a read-only Kotlin Map cannot be passed
     * without copying it into a HashMap first. It has no default, so callers pass null when there
     * are no extra fields.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810083002")
    fun reportAppDetailsGuessYouLikeExposure(
        main_app_package: String?, main_app_id: Int,
        main_app_version: Int, item_pos: Int,
        app_package: String, app_version: Int,
        trackingParameter: String?, is_full_screen: Int?,
        current_page_code: String, button: Int?, ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
        extendReportMap: HashMap<String, String>?,
    ) {
    }

    // 游戏详情页--发布评论--点击
    @AopKeep
    @GCVarReportPoint(eventId = "8810083703")
    fun reportAppDetailsPostCommentClick(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, current_page_code: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    // 游戏详情页--发布评论--曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810083702")
    fun reportAppDetailsPostCommentExposure(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, current_page_code: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    // 游戏详情页--标签区--曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810082902")
    fun reportAppDetailsTagAreaExposure(
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        exposure: String?,
        from_page_code: String?,
        from_ass_id: String?,
        ass_pos: Int,
        type: Int,
        ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

}

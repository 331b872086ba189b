package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import java.util.HashMap

object GCReportManager {

    /**
     * app详情-评论-显示周期
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100818102")
    fun reportAppCommunityCycleExposure(
        first_page_code: String,
        current_page_code: String?,
        from_page_code: String,
        from_ass_id: String,
        ass_pos: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        forum_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * app详情-评论-卡片曝光
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppCommunityKvExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        first_page_id: String?,
        @ReportParam
        current_page_id: String?,
        @ReportParam
        from_page_code: String,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        ass_type: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        exposure: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * app详情-评论-公告点击
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppCommunityNoticeClick(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        item_pos: Int,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        post_id: String?,
        @ReportParam
        activity_code: String?,
        @ReportParam
        link: String?,
        @ReportParam
        res_id: String?,
        @ReportParam
        forum_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * app详情-评论-公告曝光
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppCommunityNoticeExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        first_page_id: String,
        @ReportParam
        current_page_id: String?,
        @ReportParam
        from_page_code: String,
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
        exposure: String?,
        @ReportParam
        forum_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * app详情-推荐位请求耗时
     * @param biz_type bizType
     * @param action_id 事件id
     * @param page_id 详情页pageId
     * @param is_load_more 是否是加载更多
     * @param duration 请求耗时
     * @param is_cache 是否来自缓存
     * @param isMaintenance 是否处于维护状态
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportAppDetailAssRequestTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_load_more: String,
        duration: String,
        is_cache: String?,
        isMaintenance: String,
    ) {
    }

    /**
     * 应用评论发表开始
     * @param app_package 应用信息  包名
     * @param app_id 应用信息  应用id
     * @param app_version 应用信息  应用ver
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810084636")
    fun reportAppDetailCommentPublishStart(
        app_package: String?,
        app_id: Int,
        app_version: Int
    ) {
    }

    /**
     * 应用评论发表成功
     * @param app_package 应用信息  包名
     * @param app_id 应用信息  应用id
     * @param app_version 应用信息  应用ver
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810084638")
    fun reportAppDetailCommentPublishSuccess(
        app_package: String?,
        app_id: Int,
        app_version: Int
    ) {
    }

    /**
     * app详情-下载按钮曝光
     * @param first_page_code 首页 pageCode
     * @param current_page_code 当前页面pageCode
     * @param app_package 包名
     * @param app_id 应用id
     * @param app_version 应用versionCode
     * @param from_page_id 父页游戏ID
     * @param from_page_code 父页 pageCode
     * @param button 按钮状态
     * @param play_button 启动态按钮状态
     * @param cloud_game_status_code 云游戏参数
     * @param trackingParameter 互跳字段
     * @param trackingParameter_pre 互跳字段
     * @param proType 负反馈槽位类型
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008183126")
    fun reportAppDetailDownloadBtnExposure(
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
        cloud_game_status_code: Int,
        trackingParameter: String?,
        trackingParameter_pre: String?,
        sell_point_id: Long?,
        proType: Int?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * 详情页 - 猜你喜欢 - 游戏点击
     * @param first_page_code 首页 pageCode
     * @param current_page_code 当前页面pageCode
     * @param main_app_package 主包名
     * @param main_app_id 主应用id
     * @param main_app_version 主应用versionCode
     * @param item_pos 列表项位置
     * @param app_package 包名
     * @param app_version versionCode
     * @param trackingParameter 互跳字段
     * @param ass_id 推荐位 ID
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810083003")
    fun reportAppDetailGuessYouLikeClickClick(
        first_page_code: String,
        current_page_code: String?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        item_pos: Int?,
        app_package: String,
        app_version: Int?,
        trackingParameter: String?,
        is_full_screen: Int?,
        ass_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
        extendReportMap: HashMap<String, String>?,
    ) {
    }

}

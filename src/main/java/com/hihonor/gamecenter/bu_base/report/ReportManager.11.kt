package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

// Reporting functions for search, second-tag lists, sharing and splash events.
// The bodies stay empty: the @VarReportPoint weaving builds the join point and
// sends the event with the passed parameters.
class ReportManager {

    @VarReportPoint(eventId = "8810000000999")
    @AopKeep
    fun reportSearchActivationAssReqLoadTime(
            biz_type: String,
            action_id: Int,
            page_id: String?,
            is_cache: String?,
            framework_type: Int,
            time: String,
            isMaintenance: String,
    ) {
    }

    /**
     * Both parameters are nullable, so a call may leave out url_code or request_time entirely.
     */
    @VarReportPoint(eventId = "8810000080")
    @AopKeep
    fun reportSearchApiTaskTime(
            url_code: Int?,
            request_time: Long?,
    ) {
    }

    /**
     * 提供二级标签查看数据上报
     */
    @VarReportPoint(eventId = "8810700001")
    @AopKeep
    fun reportSecondTagListVisible(
            first_page_code: String,
            from_page_code: String?,
            from_ass_id: String?,
    ) {
    }

    /**
     * This shares its leading fields with the click and download events below. Only here may
     * app_package be null, and item_pos must always be given as an Int.
     */
    @VarReportPoint(eventId = "8810701102")
    @AopKeep
    fun reportSecondTagListScrollVisible(
            first_page_code: String,
            ass_id: String,
            ass_pos: String,
            tag_id: String,
            app_package: String?,
            app_version: String?,
            item_pos: Int,
            from_page_code: String?,
            from_ass_id: String?,
    ) {
    }

    /**
     * Unlike the visible and download events, item_pos may be null here. app_package is required,
     * and click_type and trackingParameter are added.
     */
    @VarReportPoint(eventId = "8810701103")
    @AopKeep
    fun reportSecondTagListScrollClick(
            first_page_code: String,
            ass_id: String,
            ass_pos: String,
            tag_id: String,
            app_package: String,
            app_version: String?,
            item_pos: Int?,
            from_page_code: String?,
            from_ass_id: String?,
            click_type: Int,
            trackingParameter: String?,
    ) {
    }

    /**
     * This takes the click fields without trackingParameter and adds button, dl_id and dl_way.
     * Only the two download strings among the new fields may be null.
     */
    @VarReportPoint(eventId = "8810701104")
    @AopKeep
    fun reportSecondTagListDownload(
            first_page_code: String,
            ass_id: String,
            ass_pos: String,
            tag_id: String,
            app_package: String,
            app_version: String?,
            item_pos: Int,
            from_page_code: String?,
            from_ass_id: String?,
            click_type: Int,
            button: Int,
            dl_id: String?,
            dl_way: String?,
    ) {
    }

    /**
     * serviceReady
     */
    @VarReportPoint(eventId = "8810000085")
    @AopKeep
    fun reportServiceReady(
            url: String?,
            spend_time: Long?,
            is_api: String?,
    ) {
    }

    /**
     * 上报设置开关状态
     */
    @VarReportPoint(eventId = "8810150003")
    @AopKeep
    fun reportSettingSwitchChangeUpdate(
            type: String?,
            status: Int,
            install_num: Long,
    ) {
    }

    //分享引导弹窗曝光
    @VarReportPoint(eventId = "88100819602")
    @AopKeep
    fun reportShareDialogExposure(
            first_page_code: String?,
            current_page_code: String?,
            first_page_id: Int?,
            current_page_id: Int?,
            app_package: String?,
            app_id: Int?,
            app_version: Int?,
            link: String?,
            exposure: String?,
    ) {
    }

    //分享引导弹窗点击
    @VarReportPoint(eventId = "88100819603")
    @AopKeep
    fun reportShareDialogClick(
            first_page_code: String?,
            current_page_code: String?,
            first_page_id: Int?,
            current_page_id: Int?,
            app_package: String?,
            app_id: Int?,
            app_version: String?,
            share_channel: String?,
            item_pos: Int?,
            link: String?,
    ) {
    }


    /**
     * 开屏广告曝光事件
     */
    @VarReportPoint(eventId = "8810186602")
    @AopKeep
    fun reportSplashAdvertisementExposure(
            task_id: Long,
            app_package: String?,
            trackingParameter: String?,
            first_page_code: String?,
            current_page_code: String?,
    ) {
    }

    /**
     * share_channel is an Int here, while reportShareDialogClick takes share_channel as a String.
     * The two events do not share one type for it.
     */
    @VarReportPoint(eventId = "8810410084")
    @AopKeep
    fun reportShareType(
            first_page_code: String,
            activity_code: String?,
            app_package: String?,
            app_version: String?,
            share_channel: Int?,
    ) {
    }

    /**
     *  第一表点击攻略卡片上报
     **/

    @VarReportPoint(eventId = "8810873303")
    @AopKeep
    fun reportStrategyCardClick(
            @ReportParam first_page_code: String,//一级页面编码
            @ReportParam current_page_code: String,//当前页面编码
            @ReportParam from_page_code: String,//上一个页面编码

            @ReportParam first_page_id: Int,//一级页面ID
            @ReportParam current_page_id: Int,//当前页面ID
            @ReportParam from_page_id: Int,//上一个页面ID
            @ReportParam from_ass_id: String,//上一位置标识id
            @ReportParam ass_pos: Int?,
            @ReportParam app_package: String,//应用包名
            @ReportParam app_id: Long,//appId
            @ReportParam app_version: Int,//应用版本号
            @ReportParam forum_id: String?,//论坛id
            @ReportParam ass_id: String,//位置标识id
            @ReportParam ass_name: Any,//位置标识名
            @ReportParam item_pos: Int,//列表条目索引
            @ReportParam tag_id: Any?,//二级标签id
            @ReportParam post_id: String?,//帖子id
            @ReportParam is_more: Int,//是否为查看更多攻略
            @ReportParam is_video: Int,//视频还是图片
            @ReportParam click_type: Int,//点击方式
    ) {
    }
}

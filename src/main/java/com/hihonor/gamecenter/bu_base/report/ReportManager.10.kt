package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType

object ReportManager {

    //  ****                                         ****
    //  ****                  杂项                    ****
    //  ****                                         ****
    fun reportPlayAndDownload(
        appInfo: AppInfoBean,
        gameTraceId: String,
        trackingParameter: String,
        extraTrackingParameter: String
    ) {
        // Unlike the other methods, this one supplies its event id as the @ReportId argument
        // rather than in @VarReportPoint. The arguments are positional, and trackingParameter
        // comes before gameTraceId to match the target's order. Both are Strings, so swapping them
        // would still compile but would send each value under the other's name. dl_id is always 0L
        // and dl_type is always PLAY_WHILE_DOWNLOAD.code. The remaining parameters take their
        // defaults: is_auto, is_same and is_reserve are 2, push_id and config_id are empty, and
        // isMaintenance and isAttribution are true.
        reportPlayAndDownloadWhile(
            "88100000118",
            appInfo.packageName,
            appInfo.versionCode,
            trackingParameter,
            gameTraceId,
            extraTrackingParameter,
            dl_id = 0L,
            dl_type = ReportDownloadType.PLAY_WHILE_DOWNLOAD.code
        )
    }

    /**
     * 边玩边下
     */
    @VarReportPoint
    fun reportPlayAndDownloadWhile(
        @ReportId evenId: String?,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam trackingParameter: String,
        @ReportParam game_trace_id: String?,
        @ReportParam extraTrackingParameter: String?,
        @ReportParam dl_id: Long,
        @ReportParam dl_type: String,
        @ReportParam is_auto: Int = 2,
        @ReportParam is_same: Int = 2,
        @ReportParam is_reserve: Int = 2,
        @ReportParam push_id: String = "",
        @ReportParam config_id: String = "",
        @ReportParam isMaintenance: Boolean = true,
        @ReportParam isAttribution: Boolean = true
    ) {
    }

    /** 资源下载 */
    @VarReportPoint("88100000117")
    fun reportResourceDownload(
        res_type: Int,
        stage: Int,
        task_id: Long,
        error_msg: String?,
        ext: String?
    ) {
    }


    /** step1:用户拉起游戏中心动作, 在scheme activity上报 */
    @VarReportPoint("8810370096")
    fun reportSchemeActivityStep(
        url:String?= null,
        isServiceReady:Boolean?= null,
        service_status:String?= null,
        boot_state:Int?= null
    ) {

    }

    /** 首页数据预加载上报 */
    @VarReportPoint("8810000083")
    fun reportPreLoadHomePageData(
        state:Int,// 0 表示进入页面 1 表示拉取数据
        scene:String,
        red_num:Int? = -1,//通知上报的角标值(仅角标预算场景进入页面阶段-即state=0时，上报该参数)
        internal_badge:Int?=-1,// 当前在用的角标图标值
        push_trans_badge:Int?=-1,//"上次通知显示的角标值
        ) {

    }

    /** 预约气泡曝光 */
    @VarReportPoint("88100817102")
    fun reportPreorderBubbleExposure(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        app_package: String,
        app_version: Int,
        app_id: Int,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String,
        dialog_type: String,
    ) {

    }

    /** 透传推送上报 */
    @VarReportPoint("8810000090")
    fun reportPushPassThrough(
        message_id: Long?,
        message_content: String?,
        isUserAgree: Boolean?,
        app_package: String?,
        pushNotifyType: Int?,
        clickJumpType: Int?,
        isReplacedUp: Int?,
        isRepeat: String?,
        push_type: Int?,
    ) {

    }

    /** 推送 token 更新上报 */
    @VarReportPoint("8810000071")
    fun reportPushTokenUpdate(
        code: String,
        message: String,
    ) {

    }

    /** 读取日历权限点击 */
    @VarReportPoint("8810000098")
    fun reportReadCalendarPermissionClick(
        click_type: Int,
    ) {

    }

    /** 推荐关注曝光 */
    @VarReportPoint("8810221202")
    fun reportRecommendFollowExposure(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        item_pos: Int,
        from_category_id: String?,
        forum_id: String?,
    ) {

    }

    /** 推荐关注列表点击 */
    @VarReportPoint("8810221203")
    fun reportRecommendFollowListClick(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        item_pos: Int,
        from_category_id: String?,
        forum_id: String?,
        click_type: Int,
    ) {

    }

    /** 预约节点曝光 */
    @VarReportPoint("88100117902")
    fun reportReserveNodeExposure(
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
    ) {

    }

    //  ****                                         ****
    //  ****                  NPS                    ****
    //  ****                                         ****

    /** NPS 入口曝光 */
    @VarReportPoint("88100417502")
    fun reportNpsFloatBallExposure(
        url: String,
        first_page_code: String,
    ) {

    }

    /** NPS 入口点击 */
    @VarReportPoint("88100417503")
    fun reportNpsFloatBallClick(
        url: String,
        click_type: Int,
        first_page_code: String,
    ) {

    }

}

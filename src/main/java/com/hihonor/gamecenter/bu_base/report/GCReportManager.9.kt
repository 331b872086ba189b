package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

/************************************************************
 *                         自动刷新                           *
 ***********************************************************/

/**
 * 带 @GCVarReportPoint 的上报方法体为空，上报逻辑由 AndroidAOP 在切点处织入
 */
class GCReportManager {

    /**
     * The empty body is intentional; the parameter list is the event payload, so changing a
     * parameter's name, order or nullability changes what callers must pass for this event.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000124")
    fun reportDataAutoRefresh(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam type: Int?, //1网络切换 2中断重试 3页面重新进入 4补帧 5恢复焦点 6缓存数据 7详情返回 99其他
        @ReportParam err_code: Int?,
        @ReportParam err_msg: String?
    ) {
    }

    /*******************************************************************************************
     *                                                                                        *
     * 外部调用DeeplinkVisit跳转应用市场接口                                                       *
     *                                                                                        *
     ******************************************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "8810370021")
    fun reportDeeplinkVisit(
        first_page_code: String?,
        url: String?,
        xph5: String?,
        caller: String?,
        channel: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?
    ) {
    }

    /******************************************************************花果园红点展示上报******************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "88100000115")
    fun reportDesktopBadgeRefresh(
        red_num: Int?
    ) {
    }


    /******************************************************************花果园红点策略下发上报******************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "88100000114")
    fun reportDesktopBadgeStrategyUpdate(
        experiment_id: Long?,
        experiment_start: Int?,
        experiment_end: Int?,
        badge_status: Int?,
        badge_remove_mode: Int?,
        badge_refresh_limit: Int?
    ) {
    }


    /*******************************************************************************************
     *                                                                                         *
     *                                       弹窗业务数据上报                                     *
     *                                                                                         *
     *******************************************************************************************/


    /******************************************************************弹窗出现上报******************************************************************/

    @AopKeep
    @GCVarReportPoint(eventId = "8810010066")
    fun reportDialogStatus(
        status: Int
    ) {
    }

    /******************************************************************弹窗中上报******************************************************************/
    @AopKeep
    @GCVarReportPoint
    fun reportDialogComm(
        @ReportEntity reportBean: DialogReportBean
    ) {
    }


    /******************************************************************
     * 下载中心-更新管理托底更新用例 下载失败用户手动点击下载
     ******************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportDownloadFailWifiFlowNotificationClick(type: String, app_package: String?) {
    }

    /**
     * 截屏
     *
     * @param first_page_code
     * @param main_app_package
     * @param main_app_id
     * @param main_app_version
     * @param is_full_screen
     * @param reportPageParamBean
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008231002")
    fun reportDetailScreenShotExposure(
        first_page_code: String,
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        is_full_screen: Int,
        exposure: String?, //所有截屏id 英文逗号分隔
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * 截屏点击
     *
     * @param first_page_code
     * @param main_app_package
     * @param main_app_id
     * @param main_app_version
     * @param is_full_screen
     * @param item_pos
     * @param is_video
     * @param reportPageParamBean
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008231003")
    fun reportDetailScreenShotClick(
        first_page_code: String,
        main_app_package: String?,
        main_app_id: Int,
        main_app_version: Int,
        is_full_screen: Int,
        item_pos: Int,
        is_video: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Every parameter is non-null, so Kotlin rejects a null at the call site; callers must supply
     * a value, even an empty string or 0, for each field.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810810001")
    fun reportEventNodeActivityVisit(
        first_page_code: String,
        from_page_code: String,
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        from_ass_id: String
    ) {
    }

    /**
     * 通用的点击上报接口，上报点击类事件，例如：跳转应用商店点击、评价引导弹框出现时点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88108117904")
    fun reportEventNodeButtonClick(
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
        button: Int,//1：跳转应用商店点击   2：评价引导弹框出现时点击
        click_type: Int, //1：点击跳转应用商店  2：点击取消
        trackingParameter: String?,
    ) {
    }
    /*******************************************************************************************
     *                                                                                         *
     *                                          分享菜单                                       *
     *                                                                                         *
     *******************************************************************************************/
    /**
     * 点击分享
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100816303")
    fun reportDetailsShareMenuClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

/*******************************************************************************************
 *                                                                                        *
 *                                       万能接口                                           *
 *                                                                                        *
 *******************************************************************************************/


    /*******************************************************************************************
     * 详情接口耗时
     ******************************************************************************************/
    fun reportDetailApiReqLoadTime(
        biz_type: String,
        action_id: Int, // ACTION_LOAD_CACHE:建议新增上流程耗时上报的缓存接口type(action)  = 1  ACTION_LOAD:建议新增上流程耗时上报的联网接口type(action)  = 0
        page_id: String?,
        is_load_more: String,
        duration: String,
        is_cache: String?,
        isMaintenance: String,
        reportPageParamBean: ReportPageParamBean?
    ) {
        // Only these four biz_type values are forwarded, by exact, case-sensitive match; any other
        // value reports nothing. Each branch passes its own arguments in its own order, so keep
        // each call in step with its callee rather than with this method's parameter order.
        when (biz_type) {
            "install_management" -> {
                // The positional order here is duration, is_cache, then is_load_more, which
                // differs from both this method's order and the app_detail branch; moving one
                // argument shifts values into the wrong fields without a compile error, because
                // all three are strings.
                reportInstallManagementAssRequestTime(
                    biz_type,
                    action_id,
                    page_id,
                    duration,
                    is_cache,
                    is_load_more,
                    isMaintenance
                )
            }
            "search" -> {
                // is_load_more is not forwarded for search, and the fifth argument is always the
                // literal 1 whatever the caller passed.
                reportSearchActivationAssReqLoadTime(
                    biz_type,
                    action_id,
                    page_id,
                    is_cache,
                    1, duration, isMaintenance
                )
            }
            "home" -> {
                // 第三个参数取默认值
                reportHomeWelfareAssDrawTime(
                    biz_type,
                    action_id,
                    duration = duration,
                    page_id = page_id,
                    is_cache = is_cache,
                    isMaintenance = isMaintenance
                )
            }
            "app_detail" -> {
                // The order here is is_load_more, duration, is_cache, unlike the
                // install_management branch, so copy-pasting between branches would swap fields.
                reportAppDetailAssRequestTime(
                    biz_type,
                    action_id,
                    page_id,
                    is_load_more,
                    duration,
                    is_cache,
                    isMaintenance
                )
            }
        }
    }

    /*******************************************************************************************
     * 详情接口全流程耗时
     ******************************************************************************************/
    fun reportDetailApiWholeFlowDuration(
        biz_type: String,//列表业务类型,
        action_id: Int,//是否有任务进入到队列：ACTION_LOAD = 0, ACTION_LOAD_CACHE = 1, ACTION_HAS_TASK_TO_QUEUE = 2,
        page_id: String?,
        is_load_more: String,
        req_duration: String?,
        load_duration: String?,
        draw_duration: String?,
        duration: String,
        extendReportMap: HashMap<String, String>?,
        is_cache: String?,
        isMaintenance: String

    ) {
        // Only search is handled; whole-flow durations for every other biz_type are silently
        // dropped.
        if (biz_type == "search") {
            // Within search, only action_id 7 is reported; the 0, 1 and 2 values listed on the
            // parameter fall through without a report.
            if (action_id == 7) {
                // As in the search branch of reportDetailApiReqLoadTime, is_load_more is not
                // forwarded and the fifth argument is the fixed value 1. extendReportMap goes by
                // name and may be null.
                reportSearchActivationWholeFlowDuration(
                    biz_type,
                    action_id,
                    page_id,
                    is_cache,
                    1,
                    req_duration,
                    load_duration,
                    draw_duration,
                    duration,
                    isMaintenance, extendReportMap = extendReportMap
                )
            }
        }
    }
}

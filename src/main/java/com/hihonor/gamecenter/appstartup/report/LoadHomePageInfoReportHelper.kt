/*
 * Turns home page startup milestones (splash finished, main frame and main content queried from
 * cache or network, failures, sub-page timings, preload) into telemetry reports. Most methods
 * build a CustomizedReportDataBean and pass it to CustomizedReportManager.report under a fixed
 * reportType string. Some also call GCReportManager, XTechEventReportManager or the annotated
 * functions near the end of the object. Those functions have empty bodies, so what they report
 * comes from their annotations and arguments. Shared values come from ReportArgsHelper (launch
 * type, cold start flag) and AppStartupRepository (main activity create time).
 */
package com.hihonor.gamecenter.appstartup.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportDataBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper

object LoadHomePageInfoReportHelper {
    /**
     * Log tag for the frame and content duration reports; onFinishSplash logs under its own
     * literal tag instead.
     */
    const val TAG = "LoadHomePageInfoReportHelper"

    /**
     *主页面请求，加载，绘制时间
     */
    fun calculateAndReportHomePageComSubFragmentReqLoadDrawTime(
        isCache: Int,
        pageName: String?,
        pageId: String?,
        subFragmentRequestStartTime: Long,
        subFragmentRequestEndTime: Long,
        subFragmentLoadStartTime: Long,
        subFragmentLoadEndTime: Long,
        subFragmentDrawDuration: Long
    ) {
        // A timestamp of zero or less means that phase was never recorded, so the whole report is
        // dropped. The draw duration is not checked here and is only clamped below.
        if (subFragmentRequestStartTime <= 0L || subFragmentRequestEndTime <= 0L || subFragmentLoadStartTime <= 0L || subFragmentLoadEndTime <= 0L) {
            return
        }
        // Example: request 1000 to 1300, load 1350 to 1500 gives requestTime 300, loadTime 150 and
        // duration 500. The total runs from request start to load end, so it includes the 50 ms
        // gap between the two phases.
        val requestTime = subFragmentRequestEndTime - subFragmentRequestStartTime
        val loadTime = subFragmentLoadEndTime - subFragmentLoadStartTime
        val duration = subFragmentLoadEndTime - subFragmentRequestStartTime
        // Negative spans, for example from timestamps out of order, are clamped to 0 before being
        // sent as strings.
        reportHomePageComSubFragmentReqLoadDrawTime(
            is_cache = isCache,
            page_name = pageName,
            page_id = pageId,
            request_time = (if (requestTime <= 0L) 0L else requestTime).toString(),
            load_time = (if (loadTime <= 0L) 0L else loadTime).toString(),
            duration = (if (duration <= 0L) 0L else duration).toString(),
            draw_time = (if (subFragmentDrawDuration <= 0L) 0L else subFragmentDrawDuration).toString(),
        )
    }

    /**
     * 从缓存加载主页内容数据结束
     */
    fun onFinishQueryMainContentFromCache() {
        // Cache and network success share one reportType and differ only in loadType.
        CustomizedReportManager.report(
            reportType = "QUERY_MAIN_CONTENT_SUCCESS", dataBean = CustomizedReportDataBean(
                loadType = AppStartupEnum.LoadType.CACHE.toString(),
            )
        )
    }

    /**
     * 请求网络主页内容数据结束
     */
    fun onFinishQueryMainContentFromNetwork() {
        CustomizedReportManager.report(
            reportType = "QUERY_MAIN_CONTENT_SUCCESS", dataBean = CustomizedReportDataBean(
                loadType = AppStartupEnum.LoadType.NETWORK.toString(),
            )
        )
    }

    /**
     * The duration is sent unclamped. The caller's type string goes straight into loadType without
     * any mapping to AppStartupEnum.
     */
    fun onFinishQueryMainFrameDuration(duration: Long, type: String) {
        GCLog.d(TAG, "query main frame report")
        CustomizedReportManager.report(
            reportType = "FINISH_QUERY_MAIN_FRAME",
            dataBean = CustomizedReportDataBean(
                time = duration.toString(),
                launchType = ReportArgsHelper.launch_type,
                loadType = type,
            )
        )
    }

    /**
     * 从缓存加载主页框架数据结束
     */
    fun onFinishQueryMainFrameFromCache() {
        CustomizedReportManager.report(
            reportType = "QUERY_MAIN_FRAME_SUCCESS", dataBean = CustomizedReportDataBean(
                loadType = AppStartupEnum.LoadType.CACHE.toString(),
            )
        )
    }

    fun onFinishQueryMainFrameFromNetwork() {
        CustomizedReportManager.report(
            reportType = "QUERY_MAIN_FRAME_SUCCESS", dataBean = CustomizedReportDataBean(
                loadType = AppStartupEnum.LoadType.NETWORK.toString(),
            )
        )
    }

    fun onFinishSplash() {
        GCLog.d("StartUpReportHelper", "onFinishSplash")
        // Measures from the recorded main activity creation to now, so that creation time must be
        // stored before this runs.
        val duration =
            System.currentTimeMillis() - AppStartupRepository.getInstance().getMainActivityCreateTime()
        CustomizedReportManager.report(
            reportType = "FINISH_SPLASH",
            dataBean = CustomizedReportDataBean(
                time = duration.toString(),
                isCold = ReportArgsHelper.is_cold.toString(),
                launchType = ReportArgsHelper.launch_type,
            )
        )
    }

    /**
     *启动预加载信息
     */
    fun onPreLoadMainPage(state: Int, scene: String) {
        // Both reporters get the same state and scene. Only the GCReportManager call also receives
        // the internal and push badge counts, with a trailing null. The total badge count is read
        // separately for each call.
        GCReportManager.reportPreLoadHomePageData(
            state,
            scene,
            BadgeNumHelper.getTotalNum(),
            BadgeNumHelper.getInternalBadge(),
            BadgeNumHelper.getPushTransBadge(),
            null,
        )
        XTechEventReportManager.reportPreLoadHomePageData(
            state,
            scene,
            BadgeNumHelper.getTotalNum(),
        )
    }

    /**
     * One content-finished event goes to three sinks. type is passed as the is_cache argument and
     * is_api is fixed to "1" for both the annotated call and the XTech call.
     */
    fun onQueryMainContentDuration(duration: Long, type: String) {
        reportHomeContentLoadFinish(type, "1")
        XTechEventReportManager.reportHomeContentLoadFinish(
            type,
            "1"
        )
        GCLog.d(TAG, "query main content report")
        CustomizedReportManager.report(
            reportType = "FINISH_QUERY_MAIN_CONTENT",
            dataBean = CustomizedReportDataBean(
                time = duration.toString(),
                launchType = ReportArgsHelper.launch_type,
                loadType = type,
            )
        )
    }

    /**
     * Failures carry the caller's error code and message and are always tagged as network loads.
     */
    fun onQueryMainContentFailFromNetwork(errorCode: String, errorMsg: String) {
        CustomizedReportManager.report(
            reportType = "QUERY_MAIN_CONTENT_FAIL", dataBean = CustomizedReportDataBean(
                loadType = AppStartupEnum.LoadType.NETWORK.toString(),
                errorCode = errorCode,
                errorMessage = errorMsg,
            )
        )
    }

    /**
     * Same shape as the content failure, but uses the main frame reportType.
     */
    fun onQueryMainFrameFailFromNetwork(errorCode: String, errorMsg: String) {
        CustomizedReportManager.report(
            reportType = "QUERY_MAIN_FRAME_FAIL", dataBean = CustomizedReportDataBean(
                loadType = AppStartupEnum.LoadType.NETWORK.toString(),
                errorCode = errorCode,
                errorMessage = errorMsg,
            )
        )
    }

    /**
     * The empty body is expected, because the report is driven by the annotation and the parameter
     * names and values.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810010067")
    fun reportHomeContentLoadFinish(
        is_cache: String, is_api: String
    ) {
    }

    /**
     * Shares its event id with reportMineFragmentReqLoadTime. The default action_id of 1 tells the
     * two apart. The timing arguments arrive already clamped and converted to strings by
     * calculateAndReportHomePageComSubFragmentReqLoadDrawTime.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportHomePageComSubFragmentReqLoadDrawTime(
        biz_type: String = "home", /* 业务类型 */
        action_id: Int = 1, /* 事件ID */
        is_cache: Int = 0, /* 来源缓存（0:否；1:是） */
        page_name: String? = null, /* 页面名称 */
        page_id: String? = null, /* 页面卡片id */
        request_time: String, /* 请求耗时，单位为毫秒 */
        load_time: String, /* 数据加载耗时，单位是毫秒 */
        duration: String, /* 从请求开始到加载完成总时长 */
        draw_time: String? = null, /* 绘制耗时，单位毫秒 */
        isMaintenance: String = "true",
    ) {
    }

    /**
     * action_id defaults to 3 and is_login is 1 or 0, per the parameter notes.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportMineFragmentReqLoadTime(
        biz_type: String = "home", /* 业务类型 */
        action_id: Int = 3, /* 事件ID */
        request_time: String, /* 请求耗时，单位为毫秒 */
        load_time: String, /* 数据加载耗时，单位是毫秒 */
        duration: String, /* 从请求开始到加载完成总时长 */
        is_login: Int, /* 是否已登录（0:否；1:是） */
        isMaintenance: String = "true",
    ) {
    }

    /**
     * Failure events take is_cache as an Int. errorCode defaults to null, but error_msg must be
     * passed explicitly even when it is null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810010051")
    fun reportQueryMainContentFail(
        is_cache: Int,
        errorCode: String? = null,
        error_msg: String?,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810010050")
    fun reportQueryMainContentSuccess(
        is_cache: Int,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810010049")
    fun reportQueryMainFrameFail(
        is_cache: Int,
        errorCode: String? = null,
        error_msg: String?,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810010048")
    fun reportQueryMainFrameSuccess(
        is_cache: Int,
    ) {
    }
}

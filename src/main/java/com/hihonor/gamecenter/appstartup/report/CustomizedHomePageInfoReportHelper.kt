/*
 * Reports home-page startup events: the time from the creation time stored in AppStartupRepository
 * to the end of the splash, preload events sent to two report managers, and failures of the main
 * frame and main content queries. The object holds no state of its own, and the splash cost only
 * means something if that creation time was recorded earlier. The last five functions have empty
 * bodies and carry only a VarReportPoint event id and their parameter names, so any report from
 * them depends on whatever handles that annotation.
 */
package com.hihonor.gamecenter.appstartup.report

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager

object CustomizedHomePageInfoReportHelper {

    fun reportFinishSplash() {
        GCLog.d("StartUpReportHelper", "onFinishSplash")
        // Cost in milliseconds is the wall clock now minus the stored creation time; for example,
        // created at 1000 and finishing at 3500 gives 2500.
        val startUpCost =
            System.currentTimeMillis() - AppStartupRepository.getInstance().getCreateTimeMills()
        val network = ReportArgsHelper.network.toString()
        // Both the cost and the network value go out as strings, under the fixed step name
        // FINISH_SPLASH.
        CustomizedReportManager.reportHomePageStartUpCost("FINISH_SPLASH", startUpCost.toString(), network)
    }

    /**
     * Sends the same type and scene to both GCReportManager and XTechEventReportManager.
     */
    fun reportPreLoadHomePageData(type: Int, scene: String) {
        GCReportManager.reportPreLoadHomePageData(type, scene)
        XTechEventReportManager.reportPreLoadHomePageData(type, scene)
    }

    fun reportQueryMainContentError(errorCode: String, errorMsg: String) {
        // The load type is always NETWORK here, and the caller's errorCode and errorMsg are passed
        // on unchanged, since toString on a String returns the same text.
        CustomizedReportManager.reportQueryMainContentError(
            "QUERY_MAIN_CONTENT_FAIL",
            AppStartupEnum.LoadType.NETWORK.toString(),
            errorCode.toString(), errorMsg
        )
    }

    fun reportQueryMainFrameError(errorCode: String, errorMsg: String) {
        // Works like reportQueryMainContentError, but under QUERY_MAIN_FRAME_FAIL and through the
        // main-frame report call.
        CustomizedReportManager.reportQueryMainFrameError(
            "QUERY_MAIN_FRAME_FAIL",
            AppStartupEnum.LoadType.NETWORK.toString(),
            errorCode.toString(), errorMsg
        )

    }

    // 首页资源耗时
    @VarReportPoint(eventId = "8810010067")
    fun reportHomeContentLoadFinish(is_cache: String, is_api: String) {

    }

    // 首页资源load失败
    @VarReportPoint(eventId = "8810010051")
    fun reportQueryMainContentFail(
        is_cache: Int,
        errorCode: String?,
        error_msg: String?
    ) {

    }


    // 首页资源load成功
    @VarReportPoint(eventId = "8810010050")
    fun reportQueryMainContentSuccess(is_cache: Int) {

    }

    // 首页框架load失败
    @VarReportPoint(eventId = "8810010049")
    fun reportQueryMainFrameFail(
        is_cache: Int,
        errorCode: String?,
        error_msg: String?
    ) {

    }

    // 首页框架load成功
    @VarReportPoint(eventId = "8810010048")
    fun reportQueryMainFrameSuccess(is_cache: Int) {

    }

}

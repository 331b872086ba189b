/*
 * Singleton that groups the technical event reports for startup dialogs, scheme and deeplink
 * handling, activity lifecycle, push and web page loads into one call surface. Callers invoke its
 * methods directly, and no state is kept between calls. Only the scheme activity step forwards its
 * arguments elsewhere, to GCReportManager. Every other method has an empty body, so calling it has
 * no effect beyond evaluating its arguments and defaults.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.boot.export.BootController

object XTechEventReportManager {

    /**
     * Empty body: the dialog type, position and visibility flags are accepted but not recorded
     * anywhere.
     */
    fun reportAppStartUpDialogAdd(
        type: Int,
        current_position: Int,
        is_show: Boolean,
        is_current_have_dialog: Boolean
    ) {
    }

    fun reportAppStartUpDialogExit() {
    }

    fun reportDialogWaitTimeout(
        spend_time: Long?,
        currentOrder: Int?
    ) {
    }

    fun reportMainFrameRetry() {

    }

    fun reportSchemeActivityStep(
        url: String?, isServiceReady: Boolean?,
        service_status: String?,
        boot_state: Int? = -1
    ) {
        // Passes all four values through unchanged; when the caller omits boot_state,
        // GCReportManager receives the default -1.
        GCReportManager.reportSchemeActivityStep(url, isServiceReady, service_status, boot_state)
    }

    fun reportJumpToActivity(
        url: String?,
        spend_time: Long?
    ) {
    }

    fun reportServiceReady(
        url: String?,
        spend_time: Long?
    ) {
    }

    fun reportImageDialogFail() {
    }

    //启动流程统计
    fun reportBootStartUp() {
    }

    fun reportMainActivityLifeCycle(
        spend_time: Long?,
        currentOrder: Int?,
        isDialogExit: Boolean?,
        lifecycle: String?
    ) {
    }

    fun reportHomeContentLoadFinish(
        is_cache: String,
        is_api: String
    ) {
    }

    /**
     * The annotations mark this method and its DialogReportBean argument for the imported AOP
     * report framework; the body itself does nothing.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportDialogComm(@ReportEntity reportBean: DialogReportBean) {
    }

    fun reportDeeplinkVisit(
        url: String?,
        xph5: String?,
        caller: String?,
        channel: String?
    ) {
    }

    //是否使用DeepLink上报
    fun reportUseDeeplink(url: String?, push_task_id: String? = null) {
    }

    fun reportPreLoadHomePageData(
        state: Int,
        scene: String,
        red_num: Int? = null
    ) {
    }

    //push
    fun reportPushTokenUpdate(
        status_code: String,
        msg: String
    ) {
    }

    //透传
    fun reportPushPassThrough(
        message_id: Long?,
        message_content: String?,
        isUserAgree: Boolean?,
        app_package: String?,
        pushNotifyType: Int?,
        clickJumpType: Int?,
        isReplacedUp: Int?,
        isRepeat: String?
    ) {
    }

    fun outsideControlDownload(
        @ReportParam("app_package") app_package: String?,
        @ReportParam("app_version") app_version: Int?,
        @ReportParam("button") button: Int,
        @ReportParam("dl_id") dl_id: Long,
        @ReportParam("dl_type") dl_type: String?,
        @ReportParam("company_type") company_type: Int?,
    ) {
    }

    fun reportDialogStatus(
        status: Int,
    ) {
    }

    fun reportSearchApiTaskTime(
        url_code: Int?,
        request_time: Long?,
    ) {
    }

    /**
     * Kotlin evaluates default arguments on each call, so an omitted boot_state takes
     * BootController.bootStartupState at the moment of the call, not a value fixed once.
     */
    fun reportActivityLifecycle(url: String?,
                                spend_time: Long?,
                                isServiceReady: Boolean?,
                                service_status: String?,
                                lifecycle: String?,
                                activity_count: Int?,
                                boot_state: Int? = BootController.bootStartupState) {
    }

    /**
     * webview上报
     * web_load_id: Long 本次加载的标识
     * web_url: String webview 访问的url
     * load_time: Long 该次web加载的时长
     */
    fun reportWebPageVisit(
        web_load_id: Long,
        web_url: String,
        isTimely: Boolean = true,
    ) {
    }

    /**
     * Overloaded with the Boolean url_valid_state version below. Kotlin picks by argument type, so
     * passing an Int selects this one, which also accepts isTimely (default true).
     */
    fun reportWebPageStart(
        web_load_id: Long,
        web_url: String,
        url_valid_state: Int,
        isTimely: Boolean = true,
    ) {
    }

    // 网页开始加载（网页容器的参数：地址校验结果为布尔值）
    fun reportWebPageStart(web_load_id: Long, web_url: String, url_valid_state: Boolean) {
    }

    fun reportWebPageFinish(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        isTimely: Boolean = true,
    ) {
    }

    fun reportWebPageFail(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        error_code: Int?,
        error_msg: String?,
        isTimely: Boolean = true,
    ) {
    }

}

package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.ReportSPDataHelp

// Event reporting methods; the AOP report annotations pass their arguments on as report parameters.
class GCReportManager {

    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportPrivacyAndPolicyRequest(
        @ReportParam from: Int,
        @ReportParam sign_type: Int,
        @ReportParam action_id: Int,
        @ReportParam biz_type: String
    ) {
    }

    /**
     * Every parameter except isMaintenance is nullable, so a caller can pass null for any detail
     * it lacks.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000090")
    fun reportPushPassThrough(
        message_id: Long?,
        message_content: String?,
        isUserAgree: Boolean?,
        app_package: String?,
        pushNotifyType: Int?,
        clickJumpType: Int?,
        isReplacedUp: Int?,
        isRepeat: String?,
        app_name: String?,
        reserve_source: Int?,
        intercept_nps_request: Boolean?,
        isMaintenance: String
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810420302")
    fun reportNewClassificationSpecialPictureExposure(
        first_page_code: String?,
        current_page_id: Int?,
        first_page_id: Int?,
        current_page_code: String?,
        second_page_pos: Int?,
        config_id: Long?,
        exposure: String?,
        is_cache: Int,
        ass_id: String
    ) {
    }

    fun reportNewEventNodeActivityVisit(
        first_page_code: String,
        from_page_code: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        from_ass_id: String
    ) {
    }

    fun reportNewEventNodeButtonClick(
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
        button: Int,
        click_type: Int,
        trackingParameter: String?
    ) {
    }

    fun reportNewEventNodeExposure(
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
        trackingParameter: String?
    ) {
    }

    fun reportNewEventNodeImageClick(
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
        trackingParameter: String?
    ) {
    }

    fun reportNewReadCalendarPermissionClick(click_type: Int, ass_id: String) {
    }

    fun reportNewWriteCalendarPermissionClick(click_type: Int, ass_id: String) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportNoticeClick(type: String, style: Int?, app_size: Int?) {
        // This is the only body here that does any work: the notice type is stored through
        // ReportSPDataHelp. The other annotated bodies are empty, so what they send comes from
        // their annotations.
        ReportSPDataHelp.setPushType(type)
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100417503")
    fun reportNpsFloatBallClick(url: String, operation_type: Int, first_page_code: String) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100417502")
    fun reportNpsFloatBallExposure(url: String, first_page_code: String) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810037000120")
    fun reportOpenGameClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        app_package: String?,
        trackingParameter: String?,
        externalJson: String?
    ) {
    }

    /**
     * appInfo supplies only the package name and version code. The tracking strings and the page
     * bean are forwarded unchanged.
     */
    fun reportPlayAndDownload(
        appInfo: AppInfoBean,
        gameTraceId: String,
        trackingParameter: String,
        extraTrackingParameter: String,
        reportPageParamBean: ReportPageParamBean?
    ) {
        // Reports the play-while-downloading case under a fixed event id with dl_id 0 and dl_type
        // from PLAY_WHILE_DOWNLOAD. is_auto, is_same and is_reserve stay 0, push_id and config_id
        // stay empty, and both Boolean flags stay false.
        reportPlayAndDownloadWhile(
            "88100000118",
            appInfo.packageName,
            appInfo.versionCode,
            trackingParameter,
            gameTraceId,
            extraTrackingParameter,
            0L,
            ReportDownloadType.PLAY_WHILE_DOWNLOAD.code,
            reportPageParamBean = reportPageParamBean
        )
    }

    @AopKeep
    @GCVarReportPoint
    fun reportPlayAndDownloadWhile(
        @ReportId evenId: String?,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam trackingParameter: String,
        @ReportParam game_trace_id: String?,
        @ReportParam extraTrackingParameter: String?,
        @ReportParam dl_id: Long,
        @ReportParam dl_type: String,
        @ReportParam is_auto: Int = 0,
        @ReportParam is_same: Int = 0,
        @ReportParam is_reserve: Int = 0,
        @ReportParam push_id: String = "",
        @ReportParam config_id: String = "",
        @ReportParam isMaintenance: Boolean = false,
        @ReportParam isAttribution: Boolean = false,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000083")
    fun reportPreLoadHomePageData(
        state: Int,
        scene: String,
        red_num: Int?,
        internal_badge: Int?,
        push_trans_badge: Int?,
        intercept_nps_request: Boolean?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100817102")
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
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

}

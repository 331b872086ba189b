package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.boot.export.BootController

object ReportManager {

    const val EXPOSURE_DEFAULT_DELAY_TIME = 500L

    private const val TAG = "ReportManager"

    private var mIsNeedReportBackToForeground: Boolean = false

    private var current_launch_type = ""
    private var mReportFirstMap = hashSetOf<String>()
    private var hasReportKidsModeTurnOn = false
    private var hasReportKidsModeTurnOff = false

    // The parameters of the annotated functions below are collected and reported
    // by the aspect bound to @VarReportPoint.

    @AopKeep
    @VarReportPoint(eventId = "8810000082")
    fun reportActivityLifecycle(
        activity_name: String,
        lifecycle: String,
        activity_count: Int?,
    ) {
    }

    /**
     * The defaults are evaluated on every call, so an omitted boot_state carries the boot state at
     * the moment of the call, not at class load.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000087")
    fun reportActivityLifecycle(
        url: String?,
        spend_time: Long?,
        isServiceReady: Boolean?,
        service_status: String?,
        lifecycle: String?,
        activity_count: Int?,
        is_api: String? = "1",
        boot_state: Int? = BootController.getBootState()
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(
        type: String,
        style: Int? = null,
        app_size: Int? = null
    ) {
    }

    /**
     * Reports under the same event id as the overload above, sending item_pos, which defaults to
     * 0, in place of style and app_size.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(type: String, item_pos: Int = 0) {
    }

}

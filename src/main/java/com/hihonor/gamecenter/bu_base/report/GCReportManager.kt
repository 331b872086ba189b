package com.hihonor.gamecenter.bu_base.report

import android.util.Log
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.boot.export.BootController

object GCReportManager{

    private const val TAG = "ReportManager"

    private var hasReportKidsModeTurnOff: Boolean =false
    private var hasReportKidsModeTurnOn: Boolean = false
    private var mIsNeedWaitDeeplink = false
    private var mIsNeedReportBackToForeground = false


    /**
     * boot_state's default runs BootController.getBootStartupResult() again on every call that
     * omits it, so each report carries the result at call time. is_api defaults to "1" unless the
     * caller passes another value, including null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000087")
    fun reportActivityLifecycle(url: String?,
                                spend_time: Long?,
                                isServiceReady : Boolean?,
                                service_status: String?,
                                lifecycle: String?,
                                activity_count: Int?,
                                is_api: String? = "1",
                                boot_state: Int? = BootController.getBootStartupResult()){
        Log.d(TAG, "reportLifecycle url: $url" +
                ", spend_time: $spend_time" +
                ", isServiceReady: $isServiceReady" +
                ", service_status: $service_status" +
                ", lifecycle: $lifecycle" +
                ", activity_count: $activity_count" +
                ", is_api: $is_api" +
                ", boot_state: $boot_state")
    }


    /**
     * Overload of the method above, told apart by its non-null activity_name and lifecycle. It
     * carries a different eventId.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000082")
    fun reportActivityLifecycle(activity_name: String, lifecycle: String, activity_count: Int?){
        Log.d(TAG, "reportActivityLifecycle activity_name: $activity_name   lifecycle : $lifecycle activity_count : $activity_count")
    }


    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(type: String, item_pos: Int = 0){
        Log.d(TAG, "reportLocalNotificationClick: $type  $item_pos")
    }

    /**
     * Shares eventId "8810000018" with the overload above; only the extra parameters differ.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(type: String, style: Int? = null, app_size: Int? = null){
        Log.d(TAG, "reportLocalNotificationClick: $type $style $app_size")
    }



}

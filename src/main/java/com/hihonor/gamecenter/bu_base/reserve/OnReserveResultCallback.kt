/*
 * Carries out the side effects of a reserve or cancel response: refreshing the my-reservation list
 * through the event bus, auto-follow, and syncing calendar entries. handleOperationResult is the
 * entry point. onCalendarPermission is its follow-up, called once ReserveHelper.handleReserved
 * reports whether calendar permission was completed. The object keeps no state of its own.
 */
package com.hihonor.gamecenter.bu_base.reserve

import android.app.Activity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.bu_base.bean.ReserveCalendarBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadingCountHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import unnamed.logDebugFlag

internal object OnReserveResultCallback {

    /**
     * Writes a single calendar entry with type 0, and only when complete is true; a false result
     * leaves the calendar untouched.
     */
    fun onCalendarPermission(bean: AppInfoBean, complete: Boolean) {
        logDebugFlag("onReserveResult handleReserved completed permission:", complete, ReserveHelper.TAG)
        if (complete) {
            CalendarScheduleHelper.updateReservedCalendarEventList(
                listOf(
                    bean.let {
                        ReserveCalendarBean(
                            it.name,
                            it.packageName,
                            it.orderInfo?.publishTime,
                            0,
                            it.versionCode,
                            it.orderInfo?.onlineDesc
                        )
                    }
                )
            )
        }
    }

    suspend fun handleOperationResult(
        operationResp: ReserveAppResultResp,
        appInfoBean: AppInfoBean,
        activity: Activity?
    ) {
        // The refresh event is posted in both branches: before the follow and calendar work when
        // reserved, and after writing the calendar entry with type 2 when cancelled.
        if (operationResp.isReserved) {
            // ===== 成功预约处理 =====
            FlowEventBus.postEvent("REFRESH_MY_RESERVATION_V2", appInfoBean)
            DownloadingCountHelper.autoFollow(appInfoBean.refId, appInfoBean.packageName)
            // The lambda receives the completion flag from handleReserved and passes it on to
            // onCalendarPermission.
            ReserveHelper.handleReserved(appInfoBean, activity) { onCalendarPermission(appInfoBean, it) }
        } else {
            // ===== 取消预约处理 =====
            // 预约未成功移除 日历预约
            GCLog.d(ReserveHelper.TAG, "onReserveResult DELETE_RESERVE_CALENDAR_EVENT")
            CalendarScheduleHelper.updateReservedCalendarEventList(
                listOf(
                    appInfoBean.let {
                        ReserveCalendarBean(
                            it.name,
                            it.packageName,
                            it.orderInfo?.publishTime,
                            2,
                            it.versionCode,
                            it.orderInfo?.onlineDesc
                        )
                    }
                )
            )
            // 未预约成功更新 我的预约数据
            FlowEventBus.postEvent("REFRESH_MY_RESERVATION_V2", appInfoBean)
        }
    }
}

/*
 * Maps each screen-off and screen-on broadcast to its own analytics event with an empty parameter
 * map. Any other action is ignored.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.base_report.constant.ReportEventIds

/**
 * 亮屏、灭屏广播接收器，上报亮屏/灭屏事件
 */
class ScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> HiAnalyticsManager.reportEvent(ReportEventIds.ACTION_SCREEN_OFF, LinkedHashMap())
            Intent.ACTION_SCREEN_ON -> HiAnalyticsManager.reportEvent(ReportEventIds.ACTION_SCREEN_ON, LinkedHashMap())
        }
    }
}

/*
 * Handles broadcasts to update the process launch scene. On WIFI_STATE_CHANGED_ACTION with no
 * activity open, it marks the start-up scene as WIFI and passes that value to the report
 * arguments.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper

import unnamed.EncoderFactoryHelper

/**
 * 监听wifi状态改变广播
 */
open class WifiStateChangeReceiver : BroadcastReceiver() {

    /**
     * mIsWifiStateChanged lives in the companion, so every instance of this receiver shares one
     * flag.
     */
    companion object {
        const val TAG = "WifiStateChangeReceiver"

        /**
         * 用于过滤多余的广播接收
         */
        private var mIsWifiStateChanged = false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        EncoderFactoryHelper.logInfoBoolean("WifiStateChangeReceiver:onReceive：", mIsWifiStateChanged, TAG)
        // The shared flag is checked before the null checks, so while it is true every broadcast
        // is dropped.
        if (mIsWifiStateChanged) {
            GCLog.i(TAG, "WifiStateChangeReceiver: filter surplus receive counts")
            return
        }
        if (intent == null || context == null) {
            GCLog.i(TAG, "WifiStateChangeReceiver: intent or context is null")
            return
        }
        GCLog.i(TAG, "WifiStateChangeReceiver:action：" + intent.action)
        // Only WIFI_STATE_CHANGED_ACTION is acted on; any other action is just logged.
        when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                GCLog.i(TAG, "WifiStateChangeReceiver: report")
                // 没有打开的页面时，将进程启动场景记为WIFI
                if (ActivityManagerHelper.activityNumber() == 0) {
                    // Set the scene first so the report helper reads the updated
                    // processStartUpType.
                    ProcessHelper.processStartUpType = ProcessHelper.ProcessStartUpScene.WIFI.scene
                    ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.processStartUpType)
                }
            }
        }
    }
}

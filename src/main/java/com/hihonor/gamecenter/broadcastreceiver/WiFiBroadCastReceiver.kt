/*
 * Handles network broadcasts in two stages. First, whenever the current network is Wi-Fi, it
 * schedules a download job, regardless of the action or whether the app is in the foreground.
 * Second, it needs three things: the main screen is active, the action is non-empty, and udid
 * consent is given, which is checked inside an appScope coroutine. If all hold, a
 * WIFI_STATE_CHANGED_ACTION intent becomes a true or false value on
 * BaseConfigMonitor.wifiStateLiveData. Other actions stop after the scheduling step.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.job.DownloadJobService
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import kotlinx.coroutines.launch

/**
 * 网络监听广播接收器，用于接收网络状态变化信息，进行相应的回调
 */
class WiFiBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // wifi网络下调度下载任务
        if (NetworkHelper.isWifiNetWork()) {
            // This runs before every early return, so the job is scheduled even when the main
            // screen is inactive or the action is empty.
            DownloadJobService.scheduleDownloadJob(
                3,
                DownloadJobService.LIMIT_TYPE_OFFSCREEN_AND_WIFI
            )
        }

        // 主界面不活跃时不处理
        if (!ActivityManagerHelper.isMainActive()){
            return
        }

        if (TextUtils.isEmpty(intent.action)) {
            return
        }

        appScope.launch {
            // 未同意udid时不处理
            if (!BootController.amsServiceContext.isUdidAgreed()) {
                return@launch
            }

            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                // WiFi状态变化
                handleWifiStateMsg(intent)
            }
        }
    }

    /**
     * 处理wifi连接和断开信息
     * @param intent Intent
     */
    private fun handleWifiStateMsg(intent: Intent) {
        // If the extra is missing, it defaults to WIFI_STATE_DISABLING, which falls into the else
        // branch and posts nothing.
        val wifiState = intent.getIntExtra(
            WifiManager.EXTRA_WIFI_STATE,
            WifiManager.WIFI_STATE_DISABLING
        )
        // postValue hands the value to observers on the main thread, whatever thread the appScope
        // coroutine runs on.
        when (wifiState) {
            // 关闭wifi
            WifiManager.WIFI_STATE_DISABLED -> BaseConfigMonitor.wifiStateLiveData.postValue(false)
            // 打开wifi
            WifiManager.WIFI_STATE_ENABLED -> BaseConfigMonitor.wifiStateLiveData.postValue(true)
            else -> {}
        }
    }
}

/*
 * Ignores any action other than connectivity change. It then posts the current availability from
 * NetworkHelper rather than reading the intent's extras. postValue delivers the value to observers
 * on the main thread.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

/**
 * 网络连接变化广播接收器，将网络是否可用通知给 BaseConfigMonitor.netConnectStateLiveData 的观察者
 */
class NetConnectChangeReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (ACTION_CONNECTIVITY_CHANGE != intent.action) {
            return
        }
        BaseConfigMonitor.netConnectStateLiveData.postValue(NetworkHelper.isNetAvailable())
    }
}

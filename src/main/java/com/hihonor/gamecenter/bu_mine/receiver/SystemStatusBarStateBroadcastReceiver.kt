/*
 * Listens for the system UI status bar visibility broadcast and passes its visible extra string to
 * a callback. start and stop register and unregister the receiver on the application context. A
 * flag guards both, so repeated or unmatched calls do nothing.
 */
package com.hihonor.gamecenter.bu_mine.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppContext

@SuppressLint("UnSpecifiedBroadcastReceiver", "UnSpecifiedRegisterReceiver")
class SystemStatusBarStateBroadcastReceiver(val callback: (state: String?) -> Unit) :
    BroadcastReceiver() {
    companion object {
        const val TAG = "SystemStatusBarStateBroadcastReceiver"
        const val SYSTEM_STATUS_BAR_CHANGE_ACTION = "com.android.systemui.statusbar.visible.change"
        const val EXTRA_VISIBLE = "visible"
    }

    /**
     * True while registered. start and stop check it under the object's lock, so the receiver is
     * never registered twice or unregistered when not registered.
     */
    private var mStartFlag = false

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == SYSTEM_STATUS_BAR_CHANGE_ACTION) {
            // The extra is passed through unchanged and is null if the broadcast omits it.
            val state = intent?.getStringExtra(EXTRA_VISIBLE)
            callback(state)
            GCLog.d(TAG, "System status bar state has change, state=$state")
        }
    }

    @Synchronized
    fun start() {
        if (mStartFlag) {
            return
        }
        GCLog.d(TAG, "start")
        mStartFlag = true
        val intentFilter = IntentFilter()
        intentFilter.addAction(SYSTEM_STATUS_BAR_CHANGE_ACTION)
        AppContext.appContext.registerReceiver(this, intentFilter)
        GCLog.d(TAG, "registerReceiver")
    }

    @Synchronized
    fun stop() {
        GCLog.d(TAG, "stop")
        if (!mStartFlag) {
            return
        }
        mStartFlag = false
        AppContext.appContext.unregisterReceiver(this)
        GCLog.d(TAG, "unregisterReceiver")
    }
}

/*
 * Handles any broadcast that has a non-empty action, whatever that action is, by posting true
 * under "key_h5_trial_update" on XEventBus and then setting QuickGameHelper's
 * mHasPlayedQuickGameUpdate flag.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus

//快游戏试玩更新
class TrialBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (TextUtils.isEmpty(intent.action)) {
            return
        }

        XEventBus.post("key_h5_trial_update", true)
        QuickGameHelper.instance.mHasPlayedQuickGameUpdate = true
    }
}

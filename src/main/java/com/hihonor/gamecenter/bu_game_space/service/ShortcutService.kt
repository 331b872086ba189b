/*
 * Runs briefly as a foreground service to place the game space shortcut on the home screen and
 * then stops itself. onCreate posts the activation notification through startForeground, builds an
 * ACTION_VIEW intent to TransitActivity, and asks ShortcutUtils whether the "game_space" shortcut
 * exists, adding it only when it is missing. It then calls stopSelf, and onDestroy removes the
 * foreground notification. Binding is not supported.
 */
package com.hihonor.gamecenter.bu_game_space.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.notification.ShortcutNotificationManager
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.activity.TransitActivity
import com.hihonor.gamecenter.bu_game_space.utils.ShortcutUtils

class ShortcutService : Service() {

    companion object {
        const val TAG = "ShortcutService"

        /**
         * 通知ID
         */
        private const val KEY_NOTIFY_LAUNCH_ID = 10002
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // A failed startForeground is only logged, so the shortcut step still runs.
        runCatching {
            val notification = ShortcutNotificationManager.notifyActivation()
            startForeground(KEY_NOTIFY_LAUNCH_ID, notification)
        }.onFailure {
            GCLog.e(TAG, "ShortcutService startForeground Failure ${it.message}")
        }
        GCLog.i(TAG, "ShortcutService create.")
        val target = Intent(this, TransitActivity::class.java)
        target.action = Intent.ACTION_VIEW
        // NEW_TASK is needed because the intent is launched from a non-activity context. CLEAR_TOP
        // reuses an existing TransitActivity in that task.
        target.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val isShortcutAdded = ShortcutUtils.isShortcutsAdded(this, "game_space")
        if (!isShortcutAdded) {
            ShortcutUtils.addShortcut(
                this, target, "game_space", R.string.game_space, R.string.game_space,
                R.drawable.icon_game_space
            )
        }
        // Stopping inside onCreate means each start does one pass and then triggers onDestroy.
        stopSelf()
    }
    override fun onDestroy() {
        super.onDestroy()
        GCLog.i(TAG, "ShortcutService destroy.")
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }
}

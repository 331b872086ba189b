/*
 * Rebuilds the pinned game_space shortcut when the system locale changes, so its labels are read
 * again from string resources. onReceive checks the action and shortcut support, then launches a
 * coroutine on the default dispatcher. That coroutine scans the pinned shortcuts and passes a
 * rebuilt one to ShortcutManager. The receiver returns before this work finishes.
 */
package com.hihonor.gamecenter.bu_game_space.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.text.TextUtils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.utils.ShortcutUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocaleChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Nullable String equals returns false when the intent or its action is null, so such
        // broadcasts are ignored.
        if (intent?.action.equals(Intent.ACTION_LOCALE_CHANGED, ignoreCase = false)) {
            if (ShortcutUtils.isShortcutSupported(AppContext.appContext)) {
                CoroutineScope(Dispatchers.Default).launch {
                    val shortcutManager = AppContext.appContext.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
                    val shortcutInfos = shortcutManager.pinnedShortcuts
                    for (info in shortcutInfos) {
                        // Only the shortcut with id game_space is rebuilt; if it is not pinned,
                        // nothing is updated.
                        if (TextUtils.equals("game_space", info.id)) {
                            // Reusing info.id makes updateShortcuts replace the existing pinned
                            // entry rather than add a new one.
                            val shortcutInfo = ShortcutInfo.Builder(AppContext.appContext, info.id)
                                .setShortLabel(AppContext.appContext.getString(R.string.game_space))
                                .setLongLabel(AppContext.appContext.getString(R.string.game_space))
                                .setIcon(
                                    Icon.createWithResource(
                                        context,
                                        R.drawable.icon_game_space
                                    )
                                )
                                .setIntent(
                                    info.intent ?: Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("gamespace://contents?caller=3&pageid=1024")
                                    ).apply {
                                        // When the pinned shortcut has no intent, this fallback
                                        // opens the gamespace deep link in a new task, clearing
                                        // activities above the target.
                                        addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                    }
                                ).build()
                            shortcutManager.updateShortcuts(listOf(shortcutInfo))
                        }
                    }
                    GCLog.i("LocaleChangedReceiver", "updateShortcuts")
                }
            }
        }
    }
}

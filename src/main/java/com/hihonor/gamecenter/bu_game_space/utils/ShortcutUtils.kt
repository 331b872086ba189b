/*
 * Wraps Android's ShortcutManager to ask the launcher to pin a shortcut, to check whether a
 * shortcut id is among the pinned ones, and to rebuild an existing shortcut's labels, icon and
 * intent. Each method gets the ShortcutManager from the given context itself, so the methods share
 * no state and can be called in any order. addShortcut and updateShortcut do nothing when the
 * launcher cannot pin shortcuts, which isShortcutSupported reports ahead of time.
 */
package com.hihonor.gamecenter.bu_game_space.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hihonor.base_logger.GCLog

object ShortcutUtils {
    const val TAG = "ShortcutUtils"

    /**
     * Builds a ShortcutInfo from string and drawable resources and asks the launcher to pin it;
     * the user confirms in a system dialog, so returning does not mean the shortcut exists yet.
     */
    fun addShortcut(
        context: Context,
        intent: Intent,
        shortcutId: String,
        @StringRes shortLabel: Int,
        @StringRes longLabel: Int,
        @DrawableRes resId: Int
    ) {
        val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
        if (shortcutManager.isRequestPinShortcutSupported) {
            // Sets the action on the caller's Intent object itself; ShortcutInfo rejects an intent
            // that has no action.
            intent.action = Intent.ACTION_VIEW
            val shortcutInfo = ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(context.getString(shortLabel))
                .setLongLabel(context.getString(longLabel))
                .setIcon(Icon.createWithResource(context, resId))
                .setIntent(intent)
                .build()
            // The system later fires the IntentSender of this broadcast with the result intent
            // once the pin succeeds; request code 0 with FLAG_UPDATE_CURRENT means every call
            // reuses one PendingIntent and replaces its extras.
            val intent1 = shortcutManager.createShortcutResultIntent(shortcutInfo)
            val successCallback =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent1,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            shortcutManager.requestPinShortcut(shortcutInfo, successCallback.intentSender)
        }
    }


    /**
     * Whether the launcher can pin shortcuts, the condition addShortcut and updateShortcut check.
     */
    fun isShortcutSupported(context: Context): Boolean {
        val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
        return shortcutManager.isRequestPinShortcutSupported
    }

    /**
     * 查询游戏空间快捷方式
     *
     * @param context    上下文
     * @param shortcutId 快捷方式id
     * @return 是否已创建
     */
    fun isShortcutsAdded(context: Context, shortcutId: String): Boolean {
        // An empty id returns false without querying the system.
        if (shortcutId.isEmpty()) {
            return false
        }
        val shoMgr = context.getSystemService(
            Context.SHORTCUT_SERVICE
        ) as ShortcutManager
        //  拿到快捷方式的list
        val pinnedShortcutList = shoMgr.pinnedShortcuts
        // Only pinned shortcuts are scanned, not dynamic ones; TextUtils.equals compares the ids
        // by content.
        for (info in pinnedShortcutList) {
            if (TextUtils.equals(shortcutId, info.id)) {
                GCLog.d(TAG, "$shortcutId shortcut is created")
                return true
            }
        }
        return false
    }

    /**
     * Unlike addShortcut, this leaves the intent's action as given, and returns false when pinning
     * is unsupported or when ShortcutManager.updateShortcuts reports failure.
     */
    fun updateShortcut(
        context: Context,
        intent: Intent,
        shortcutId: String,
        @StringRes shortLabel: Int,
        @StringRes longLabel: Int,
        @DrawableRes resId: Int
    ): Boolean {
        val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
        var isUpdate = false
        if (shortcutManager.isRequestPinShortcutSupported) {
            val shortcutInfo = ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(context.getString(shortLabel))
                .setLongLabel(context.getString(longLabel))
                .setIcon(Icon.createWithResource(context, resId))
                .setIntent(intent)
                .build()
            isUpdate = shortcutManager.updateShortcuts(listOf(shortcutInfo))
            GCLog.d(TAG, "$shortcutId shortcut updated")
        }
        return isUpdate
    }


}

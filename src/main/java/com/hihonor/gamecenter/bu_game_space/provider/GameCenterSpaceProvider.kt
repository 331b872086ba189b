/*
 * Serves a call-only content provider through which one fixed calling package can check for the
 * game-space shortcut or request it. call rejects every other caller with null. It then records a
 * start-up scene when no activity is counted. Finally it dispatches on the method name and returns
 * a Boolean under keyMethodResult. The query, insert, update, delete and type methods are stubs
 * that return null or 0.
 */
package com.hihonor.gamecenter.bu_game_space.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_game_space.service.ShortcutService
import com.hihonor.gamecenter.bu_game_space.utils.ShortcutUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper

class GameCenterSpaceProvider : ContentProvider() {

    private val TAG = "GameCenterSpaceProvider"

    // 方法名列表

    private val shortcutSupport = "shortcutSupport"

    private val createShortcut = "createShortcut"

    private val shortcutCreated = "shortcutCreated"

    /**
     * Bundle key under which every handled method stores its Boolean result.
     */
    private val keyMethodResult = "keyMethodResult"


    /**
     * No setup is done here, and the provider always reports that it was created.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        GCLog.i(
            TAG, "GameCenterSpaceProvider call -> callingPackage=${callingPackage}" +
                    ",method=$method" +
                    ",arg=$arg"
        )

        // The caller is matched against one hard-coded package name, and any other caller gets
        // null instead of a Bundle.
        if("com.hihonor.gameassistant" != callingPackage){
            GCLog.e(
                TAG, "call->fail callingPackage=${callingPackage}" +
                        ",method=$method" +
                        ",arg=$arg"
            )
            return null
        }

        // With zero activities counted, the process start-up type is set to the game-assistant
        // scene before any work is done.
        if (ActivityManagerHelper.activityNumber() == 0) {
            ProcessHelper.setProcessStartUpType(ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene)
        }
        // An unrecognised method name falls through the when, so the caller gets an empty Bundle
        // without keyMethodResult.
        val bundle = Bundle()
        when {
            method.equals(createShortcut) -> {
                // The service is only asked to start here, and the result below is read right
                // after that request without waiting for the service.
                context?.startForegroundService(
                    Intent(
                        context,
                        ShortcutService::class.java
                    )
                )
                bundle.putBoolean(
                    keyMethodResult,
                    ShortcutUtils.isShortcutsAdded(
                        AppContext.appContext,
                        "game_space"
                    )
                )
            }

            // This reports the current shortcut state for the "game_space" id and starts nothing.
            method.equals(shortcutCreated) -> {
                bundle.putBoolean(
                    keyMethodResult,
                    ShortcutUtils.isShortcutsAdded(
                        AppContext.appContext,
                        "game_space"
                    )
                )
            }

            // Support is reported as true whatever the device state.
            method.equals(shortcutSupport) -> {
                bundle.putBoolean(keyMethodResult, true)
            }
        }
        return bundle
    }

    /**
     * Data access is unsupported, so every row operation returns null or 0.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}

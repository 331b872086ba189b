/*
 * Opens a game through its launcher intent in a single step on the system activity manager, using
 * the app context; a failure to start it is logged and not rethrown.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import android.app.Application
import com.hihonor.android.app.ActivityManagerEx
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

object JumpUtils {
    // Launches the game's launch activity in multi-window mode (one-step, mode 102).
    fun launchGameInMultiWindow(application: Application, gamePackageName: String) {
        val launchIntent = application.packageManager.getLaunchIntentForPackage(gamePackageName)
        // Only the start call is guarded, so an error while looking up the intent reaches the
        // caller.
        try {
            ActivityManagerEx.startActivityOneStep(AppContextHolder.appContext,launchIntent,102)
        } catch (e: Throwable) {
             GcpLogger.logError("JumpUtils","startMultiWindow error:${e.message}")
        }
    }
}

/*
 * Starts a given activity from the activity that VisibleChecker supplies through runWhenVisible,
 * passing taskQueueKey as the "task_queue_key" extra. A missing activity is logged instead of
 * thrown, and the transition animation is turned off.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.startactivity

import android.content.ActivityNotFoundException
import android.content.Intent
import com.hihonor.gamecenter.gamesdk.sdk.proxy.VisibleChecker
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

internal class DialogActivityLauncher(
    private val packageName: String,
    private val activityName: String,
    private val taskQueueKey: Int,
) {
    fun showDialogActivity() {
        VisibleChecker.instance
            .runWhenVisible {
                val intent = Intent()
                intent.setClassName(packageName, activityName)
                intent.putExtra("task_queue_key", taskQueueKey)
                try {
                    it.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    GcpLogger.logError(TAG, "showDialogActivity failed: ${e.message}")
                }
                // Runs even when startActivity failed; passing 0 for both animations means no
                // enter or exit animation.
                it.overridePendingTransition(0, 0)
            }
    }

    companion object {
        private const val TAG = "ActivityLauncher"
    }
}

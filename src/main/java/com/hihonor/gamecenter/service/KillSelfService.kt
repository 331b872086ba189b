/*
 * Restarts the app. triggerRebirth packs the launch intent and the caller's process id into an
 * intent and starts this service. onStartCommand then kills that process id, starts the packed
 * intents with a restart marker on the first one, stops itself and exits its own process.
 */
package com.hihonor.gamecenter.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Process
import android.util.Log

/**
 * 结束主进程，并启动用来重启的Activity
 */
class KillSelfService : Service() {
    companion object {
        private const val KEY_MAIN_PROCESS_PID = "phoenix_main_process_pid"
        private const val KEY_RESTART_INTENTS = "phoenix_restart_intents"

        fun triggerRebirth(context: Context) {
            // getRestartIntent runs outside the overload's try block, so its IllegalStateException
            // reaches the caller when the package has no launch activity.
            triggerRebirth(context, getRestartIntent(context))
        }

        private fun triggerRebirth(context: Context, vararg nextIntents: Intent) {
            try {
                // Inside the try, so an empty list is only logged.
                require(nextIntents.isNotEmpty()) { "intents cannot be empty" }
                // CLEAR_TASK together with NEW_TASK makes the first relaunched activity start in a
                // fresh task, replacing any existing one.
                nextIntents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                val intent = Intent(context, KillSelfService::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putParcelableArrayListExtra(KEY_RESTART_INTENTS, ArrayList(nextIntents.toList()))
                // The pid of the calling process is recorded so that onStartCommand can kill
                // exactly that process.
                intent.putExtra(KEY_MAIN_PROCESS_PID, Process.myPid())
                context.startService(intent)
            } catch (e: Exception) {
                Log.e("KillSelfService", "triggerRebirth: unable to schedule restart", e)
            }
        }

        private fun getRestartIntent(context: Context): Intent {
            val packageName = context.packageName
            return context.packageManager.getLaunchIntentForPackage(packageName)
                ?: throw IllegalStateException(
                    "Unable to determine default activity for $packageName. "
                        + "Does an activity specify the DEFAULT category in its intent filter?"
                )
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        try {
            // 关闭主进程
            Process.killProcess(intent.getIntExtra(KEY_MAIN_PROCESS_PID, -1))
            val restartIntents = intent.getParcelableArrayListExtra<Intent>(KEY_RESTART_INTENTS)?.toTypedArray<Intent>()
            // Activities are started only when at least one intent arrived in the list.
            if (restartIntents?.size ?: 0 > 0) {
                restartIntents?.let {
                    if (it.isNotEmpty()) {
                        it[0].putExtra("key_phoenix_is_restart", true) // 给要重启的activity设置标识
                    }
                }
                startActivities(restartIntents)
            }
            stopSelf()
            // The service is stopped before its own process exits.
            Runtime.getRuntime().exit(0)
        } catch (e: Exception) {
        }
        // exit does not return, so this line is reached only when the try block throws;
        // START_NOT_STICKY means the system will not recreate the service.
        return START_NOT_STICKY
    }
}

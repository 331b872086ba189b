/*
 * Answers calls from outside the main process: call wakes the main process in the GAME_ASSISTANT
 * startup scene when no activity is open and records that scene for reporting. Every data
 * operation is an inert stub, and call itself always returns null.
 */
package com.hihonor.gamecenter.service

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation

@NBSInstrumented
class GCPullUpProvider : ContentProvider() {

    /**
     * Returning true reports a successful start, and the only work done is a log line.
     */
    override fun onCreate(): Boolean {
        GCLog.d("GCPullUpProvider", "main process onCreate")
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Opens the networkbench measurement of this method, which the matching sufRunMethod call
        // closes before returning.
        NBSRunnableInstrumentation.preRunMethod(this)
        // The main process is woken only while no activity is open.
        if (ActivityManagerHelper.activityNumber() == 0) {
            ProcessHelper.wakeUpMainProcess(ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene)
            // Reporting takes the same scene, so the launch is attributed to the game assistant.
            ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene)
        }
        NBSRunnableInstrumentation.sufRunMethod(this)
        return null
    }

    /**
     * Queries, type lookups, inserts, deletes and updates give no rows, no type, no Uri and zero
     * affected rows.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    companion object {}
}

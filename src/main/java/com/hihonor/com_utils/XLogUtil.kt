/*
 * Sends app logging both to logcat and to a native mars xlog file appender, with all appender work
 * done in order on one background handler thread. init starts that thread and queues doInit, which
 * loads the native libraries, opens the appender and registers this object for a flush broadcast.
 * The d/e/i/v/w methods write to logcat at once and then post the appender write. Before init or
 * after close the handler is null, so only logcat gets the message.
 */
package com.hihonor.com_utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.hihonor.appmarket.utils.LimitedHandler
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.ProcessUtil
import com.hihonor.cloudclient.utils.LogUtil
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.io.IOException
import unnamed.EncoderFactoryHelper

/**
 * XLogUtil
 *
 */
object XLogUtil : BroadcastReceiver() {

    private const val TAG = "XLogUtil"

    private const val ACTION_XLOG_FLUSH = "com.hihonor.appmarket.intent.action.XLOG_FLUSH"

    /**
     * Checked by every logging method, and because it is the constant true, both outputs always
     * run.
     */
    const val RECORD_ENABLE = true

    private const val MAX_ALIVE_DAYS = 10

    private var logThread: HandlerThread? = null

    private const val MAX_HANDLER_QUEUE_SIZE = 1000

    private var logHandler: Handler? = null

    private fun startLogHandlerThread() {
        logThread = EncoderFactoryHelper.newHandlerThread("AMXLogThread")
        logHandler = LimitedHandler(logThread!!.looper, MAX_HANDLER_QUEUE_SIZE)
    }

    /**
     * fun init
     * @param context Context
     * @param applicationId String
     * @param versionCode Int
     * @param isBeta Boolean
     */
    fun init(context: Context, applicationId: String, versionCode: Int, isBeta: Boolean) {
        // Only thread creation runs on the caller. Native setup is queued, and because the handler
        // runs its messages in order, it happens before any log write posted after this call.
        startLogHandlerThread()
        logHandler?.post {
            doInit(context, applicationId, versionCode, isBeta)
        }
    }

    /**
     * params
     * @param context Context
     * @param applicationId String
     * @param versionCode Int
     * @param isBeta Boolean
     */
    private fun doInit(context: Context, applicationId: String, versionCode: Int, isBeta: Boolean) {
        Log.i(TAG, "init")
        // The shared C++ runtime is loaded before marsxlog so that the native dependency of
        // marsxlog is already present.
        System.loadLibrary("c++_shared")
        System.loadLibrary("marsxlog")
        try {
            var key = context.getString(R.string.xlog_pub_key)
            // This is passed as the appender's cache directory, and zipPath as its log directory.
            var path = context.cacheDir?.canonicalPath + File.separator + "AMLog"
            val zipPath = if (isBeta) {
                // Beta builds use Documents/crowdtest/<applicationId>/<versionCode> in public
                // storage, so applicationId a.b with versionCode 12 gives
                // .../Documents/crowdtest/a.b/12. Other builds use AMLog under the app's external
                // files directory.
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "crowdtest${File.separator}$applicationId${File.separator}$versionCode"
                ).canonicalPath
            } else {
                context.getExternalFilesDir("")?.canonicalPath + File.separator + "AMLog"
            }

            // 10 days × 24 × 60 × 60 = 864000 seconds of retention.
            Xlog.setMaxAliveTime(MAX_ALIVE_DAYS.toLong() * 24 * 60 * 60)
            // Only the level argument differs between the branches: 0 when LogUtil.isEnable() is
            // true and 2 otherwise. The process name has ':' turned into '_', so pkg:remote
            // becomes pkg_remote.
            if (LogUtil.isEnable()) {
                // level 0, mode 0
                Xlog.appenderOpen(
                    0,
                    0,
                    path,
                    zipPath,
                    getProcessName(context)?.replace(':', '_'),
                    0,
                    key
                )
                // Console output stays off because each log method already writes to logcat
                // itself.
                Xlog.setConsoleLogOpen(false)
            } else {
                // level 2, mode 0
                Xlog.appenderOpen(
                    2,
                    0,
                    path,
                    zipPath,
                    getProcessName(context)?.replace(':', '_'),
                    0,
                    key
                )
                Xlog.setConsoleLogOpen(false)
            }

            com.tencent.mars.xlog.Log.setLogImp(Xlog())
        } catch (e: Throwable) {
            com.tencent.mars.xlog.Log.e(TAG, "doInit error : " + e.message)
        }
        val filter1 = IntentFilter().apply {
            addAction(ACTION_XLOG_FLUSH)
        }
        // From Android 13 an export flag must be passed, and RECEIVER_EXPORTED lets outside
        // broadcasts reach onReceive. Registration sits outside the try, so it runs even when
        // appender setup failed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter1, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter1)
        }
    }

    /**
     * The receiver is removed first so that no new flush arrives, then the appender is closed and
     * the thread quits. Nulling the handler turns later log calls into logcat-only.
     */
    fun close(context: Context) {
        context.unregisterReceiver(this)
        com.tencent.mars.xlog.Log.appenderClose()
        logThread?.quitSafely()
        logThread = null
        logHandler = null
    }

    /**
     * Posting puts the flush behind writes already queued, and isSync goes to appenderFlush
     * unchanged.
     */
    fun flush(isSync: Boolean = false) {
        logHandler?.post {
            com.tencent.mars.xlog.Log.appenderFlush(isSync)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getProcessName(cxt: Context): String? {
        try {
            // Finds this pid in the running-process list. Returns null when nothing matches or the
            // lookup throws.
            val pid = android.os.Process.myPid()

            ProcessUtil.getRunningProcesses(cxt).forEach { process ->
                if (process.pid == pid) {
                    return process.processName
                }
            }
        } catch (e: Throwable) {
            com.tencent.mars.xlog.Log.e(
                TAG,
                "Get progress name ex! message is " + e.message
            )
        }
        return null
    }

    /**
     * Any other action, or a null intent, is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            ACTION_XLOG_FLUSH -> {
                MarketLog.i(TAG, "receive broadcast")
                XLogUtil.flush()
            }
        }
    }

    fun d(tag: String, message: String) {
        if (RECORD_ENABLE) {
            Log.d(tag, message)
            // The thread id is read on the caller because the write runs on the log thread, so a
            // message from thread 42 is stored as [42]message.
            val tid = android.os.Process.myTid()
            logHandler?.post {
                com.tencent.mars.xlog.Log.d(tag, "[$tid]$message")
            }
        }
    }

    fun e(tag: String, message: String) {
        if (RECORD_ENABLE) {
            Log.e(tag, message)
            val tid = android.os.Process.myTid()
            logHandler?.post {
                com.tencent.mars.xlog.Log.e(tag, "[$tid]$message")
            }
        }
    }

    fun i(tag: String, message: String) {
        if (RECORD_ENABLE) {
            Log.i(tag, message)
            val tid = android.os.Process.myTid()
            logHandler?.post {
                com.tencent.mars.xlog.Log.i(tag, "[$tid]$message")
            }
        }
    }

    fun v(tag: String, message: String) {
        if (RECORD_ENABLE) {
            Log.v(tag, message)
            val tid = android.os.Process.myTid()
            logHandler?.post {
                com.tencent.mars.xlog.Log.v(tag, "[$tid]$message")
            }
        }
    }

    fun w(tag: String, message: String) {
        if (RECORD_ENABLE) {
            Log.w(tag, message)
            val tid = android.os.Process.myTid()
            logHandler?.post {
                com.tencent.mars.xlog.Log.w(tag, "[$tid]$message")
            }
        }
    }

    /**
     * Uses the same directory choice as doInit's zipPath. mkdirs also creates any missing
     * crowdtest parent folders.
     */
    @Throws(IOException::class)
    fun getAMLogDirPath(
        context: Context,
        applicationId: String,
        versionCode: Int,
        isBeta: Boolean
    ): String {
        val file: File
        // file is set in both branches so that the existence check below works for either
        // directory.
        val amLogDirPath = if (isBeta) {
            file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "crowdtest${File.separator}$applicationId${File.separator}$versionCode"
            )
            file.canonicalPath
        } else {
            val canonicalPath = context.getExternalFilesDir("")?.canonicalPath + File.separator + "AMLog"
            file = File(canonicalPath)
            canonicalPath
        }
        // The mkdirs result is only logged, and the path is returned whether or not creation
        // succeeded.
        if (!file.exists()) {
            MarketLog.d(TAG, "init sdk app mkdir = ${file.mkdirs()}")
        }
        return amLogDirPath
    }
}

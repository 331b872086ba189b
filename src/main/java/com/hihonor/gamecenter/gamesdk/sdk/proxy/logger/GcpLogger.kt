package com.hihonor.gamecenter.gamesdk.sdk.proxy.logger

import android.util.Log
import com.hihonor.gamecenter.gamesdk.common.framework.utils.EnvConfig
import com.hihonor.gamecenter.gamesdk.common.framework.utils.logger.GcIpcLogger

/**
 * GcpLogger is a logging utility for SDK Proxy components.
 * It provides methods for logging debug, info and error messages.
 * The logging output is conditionally enabled/disabled based on boolean flags.
 */
object GcpLogger {
    /**
     * logError, logErrorAuto and logInfoAuto ignore loggingEnabled. Debug output also requires a
     * non-production environment.
     */
    private var loggingEnabled = true
    private val verboseEnabled = true
    private val debugEnabled = true
    private val infoEnabled = true
    private val warnEnabled = true
    private val errorEnabled = true

    /**
     * Logs a debug message with the provided tag and message.
     * Only logs if debug logging is enabled and the environment is non-production.
     *
     * @param tag The tag to be used for the log message (prefixed with GCP_)
     * @param mess The debug message to be logged
     */
    fun logDebug(tag: String, mess: String?) {
        if (loggingEnabled && debugEnabled && EnvConfig.isNonProduction()) {
            // Once the gates pass, a null message throws NullPointerException instead of being
            // skipped.
            Log.d("GCP_" + tag, mess!!)
        }
    }

    /**
     * Logs an error message with the provided tag and message.
     * Only logs if error logging is enabled.
     *
     * @param tag The tag to be used for the log message (prefixed with GCP_)
     * @param mess The error message to be logged
     */
    fun logError(tag: String, mess: String?) {
        if (errorEnabled) {
            Log.e("GCP_" + tag, mess!!)
        }
    }

    /**
     * Logs an info message with the provided tag and message.
     * Only logs if info logging is enabled.
     *
     * @param tag The tag to be used for the log message (prefixed with GCP_)
     * @param mess The info message to be logged
     */
    fun logInfo(tag: String, mess: String?) {
        if (loggingEnabled && infoEnabled) {
            Log.i("GCP_" + tag, mess!!)
        }
    }

    /**
     * Logs an error with an automatically determined caller tag.
     * Only logs if error logging is enabled.
     *
     * @param mess The error message to be logged
     */
    fun logErrorAuto(mess: String) {
        if (errorEnabled) {
            // This goes through logChunked, so long messages are split into several Log.e entries.
            logChunked(callerTag().removePrefix("GCP_"), mess, null)
        }
    }

    /**
     * Logs an info message with an automatically determined caller tag.
     * Only logs if info logging is enabled.
     *
     * @param mess The info message to be logged
     */
    fun logInfoAuto(mess: String?) {
        if (infoEnabled) {
            // callerTag already includes the "GCP_" prefix, so none is added here.
            Log.i(callerTag(), mess!!)
        }
    }

    /**
     * Logs a debug message with an automatically determined caller tag.
     * Only logs if debug logging is enabled and the environment is non-production.
     *
     * @param mess The debug message to be logged
     */
    fun logDebugAuto(mess: String) {
        if (loggingEnabled && debugEnabled && EnvConfig.isNonProduction()) {
            Log.d(callerTag(), mess)
        }
    }

    /**
     * 日志分段输出：当文本超过4000字符时逐段输出
     * 逐段使用 Log.e 并携带异常信息
     */
    fun logChunked(tag: String, msg: String, throwable: Throwable?) {
        // Example: a 9000-character message logs [0,4000), [4000,8000) and [8000,9000). The
        // throwable is attached to every chunk.
        val max = 4000
        if (msg.length > max) {
            var start = 0
            while (start < msg.length) {
                val end = if (start + max < msg.length) (start + max) else msg.length
                // 错误级别逐段输出，携带异常信息
                Log.e("GCP_" + tag, msg.substring(start, end), throwable)
                start = end
            }
        } else {
            Log.e("GCP_" + tag, msg, throwable)
        }
    }

    private fun callerTag(): String {
        val stackTrace = Throwable().fillInStackTrace().stackTrace
        // Frame 0 is callerTag and frame 1 is the public log method, so index 2 is the code that
        // called the logger.
        var index = 2
        while (index < stackTrace.size) {
            if (stackTrace[index].className == GcIpcLogger::class.java.name) {
                index++
                continue
            }
            val className = stackTrace[index].className
            // Keeps only the simple class name. Example: "a.b.Foo$Bar" becomes "GCP_Foo$Bar".
            return "GCP_" + className.substring(className.lastIndexOf('.') + 1)
        }
        // This is reached only when the stack has fewer than three usable frames.
        return "GCP_"
    }
}

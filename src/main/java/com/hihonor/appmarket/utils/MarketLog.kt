/*
 * Sends log lines through one replaceable logger under a single fixed tag. Debug and verbose
 * output runs only after init(true). Every public entry point goes through log(), which appends
 * any throwable's message and splits long text into framed chunks. fatal also rethrows the
 * throwable once setDebug(true) has been called.
 */
package com.hihonor.appmarket.utils

import com.hihonor.appmarket.utils.log.LogUtilLogger
import com.hihonor.appmarket.utils.log.XLogger
import com.hihonor.cloudclient.utils.LogUtil
import com.hihonor.cloudservice.distribute.logger.ILogger
import com.hihonor.cloudservice.distribute.logger.Level
import java.util.concurrent.Callable

object MarketLog {
    /**
     * Gates d, v and dNoWrap. Warn, error, info and fatal output ignore it.
     */
    private var DEBUG_ENABLE = false
    /**
     * When true, fatal rethrows the throwable it was given after logging it.
     */
    private var APP_DEBUG = false
    /**
     * Every line is written through this logger. setLogger can replace it at any time.
     */
    private var xLogger: ILogger = XLogger()
    /**
     * Chunk size used when a caller gives no line length, or one below 1.
     */
    private const val LOG_LENGTH_INLINE_DEFAULT = 1500
    private val logUtil = LogUtilLogger()
    const val TAG = "AMLog[ea40fe4ec0]"

    @JvmStatic
    fun init(isEnable: Boolean) {
        // Also turns the cloud client's LogUtil logging on or off, so both follow the same switch.
        DEBUG_ENABLE = isEnable
        LogUtil.enableLog(isEnable)
    }

    @Deprecated(message = "已废弃，应使用: fun d(tag: String?, msg: Callable<*>)")
    @JvmStatic
    fun d(tag: String?, log: String?) {
        if (!DEBUG_ENABLE) {
            return
        }
        log(Level.Debug, tag, log, null, null)
    }

    @JvmStatic
    fun d(tag: String?, msg: Callable<*>) {
        if (!DEBUG_ENABLE) {
            return
        }

        // The Callable runs only when debug is on, so costly message building is skipped
        // otherwise.
        val log = msg.call().toString()
        log(Level.Debug, tag, log, null, null)
    }

    @JvmStatic
    fun e(tag: String?, t: Throwable) {
        log(Level.Error, tag, "", t, null)
    }

    @JvmStatic
    fun e(tag: String?, log: String?) {
        log(Level.Error, tag, log, null, null)
    }

    @JvmStatic
    fun e(tag: String?, log: String?, t: Throwable?) {
        log(Level.Error, tag, log, t, null)
    }

    @JvmStatic
    fun fatal(tag: String?, t: Throwable) {
        fatal(tag, "", t)
    }

    @JvmStatic
    fun fatal(tag: String?, log: String?, t: Throwable?) {
        log(Level.Error, tag, log, t, null)

        // Rethrowing only in debug builds makes failures visible there, while release builds just
        // log them.
        if (APP_DEBUG && t != null) {
            throw t
        }
    }

    @JvmStatic
    fun w(tag: String?, log: String?, t: Throwable?) {
        log(Level.Warn, tag, log, t, null)
    }

    @JvmStatic
    fun w(tag: String?, log: String?) {
        log(Level.Warn, tag, log, null, null)
    }

    fun v(tag: String?, log: String?) {
        if (!DEBUG_ENABLE) {
            return
        }
        log(Level.Verbose, tag, log, null, null)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun dNoWrap(tag: String?, msg: Callable<*>) {
        if (!DEBUG_ENABLE) {
            return
        }
        val log = msg.call().toString()
        // Int.MAX_VALUE is larger than any message length, so the text is never split.
        log(Level.Debug, tag, log, null, Int.MAX_VALUE)
    }

    @JvmStatic
    fun i(tag: String?, log: String?) {
        log(Level.Info, tag, log, null, null)
    }

    @JvmStatic
    fun iNoWrap(tag: String?, log: String?) {
        log(Level.Info, tag, log, null, Int.MAX_VALUE)
    }

    /**
     * Example: a 3200-character message with the default length of 1500 gives a ">>>>" header,
     * then chunks 0–1500, 1500–3000 and 3000–3200, then a "<<<<" footer. If the text is exactly
     * 1500 characters, it goes out as one line.
     */
    private fun log(level: Level, tag: String?, log: String?, t: Throwable?, lineLength: Int?) {
        var message = log ?: ""
        t?.let {
            // A throwable with no message adds ", null". The e(tag, t) overload therefore starts
            // its text with a comma.
            message += ", ${it.message}"
        }
        val actualLineLength = if (lineLength != null && lineLength >= 1) {
            lineLength
        } else {
            LOG_LENGTH_INLINE_DEFAULT
        }
        // The logger is read once, so a setLogger call during chunking cannot split one message
        // across two loggers.
        val myLogger = xLogger
        val length = message.length
        val actualTag = tag ?: ""
        if (length > actualLineLength) {
            printLog(myLogger, level, "$actualTag >>>>>>>>>>>>>>>>>>>>")

            var i = 0
            while (i < length) {
                val end = (i + actualLineLength).coerceAtMost(length)
                printLog(myLogger, level, "$actualTag ${message.substring(i, end)}")
                i = end
            }
            printLog(myLogger, level, "$actualTag <<<<<<<<<<<<<<<<<<<<")
        } else {
            printLog(myLogger, level, "$actualTag $message")
        }
    }

    private fun printLog(
        myLogger: ILogger,
        level: Level,
        message: String,
    ) {
        // Any failure inside the logger is swallowed, so logging can never throw into the caller.
        runCatching {
            myLogger.log(level, TAG, message)
        }
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        APP_DEBUG = debug
    }

    fun setLogger(logger: ILogger) {
        this.xLogger = logger
    }
}

/*
 * Sends all of this module's logging through one shared ModuleLogger created with the name
 * "ContentTag". Every overload passes its tag, message and optional throwable straight on, turning
 * the message into text first. setDevLogger and setEnabled change that same shared logger, so they
 * affect every later call made from any caller.
 */
package com.hihonor.hm.plugin.service.log

import com.hihonor.hm.common.log.DevLogger
import com.hihonor.hm.common.log.ModuleLogger

/**
 * CTLogger 日志记录器
 */
internal object CTLogger {

    /**
     * The object creates this instance when it is first used, and all methods below share it.
     */
    private val sLogger = ModuleLogger("ContentTag")

    /**
     * 打印调试信息
     */
    fun d(tag: String, message: String?) {
        // A null message is logged as the text "null", and the same
        // holds for every overload below.
        sLogger.d(tag, message.toString())
    }

    /**
     * 打印错误信息
     */
    fun e(tag: String, message: String?) {
        sLogger.e(tag, message.toString())
    }

    /**
     * 打印正常信息
     */
    fun i(tag: String, message: String?) {
        sLogger.i(tag, message.toString())
    }

    /**
     * 打WARN信息
     */
    fun w(tag: String, message: String?) {
        sLogger.w(tag, message.toString())
    }

    /**
     * 打印调试信息
     */
    fun d(tag: String, message: String?, tr: Throwable?) {
        // A null throwable is passed on as it is. The variants that take a throwable convert the
        // message in the same way as the two-argument ones.
        sLogger.d(tag, message.toString(), tr)
    }

    /**
     * 打印错误信息
     */
    fun e(tag: String, message: String?, tr: Throwable?) {
        sLogger.e(tag, message.toString(), tr)
    }

    /**
     * 打印正常信息
     */
    fun i(tag: String, message: String?, tr: Throwable?) {
        sLogger.i(tag, message.toString(), tr)
    }

    /**
     * 打WARN信息
     */
    fun w(tag: String, message: String?, tr: Throwable?) {
        sLogger.w(tag, message.toString(), tr)
    }

    /**
     * 设置外部日志记录器
     */
    fun setDevLogger(devLogger: DevLogger) {
        // This call takes effect for log calls made after it, not for earlier ones.
        sLogger.setDevLogger(devLogger)
    }

    /**
     * 设置是否打开日志功能
     */
    fun setEnabled(enabled: Boolean) {
        sLogger.setEnabled(enabled)
    }
}

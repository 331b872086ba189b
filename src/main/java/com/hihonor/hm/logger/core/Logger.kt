package com.hihonor.hm.logger.core

import kotlin.jvm.JvmStatic

/**
 * Fixes one tag for all calls. Every method forwards to LogUtils with mTag, so counting and timing
 * apply exactly as for direct LogUtils calls.
 */
class Logger private constructor(
    private var mTag: String,
) {
    /**
     * the log level is Debug.
     *
     * @param message msg
     */
    fun d(message: String?) {
        LogUtils.d(mTag, message)
    }

    /**
     * the log level is Error.
     *
     * @param message msg
     */
    fun e(message: String?) {
        LogUtils.e(mTag, message)
    }

    /**
     * the log level is info.
     *
     * @param message msg
     */
    fun i(message: String?) {
        LogUtils.i(mTag, message)
    }

    /**
     * the log level is VERBOSE.
     *
     * @param message msg
     */
    fun v(message: String?) {
        LogUtils.v(mTag, message)
    }

    /**
     * the log level is warn.
     *
     * @param message msg
     */
    fun w(message: String?) {
        LogUtils.w(mTag, message)
    }

    /**
     * the log level is assert.
     *
     * @param message msg
     */
    fun wtf(message: String?) {
        LogUtils.wtf(mTag, message)
    }

    /**
     * the log level is DEBUG.
     *
     * @param message msg
     * @param tr Throwable
     */
    fun d(message: String?, tr: Throwable?) {
        LogUtils.d(mTag, message, tr)
    }

    /**
     * the log level is Error.
     *
     * @param message msg
     * @param tr Throwable
     */
    fun e(message: String?, tr: Throwable?) {
        LogUtils.e(mTag, message, tr)
    }

    /**
     * the log level is INFO.
     *
     * @param message msg
     * @param tr Throwable
     */
    fun i(message: String?, tr: Throwable?) {
        LogUtils.i(mTag, message, tr)
    }

    /**
     * the log level is VERBOSE.
     *
     * @param message msg
     * @param tr Throwable
     */
    fun v(message: String?, tr: Throwable?) {
        LogUtils.v(mTag, message, tr)
    }

    /**
     * the log level is warn.
     *
     * @param message msg
     * @param tr Throwable
     */
    fun w(message: String?, tr: Throwable?) {
        LogUtils.w(mTag, message, tr)
    }

    /**
     * the log level is ASSERT.
     *
     * @param message msg
     * @param tr Throwable
     */
    fun wtf(message: String?, tr: Throwable?) {
        LogUtils.wtf(mTag, message, tr)
    }

    /**
     * The constructor is private, so instances come only from these factories.
     */
    companion object {
        /**
         * create the instance of Logger.
         *
         * @param tag args
         * @return Logger
         */
        @JvmStatic
        fun create(tag: String): Logger {
            return Logger(tag)
        }

        /**
         * create the instance of Logger.
         *
         * @param clazz clazz
         * @return Logger
         */
        @JvmStatic
        fun create(clazz: Class<*>): Logger {
            // simpleName drops the package, so classes with the same simple name in different
            // packages share a tag, and an anonymous class gives an empty tag.
            return Logger(clazz.simpleName)
        }
    }
}

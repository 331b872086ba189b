/*
 * Routes static log calls through one shared Printer, which starts as a printer built with a
 * single console strategy and can be swapped with setPrinter. Each level method forwards its tag
 * and message with a fixed number, from 2 for verbose to 6 for error, and no throwable. A stored
 * Context is kept alongside but is not used by these calls.
 */
package com.hihonor.hm.logger

import android.annotation.SuppressLint
import android.content.Context
import com.hihonor.hm.logger.printer.Printer
import com.hihonor.hm.logger.printer.strategy.console.ConsoleStrategy

class LogUtils {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null
        /**
         * Assigned in the init block below, so it is never read unset; setPrinter replaces it for
         * all later calls.
         */
        private var printer: Printer
        init {
            val printerTemp= Printer.Builder()
            printerTemp.addStrategy(ConsoleStrategy())
            printer=printerTemp.build()
        }

        @JvmStatic
        fun getContext(): Context? {
            return context
        }

        @JvmStatic
        fun getPrinter(): Printer {
            return printer
        }

        @JvmStatic
        fun setContext(context: Context?) {
            Companion.context = context
        }

        @JvmStatic
        fun setPrinter(printer: Printer) {
            Companion.printer = printer
        }

        @JvmStatic
        private fun log(
            level: Int,
            tag: String?,
            message: String?,
            throwable: Throwable?
        ) {
            getPrinter().log(level, tag, message, throwable)
        }

        @JvmStatic
        fun debug(tag: String?, message: String?) {
            log(3, tag, message, null)
        }
        @JvmStatic
        fun error(tag: String?, message: String?) {
            log(6, tag, message, null)
        }
        @JvmStatic
        fun info(tag: String?, message: String?) {
            log(4, tag, message, null)
        }
        @JvmStatic
        fun verbose(tag: String?, message: String?) {
            log(2, tag, message, null)
        }
        @JvmStatic
        fun warn(tag: String?, message: String?) {
            log(5, tag, message, null)
        }
    }
}

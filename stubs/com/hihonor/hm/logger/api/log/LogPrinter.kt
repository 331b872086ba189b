// Stand-in for the log library's own diagnostics (com.hihonor.hm.logger.api.log), not in the
// sources: it prints to the platform log, so the library's messages never pass through itself.
package com.hihonor.hm.logger.api.log

import android.util.Log

object LogPrinter {
    private const val PREFIX = "HMLogger-"

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(PREFIX + tag, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i(PREFIX + tag, msg.orEmpty())
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        Log.w(PREFIX + tag, msg.orEmpty())
    }

    @JvmStatic
    fun w(tag: String, msg: String?, tr: Throwable?) {
        Log.w(PREFIX + tag, msg.orEmpty(), tr)
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(PREFIX + tag, msg.orEmpty())
    }

    @JvmStatic
    fun e(tag: String, msg: String?, tr: Throwable?) {
        Log.e(PREFIX + tag, msg.orEmpty(), tr)
    }
}

package com.hihonor.cloudservice.distribute.system.compat.log

import android.text.TextUtils
import com.hihonor.cloudservice.distribute.logger.AndroidLogger
import com.hihonor.cloudservice.distribute.logger.ILogger
import com.hihonor.cloudservice.distribute.logger.Level

/**
 * 系统兼容模块的日志工具，使用独立的TAG输出.
 *
 */
object SystemCompatLog {
    /**
     * All output goes under this one tag. The caller's tag is prefixed into the message instead.
     */
    private const val TAG = "CompatMarketLog"

    private fun catPrintInfo(tag: String, log: String): String {
        // An empty tag gives the message alone; tag "X" with log "y" gives "X y".
        return if (TextUtils.isEmpty(tag)) {
            log
        } else "$tag $log"
    }

    /**
     * Debug
     * @param tag String
     * @param log String
     */
    fun d(tag: String, log: String) {
        logger.log(Level.Debug, TAG, catPrintInfo(tag, log))
    }

    /**
     * Error
     * @param tag String
     * @param log String
     */
    fun e(tag: String, log: String) {
        logger.log(Level.Error, TAG, catPrintInfo(tag, log))
    }

    /**
     * Info
     * @param tag String
     * @param log String
     */
    fun i(tag: String, log: String) {
        logger.log(Level.Info, TAG, catPrintInfo(tag, log))
    }

    /**
     * Defaults to AndroidLogger. setLogger replaces it for every later call on any level.
     */
    private var logger: ILogger = AndroidLogger()

    /**
     * Set Logger
     * @param log ILogger
     */
    fun setLogger(log: ILogger) {
        logger = log
    }

    /**
     * V
     * @param tag String
     * @param log String
     */
    fun v(tag: String, log: String) {
        logger.log(Level.Verbose, TAG, catPrintInfo(tag, log))
    }

    /**
     * W
     * @param tag String
     * @param log String
     */
    fun w(tag: String, log: String) {
        logger.log(Level.Warn, TAG, catPrintInfo(tag, log))
    }
}

/*
 * Sends every power-kit log call through one replaceable ILogger, which starts as an AndroidLogger
 * and can be swapped with setLogger. Each level method logs under the fixed tag PowerKitLog and
 * moves the caller's tag into the message text.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.log

import android.text.TextUtils
import com.hihonor.cloudservice.distribute.logger.AndroidLogger
import com.hihonor.cloudservice.distribute.logger.ILogger
import com.hihonor.cloudservice.distribute.logger.Level

/**
 * 提供内聚接口覆盖
 */
object PowerKitLog {

    private const val TAG = "PowerKitLog"
    /**
     * Shared by all calls, so after setLogger every later message goes to the new logger.
     */
    private var logger: ILogger = AndroidLogger()

    /**
     * setLogger
     * @param log ILogger
     */
    fun setLogger(log: ILogger) {
        logger = log
    }

    internal fun v(tag: String, log: String) {
        logger.log(Level.Verbose, TAG, catPrintInfo(tag, log))
    }

    internal fun d(tag: String, log: String) {
        logger.log(Level.Debug, TAG, catPrintInfo(tag, log))
    }

    internal fun i(tag: String, log: String) {
        logger.log(Level.Info, TAG, catPrintInfo(tag, log))
    }

    internal fun w(tag: String, log: String) {
        logger.log(Level.Warn, TAG, catPrintInfo(tag, log))
    }

    internal fun e(tag: String, log: String) {
        logger.log(Level.Error, TAG, catPrintInfo(tag, log))
    }

    internal fun e(tag: String, log: String, throwable: Throwable) {
        logger.log(Level.Error, TAG, catPrintInfo(tag, log), throwable)
    }

    private fun catPrintInfo(tag: String, log: String): String {
        // Example: tag "Queue" and log "start" give "Queue start", while an empty tag gives just
        // "start".
        return if (TextUtils.isEmpty(tag)) log else "$tag $log"
    }
}

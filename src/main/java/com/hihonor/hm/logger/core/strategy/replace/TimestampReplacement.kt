/*
 * Fills {timestamp} with the current time, formatted by a new SimpleDateFormat built from the
 * pattern on each call.
 */
package com.hihonor.hm.logger.core.strategy.replace

import android.annotation.SuppressLint
import com.hihonor.hm.logger.api.log.LogPrinter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * {timestamp}时间戳标识替换
 */
internal class TimestampReplacement(
    private val timestampReplacement: String = "yyyy-MM-dd HH:mm:ss.SSS"
) : ILogVariableReplacement {
    @SuppressLint("SimpleDateFormat")
    override fun variableReplace(tag: String, level: Int, message: String): String {
        return try {
            SimpleDateFormat(timestampReplacement)
                .format(Date())
        } catch (e: Exception) {
            LogPrinter.e(TAG, "timestamp replace error:invalid pattern")
            // An invalid pattern makes the constructor throw; the error is logged and the pattern
            // text itself is emitted in place of the time.
            timestampReplacement
        }
    }

    companion object {
        private const val TAG = "TimestampReplacement"
    }
}

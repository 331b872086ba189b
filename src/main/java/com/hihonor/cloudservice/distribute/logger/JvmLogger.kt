/*
 * Prints one line per call to standard output: a timestamp, the thread id, a one-letter level, the
 * tag and the message, for example "<timestamp> 12 W Net: retry".
 */
package com.hihonor.cloudservice.distribute.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class JvmLogger : ILogger {
    override fun log(level: Level, tag: String, message: String?, throwable: Throwable?) {
        // A null message prints as the text null, and the throwable is not part of the line.
        val msg = "${currentDate()} ${Thread.currentThread().id} ${convert(level)} $tag: $message"
        println(msg)
    }

    private fun convert(level: Level): String {
        return when (level) {
            Level.Verbose -> {
                "V"
            }
            Level.Debug -> {
                "D"
            }
            Level.Info -> {
                "I"
            }
            Level.Warn -> {
                "W"
            }
            Level.Error -> {
                "E"
            }
            else -> "N"
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so every call locks the one shared instance while
     * formatting.
     */
    private fun currentDate() = synchronized(SIMPLE_DATE_FORMAT) { SIMPLE_DATE_FORMAT.format(Date(System.currentTimeMillis())) }

    companion object {
        private const val PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"
        /**
         * A fixed locale keeps the output format independent of the device's settings.
         */
        private val SIMPLE_DATE_FORMAT = SimpleDateFormat(PATTERN, Locale.CHINA)
    }
}

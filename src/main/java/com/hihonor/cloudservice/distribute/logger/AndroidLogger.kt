/*
 * Maps each Level onto the matching android.util.Log call, replacing a null message with an empty
 * string.
 */
package com.hihonor.cloudservice.distribute.logger

import android.util.Log

class AndroidLogger : ILogger {
    override fun log(level: Level, tag: String, message: String?, throwable: Throwable?) {
        when (level) {
            Level.Verbose -> {
                // Log.v and Log.d receive the throwable itself, so Android prints its stack trace
                // after the message.
                Log.v(tag, message ?: "", throwable)
            }
            Level.Debug -> {
                Log.d(tag, message ?: "", throwable)
            }
            Level.Info -> {
                // Info, Warn and Error append only the throwable's toString() straight after the
                // message, with no separator and no stack trace; message "load" with a bare
                // IOException gives "loadjava.io.IOException".
                val sb = StringBuilder()
                if (message != null) sb.append(message)
                if (throwable != null) sb.append(throwable)
                Log.i(tag, sb.toString())
            }
            Level.Warn -> {
                val sb = StringBuilder()
                if (message != null) sb.append(message)
                if (throwable != null) sb.append(throwable)
                Log.w(tag, sb.toString())
            }
            Level.Error -> {
                val sb = StringBuilder()
                if (message != null) sb.append(message)
                if (throwable != null) sb.append(throwable)
                Log.e(tag, sb.toString())
            }
        }
    }
}

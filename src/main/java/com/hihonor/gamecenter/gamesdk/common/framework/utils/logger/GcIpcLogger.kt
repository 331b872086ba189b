/*
 * Sends inter-process log messages to Android Log under tags prefixed with GCIPC_. Debug output
 * needs the enabled flags and a non-production environment. Error and info output skip the
 * environment check. Overloads without a tag build one from the calling class found in the stack
 * trace, and tagless or throwable-carrying error text is split into 4000-character pieces by
 * logChunked.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.utils.logger

import android.util.Log
import com.hihonor.gamecenter.gamesdk.common.framework.utils.EnvConfig

object GcIpcLogger {

    private const val PREFIX = "GCIPC_"

    private var enabled: Boolean = true

    private val debugEnabled: Boolean = true

    private val warnEnabled: Boolean = true

    private val infoEnabled: Boolean = true

    private val verboseEnabled: Boolean = true

    private val errorEnabled: Boolean = true
    fun debug(
        tag: String,
        mess: String?,
    ) {
        // Both flags and a non-production environment are required, and a null message throws at
        // the !! conversion.
        if (enabled && debugEnabled) {
            if (EnvConfig.isNonProduction()) {
                Log.d("GCIPC_$tag", mess!!)
            }
        }
    }

    fun error(
        tag: String,
        mess: String?,
    ) {
        // Only errorEnabled is checked here, so this overload ignores enabled and the environment
        // and logs in one call without chunking.
        if (errorEnabled) {
            Log.e(PREFIX + tag, mess!!)
        }
    }

    fun error(
        mess: String,
    ) {
        if (errorEnabled) {
            // callerTag already contains the prefix, which is stripped here because logChunked
            // prepends it again.
            logChunked(callerTag().removePrefix(PREFIX), mess, null)
        }
    }

    fun debug(
        mess: String,
    ) {
        if (enabled && debugEnabled) {
            if (EnvConfig.isNonProduction()) {
                Log.d(callerTag(), mess)
            }
        }
    }

    private const val chunkSize = 4000

    fun logChunked(tag: String, msg: String, throwable: Throwable?) {
        // For example, a 9000-character message is logged at offsets 0, 4000 and 8000 as pieces of
        // 4000, 4000 and 1000 characters. A message of exactly 4000 goes through the single call
        // below. The throwable is attached to every piece.
        if (msg.length > chunkSize) {
            for (i in msg.indices step chunkSize) {
                if (i + chunkSize < msg.length) {
                    Log.e(PREFIX + tag, msg.substring(i, i + chunkSize), throwable)
                } else {
                    Log.e(PREFIX + tag, msg.substring(i), throwable)
                }
            }
        } else {
            Log.e(PREFIX + tag, msg, throwable)
        }
    }

    fun errorWithThrowable(tag: String, mess: String, throwable: Throwable?) {
        if (errorEnabled) {
            logChunked(tag, mess, throwable)
        }
    }

    /**
     * Builds a prefixed tag from the calling class name found in the current stack trace.
     */
    private fun callerTag(): String {
        val traces = Throwable().fillInStackTrace().stackTrace
        // Skips the first two frames, then any further frames whose class is this object.
        var index = 2
        while (index < traces.size) {
            if (traces[index].className != GcIpcLogger::class.java.name) {
                break
            }
            index++
        }
        // When every remaining frame belongs to this object, the tag is just the bare prefix.
        if (index >= traces.size) {
            return PREFIX
        }
        val callerClassName = traces[index].className
        // Drops everything up to the first dot, so com.example.Foo yields GCIPC_example.Foo.
        return PREFIX + callerClassName.substring(callerClassName.indexOf('.') + 1)
    }

    fun info(tag: String, mess: String?) {
        // Unlike debug, there is no environment check here, so this also logs in production.
        if (enabled && infoEnabled) {
            Log.i(PREFIX + tag, mess!!)
        }
    }

}

/*
 * Routes log calls through Timber. init plants a FileLoggingTree and settles the builder's file
 * path. printLog joins tag and message and calls the Timber method for the given Android priority.
 * Timber only delivers to planted trees, so init has to run first.
 */
package com.hihonor.base_logger.impl

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.hihonor.base_logger.GCLogBuilder
import com.hihonor.base_logger.api.LogApi
import com.hihonor.base_logger.tree.FileLoggingTree
import com.hihonor.base_logger.utils.LogUtils
import timber.log.Timber

class TimberLogBackImpl : LogApi {

    override fun init(application: Application, builder: GCLogBuilder) {
        val tree = FileLoggingTree()
        Timber.plant(tree)

        // When file printing is on, a blank path falls back to the LogUtils default. When it is
        // off, any set path is replaced with an empty one.
        if (builder.isEnableFilePrint) {
            if (TextUtils.isEmpty(builder.filePath)) {
                builder.filePath(LogUtils.getDefaultFilePath(application))
            }
        } else {
            builder.filePath("")
        }
        LogUtils.configureLogback()
    }

    override fun printLog(priority: Int, tag: String?, message: String?) {
        val builder = StringBuilder()
        val isNeedSeparate = if (!TextUtils.isEmpty(tag)) {
            builder.append(tag)
            true
        } else {
            false
        }
        if (!TextUtils.isEmpty(message)) {
            // The separator goes in only when both parts are non-empty: tag "Net" with message
            // "ok" gives "Net: ok", and a null tag gives just "ok".
            if (isNeedSeparate) {
                builder.append(": ")
            }
            builder.append(message)
        }
        // Other priorities, such as Log.ASSERT, match no branch and are dropped.
        when (priority) {
            Log.VERBOSE -> {
                Timber.v(builder.toString())
            }
            Log.INFO -> {
                Timber.i(builder.toString())
            }
            Log.WARN -> {
                Timber.w(builder.toString())
            }
            Log.ERROR -> {
                Timber.e(builder.toString())
            }
            Log.DEBUG -> {
                Timber.d(builder.toString())
            }
        }
    }

    override fun upLoad(
        startTime: Long,
        endTime: Long
    ) {

    }
}

/*
 * Small static file helpers: quiet closing of readers and random-access files, a path-existence
 * check, and UTF-8 whole-file read and write extensions. Errors never propagate; they are
 * swallowed or logged, and the read returns an empty string on failure.
 */
package com.hihonor.appmarket.utils

import android.text.TextUtils
import com.hihonor.cloudclient.utils.LogUtil
import java.io.File
import java.io.RandomAccessFile
import java.io.Reader
import kotlin.jvm.JvmStatic

object FileUtil {
    private const val TAG = "FileUtil"
    /**
     * Closes the given RandomAccessFile, if not null.
     *
     * @param file the RandomAccessFile to close.
     */
    @JvmStatic
    fun closeRandomAccessFile(file: RandomAccessFile?) {
        // Any exception from close is discarded by runCatching.
        if (file != null) {
            runCatching {
                file.close()
            }
        }
    }

    /**
     * Closes the given [Reader], if not null.
     *
     * @param br the [Reader] to close.
     */
    @JvmStatic
    fun closeReader(br: Reader?) {
        if (br != null) {
            runCatching {
                br.close()
            }
        }
    }

    @JvmStatic
    fun isExist(pathname: String?): Boolean {
        // A null or empty path, or any exception from exists(), yields false.
        return if (TextUtils.isEmpty(pathname)) {
            false
        } else {
            try {
                File(pathname).exists()
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Read file as a String.
     */
    @JvmStatic
    suspend fun File.readFileAsString(): String {
        // An empty file and a failed read both return "", so callers cannot tell them apart; the
        // error text is logged only when LogUtil is enabled.
        return runCatching {
            readText(Charsets.UTF_8)
        }.onFailure {
            if (LogUtil.isEnable()) {
                MarketLog.e(TAG, "readFileAsString: error=${it.message}")
            } else {
                MarketLog.e(TAG, "readFileAsString: error")
            }
        }.getOrElse {
            ""
        }
    }

    /**
     * Write a string to file.
     */
    @JvmStatic
    suspend fun File.writeStringToFile(data: String) {
        // A failed write is logged and not rethrown, so callers get no signal that it failed.
        runCatching {
            writeText(data, Charsets.UTF_8)
        }.onFailure {
            if (LogUtil.isEnable()) {
                MarketLog.e(TAG, "writeStringToFile: error=${it.message}")
            } else {
                MarketLog.e(TAG, "writeStringToFile: error")
            }
        }
    }
}

/*
 * Reads and writes whole files as UTF-8 text and deletes files or directory trees. Every operation
 * catches its own exceptions, so callers never see a throw. Read and write log a failure and fall
 * back (an empty string for reads), while deletion fails silently.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.base_logger.GCLog
import java.io.File
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

object FileOperationUtils {

    const val TAG = "FileUtils"

    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    suspend fun readFileAsString(
        file: File,
    ): String = runCatching {
        file.readText(Charsets.UTF_8)
    }.onFailure {
        GCLog.e(TAG, "readFileAsString: error")
    }.getOrDefault("")

    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    suspend fun writeStringToFile(
        file: File,
        data: String,
    ) {
        runCatching {
            file.writeText(data, Charsets.UTF_8)
        }.onFailure {
            GCLog.e(TAG, "writeStringToFile: error")
        }
    }

    /**
     * Deletes depth-first: children go before their directory, because File.delete fails on a
     * non-empty directory. A null listFiles result skips the children. The early return inside the
     * inline runCatching exits the whole function.
     */
    fun delFileOrDir(file: File) {
        runCatching {
            if (!file.exists()) return
            if (file.isDirectory) {
                file.listFiles()?.forEach { delFileOrDir(it) }
                file.delete()
            } else {
                file.delete()
            }
        }
    }
}

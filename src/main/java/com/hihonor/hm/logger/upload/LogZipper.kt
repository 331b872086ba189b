/*
 * Packs log files and directories into one zip archive under the app cache directory. Default.zip
 * creates the log_zip folder if it is missing and names the archive after the current millisecond
 * time. It then passes each argument to addEntry, which recurses into directories so that each
 * file keeps its path below its top-level name. On any exception the partial archive is deleted
 * and null is returned, so callers treat null as failure.
 */
package com.hihonor.hm.logger.upload

import android.content.Context
import com.hihonor.hm.logger.api.log.LogPrinter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 把待上传的日志目录、文件打成一个 zip 包
 */
interface LogZipper {
    /**
     * 压缩包所在目录
     */
    val zipDir: File

    /**
     * @return 压缩包；失败返回 null
     */
    fun zip(vararg files: File): File?

    /**
     * 压缩包放在应用缓存目录的 log_zip 下，以时间命名
     */
    class Default(context: Context) : LogZipper {
        override val zipDir: File = File(context.cacheDir, "log_zip")

        override fun zip(vararg files: File): File? {
            // If the folder is missing and cannot be made, the call ends before any stream is
            // opened.
            if (!zipDir.exists() && !zipDir.mkdirs()) {
                LogPrinter.e(TAG, "zip: mkdirs failure")
                return null
            }
            val zipFile = File(zipDir, "HMLog_${System.currentTimeMillis()}.zip")
            return try {
                ZipOutputStream(FileOutputStream(zipFile)).use { out ->
                    files.forEach { addEntry(out, it, it.name) }
                }
                zipFile
            } catch (e: Exception) {
                LogPrinter.e(TAG, "zip failure", e)
                zipFile.delete()
                null
            }
        }

        private fun addEntry(out: ZipOutputStream, file: File, entryName: String) {
            if (file.isDirectory) {
                // Entry names are joined with '/', so a directory logs holding a.txt gives the
                // entry logs/a.txt. An unreadable directory lists null and adds nothing.
                file.listFiles()?.forEach { addEntry(out, it, "$entryName/${it.name}") }
                return
            }
            // Anything that is neither a file nor a directory, such as a path that no longer
            // exists, is skipped without error.
            if (!file.isFile) {
                return
            }
            out.putNextEntry(ZipEntry(entryName))
            FileInputStream(file).use { it.copyTo(out) }
            out.closeEntry()
        }

        companion object {
            private const val TAG = "LogZipper"
        }
    }
}

/*
 * Rolls log files by size inside yyyy-MM-dd folders. getLogFile reuses the cached or newest file
 * in the folder until its length reaches maxFileSize, then names a new file and caches it. The
 * cache is keyed by canonical path and cleared on each getDateDir. needNewFile returns false only
 * when the given file's name equals today's date string, as the folder names from getDateDir do.
 */
package com.hihonor.hm.logger.printer.strategy.disk.creator

import android.util.Log

import com.hihonor.hm.logger.util.FileUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.max

/**
 * 日志文件大小策略
 *
 * 按日期分文件夹；
 * 当前文件大小达到上限时，新建文件写入
 */
class FixSizeFileCreator : AbsFileCreator {
    private val fileCache = HashMap<String, File>()
    private var maxFileSize: Long = 50 * 1024L // 50k

    constructor()

    constructor(fileSize: Long) {
        // The floor is 10 KiB: a request for 4 KiB becomes 10 KiB, while 200 KiB stays 200 KiB.
        maxFileSize = max(10 * 1024L, fileSize)
    }

    override fun getDateDir(logRootDir: File): File {
        fileCache.clear()
        val dirName = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        return File(logRootDir, dirName)
    }

    /**
     * canonicalPath can throw IOException, which propagates to the caller.
     */
    @Throws(IOException::class)
    override fun getLogFile(folder: File?): File? {
        return folder?.let {
            if (hasEnoughSpace(it)) {
                if (!it.exists()) {
                    if (!it.mkdirs()) {
                        Log.w("FixSizeFileStrategy", "getLogFile: mkdirs failure.")
                        return null
                    }
                }
                var newFile: File? = null
                if (fileCache.containsKey(it.canonicalPath)) { // 优先找到缓存的文件
                    newFile = fileCache[it.canonicalPath]
                } else { // 优先找到最新的文件
                    newFile = FileUtils.getLatestFile(it.listFiles())
                    newFile?.let { itNewFile -> fileCache[it.canonicalPath] = itNewFile }
                }
                if (newFile == null) {
                    newFile = File(it, createFileName())
                    fileCache[it.canonicalPath] = newFile
                } else if (newFile.exists() && newFile.length() >= maxFileSize) {
                    Log.d("FixSizeFileStrategy", "getLogFile: write to newFile")
                    newFile = File(it, createFileName())
                    fileCache[it.canonicalPath] = newFile
                }
                newFile
            } else {
                null
            }
        }
    }

    override fun needNewFile(file: File?): Boolean {
        return file == null || file.name != SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.ENGLISH
        ).format(Date())
    }
}

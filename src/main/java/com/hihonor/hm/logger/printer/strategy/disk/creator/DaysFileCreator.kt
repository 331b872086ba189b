/*
 * Puts logs in a yyyy-MM-dd folder and reuses one file per folder until it is keepDays calendar
 * days old. Each getDateDir call clears the folder-to-file cache, so the returned folder starts
 * with a fresh lookup. getLogFile makes the folder if needed, then returns the cached file, else
 * the newest existing file, else a freshly named one that may not exist on disk yet. It returns
 * null when space is under 10 MiB or the folder cannot be created. needNewFile tells the caller
 * when to go through this path again.
 */
package com.hihonor.hm.logger.printer.strategy.disk.creator

import android.util.Log

import com.hihonor.hm.logger.util.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/**
 * 按日期策略
 *
 * 按日期存储日志；
 * 文件最后修改日期距今达到保留天数时，新建文件
 */
class DaysFileCreator : AbsFileCreator {
    companion object {
        const val DEFAULT_DAYS = 1
    }

    private val fileCache = HashMap<String, File>()
    private var keepDays = DEFAULT_DAYS

    constructor()

    override fun getDateDir(logRootDir: File): File {
        fileCache.clear()
        val dirName = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        return File(logRootDir, dirName)
    }

    override fun getLogFile(folder: File?): File? {
        folder ?: run {
            Log.e("DaysFileCreator", "folder is null")
            return null
        }
        if (hasEnoughSpace(folder)) {
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    Log.w("DaysFileCreator", "getLogFile: mkdirs failure.")
                    return null
                }
            }
            // The cache is keyed by absolute path, so each folder resolves to one file until
            // getDateDir clears it.
            var newFile = fileCache[folder.absolutePath] // 使用缓存
            if (newFile == null) {
                // 优先找到最新的文件
                newFile = FileUtils.getLatestFile(folder.listFiles())
                    ?: File(folder, createFileName())
                fileCache[folder.absolutePath] = newFile
            }
            return newFile
        }
        Log.e("DaysFileCreator", "folder is null")
        return null
    }

    /**
     * 需要新文件
     *
     * @param file
     * @return true: 文件不存在或已超过保留天数 false: 继续使用当前文件
     */
    override fun needNewFile(file: File?): Boolean {
        if (file != null) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = file.lastModified()
            // Truncating the modification time to local midnight counts calendar days. For
            // example, a file modified at 23:59 yesterday and checked at 00:30 today is about
            // 24.5h from yesterday's midnight. That gives 1 day, so with keepDays 1 a new file is
            // needed.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val fileTime: Long = calendar.timeInMillis
            // abs keeps a modification time later than now from producing a negative day count.
            val time: kotlin.time.Duration = abs(System.currentTimeMillis() - fileTime).milliseconds
            val currentTime: Long = time.toLong(DurationUnit.DAYS)
            if (currentTime < keepDays) {
                return false
            }
        }
        // A null file always needs a new one.
        return true
    }
}

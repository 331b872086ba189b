/*
 * Groups logs into day-named folders and writes to one file per folder. shouldCreateDir decides
 * whether the current folder's span of days has run out. createDir names a new yyyy-MM-dd folder
 * and empties the file cache. getLogFile resolves the file for a folder, reusing its most recently
 * modified file before naming a new one.
 */
package com.hihonor.hm.logger.core.strategy.disk.creator

import com.hihonor.hm.logger.util.FileUtils
import com.hihonor.hm.logger.api.log.LogPrinter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 可以指定需要的天数，每个天数对应一个文件夹，该文件夹下存放日志文件
 */
class DaysFileCreator : AbsFileCreator {
    /**
     * 目录与其当前日志文件的缓存
     */
    private val cacheFiles = HashMap<String, File>()
    private var durationDays: Int

    constructor() {
        durationDays = MIN_DURATION_DAYS
    }

    /**
     * 分天文件日志的路径策略构造
     *
     * @param days 保存日志的天数，每一天对应于一个文件夹，在天数范围内的，会放入对应的文件夹中。（最小1天）
     */
    constructor(days: Int) {
        durationDays = if (days < MIN_DURATION_DAYS) MIN_DURATION_DAYS else days
    }

    override fun createDir(logRootDir: File): File {
        cacheFiles.clear()
        return File(
            logRootDir, SimpleDateFormat(TIME_DAY_PATTERN, Locale.ENGLISH).format(Date())
        )
    }

    override fun getLogFile(fileDir: File?): File? {
        // Under 10 MiB free this also returns null, logged with the same message as a null folder.
        if (fileDir == null || !enoughSpace(fileDir)) {
            LogPrinter.e(TAG, "folder is null")
            return null
        }
        if (!fileDir.exists() && !fileDir.mkdirs()) {
            LogPrinter.w(TAG, "getLogFile: mkdirs failure.")
            return null
        }
        var newFile = cacheFiles[fileDir.absolutePath]
        if (newFile == null) {
            // Reuses the newest existing file, so a restart continues writing into it instead of
            // starting another.
            newFile = FileUtils.getLastModifyFileOrDir(fileDir.listFiles(), false)
            if (newFile == null) {
                newFile = File(fileDir, generateFileName())
            }
            // 将文件放到缓存中
            cacheFiles[fileDir.absolutePath] = newFile
        }
        return newFile
    }

    override fun shouldCreateDir(oldDir: File?): Boolean {
        var shouldCreate = true
        if (oldDir != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = oldDir.lastModified()
            // Truncates to local midnight so whole days are counted from the start of the folder's
            // last-modified day.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val fileCreateTime = calendar.timeInMillis
            val delta = (System.currentTimeMillis() - fileCreateTime).absoluteValue
            // For example, with durationDays 1, a folder last modified at 23:00 yesterday and a
            // current time of 08:00, the delta from yesterday's midnight is 32 h, which is one
            // whole day, so a new folder is needed.
            shouldCreate = delta.toDuration(DurationUnit.MILLISECONDS).inWholeDays >= durationDays
        }
        return shouldCreate
    }

    companion object {
        private const val MIN_DURATION_DAYS = 1
        private const val TAG = "DaysFileCreator"
        private const val TIME_DAY_PATTERN = "yyyy-MM-dd"
    }
}

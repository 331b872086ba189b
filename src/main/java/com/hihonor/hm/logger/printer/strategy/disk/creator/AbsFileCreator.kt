/*
 * Base for log file creators, giving subclasses a 10 MiB free-space check and a timestamped name
 * generator that their getLogFile implementations call when no reusable file exists.
 */
package com.hihonor.hm.logger.printer.strategy.disk.creator

import com.hihonor.hm.logger.util.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class AbsFileCreator internal constructor() : IFileCreator {
    companion object {
        // 10 * 1024 * 1024
        const val MIN_SPACE_ENOUGH: Long = 10 * 1024 * 1024
    }

    /**
     * 确保存储空间有足够空间
     *
     * @param dir 文件夹
     * @return true: 空间足；false：空间少
     */
    protected fun hasEnoughSpace(dir: File): Boolean {
        return FileUtils.hasEnoughSpace(dir, MIN_SPACE_ENOUGH)
    }

    /**
     * 创建文件名
     *
     * @return 新文件名。
     */
    protected open fun createFileName(): String {
        // Millisecond resolution lets names made in the same second differ, and TimeFileCleaner
        // parses this stamp back to judge a file's age.
        val formatter = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
        val now = Date()
        val nowStr = formatter.format(now)
        return "HMLog_$nowStr.log"
    }
}

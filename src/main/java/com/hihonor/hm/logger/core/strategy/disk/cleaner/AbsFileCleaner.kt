/*
 * Base class for disk log cleaners. It gives subclasses a free-space check against a 100 MiB
 * floor. It also recovers a file's creation time from the timestamp in its name, which
 * TimeFileCleaner compares with its expiry window.
 */
package com.hihonor.hm.logger.core.strategy.disk.cleaner

import com.hihonor.hm.logger.util.FileUtils
import android.text.TextUtils
import com.hihonor.hm.logger.api.log.LogPrinter
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 磁盘日志清理实现基类
 */
abstract class AbsFileCleaner : IFileCleaner {

    /**
     * 是否是可用存盘空间
     *
     * @param dir 文件目录
     * @return 是否是可用存盘空间
     */
    protected fun enoughSpace(dir: File): Boolean {
        return FileUtils.hasEnoughSpace(dir, MIN_MEMORY_SPACE)
    }

    /**
     * 获取文件创建时间, 此部分是获取从文件名中获取文件创建时间：默认文件名为"log_20210326080025222_1"
     *
     * @param fileName 文件名
     * @return 文件创建时间
     */
    open fun getCreateFileTime(fileName: String): Long {
        // Falls back to the current time, so a file whose name holds no parsable time is treated
        // as just created.
        var fileTime = System.currentTimeMillis()
        val timeStr = FileUtils.extractNameSegment(fileName)
        if (TextUtils.isEmpty(timeStr)) {
            return fileTime
        }
        try {
            // A segment that does not match yyyyMMddHHmmssSSS throws ParseException, which is
            // logged and leaves the fallback time in place.
            fileTime = timeStr?.let { getDateFormat("yyyyMMddHHmmssSSS").parse(it) }!!.time
        } catch (e: ParseException) {
            LogPrinter.e(TAG, "getCreateFileTime ParseException")
        }
        return fileTime
    }

    open fun getDateFormat(pattern: String?): SimpleDateFormat {
        return SimpleDateFormat(pattern, Locale.getDefault())
    }

    companion object {
        /**
         * 最小内存空间, 在新建文件或清理文件前，会校验该文件夹所在磁盘的可用内存空间，当该磁盘可用内存空间小于该阈值时，会清理日志。
         */
        private const val MIN_MEMORY_SPACE = 1024 * 1024 * 100L

        private const val TAG = "AbsFileCleaner"
    }
}

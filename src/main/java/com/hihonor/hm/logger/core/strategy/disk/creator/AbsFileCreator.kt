/*
 * Base class for log file creators. It supplies a 10 MiB free-space gate and timestamped file
 * names that subclasses use in getLogFile.
 */
package com.hihonor.hm.logger.core.strategy.disk.creator

import com.hihonor.hm.logger.util.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 磁盘日志创建实现基类
 */
abstract class AbsFileCreator : IFileCreator {

    /**
     * 是否是可用存盘空间
     *
     * @param dir 文件目录
     * @return 是否是可用存盘空间
     */
    protected fun enoughSpace(dir: File): Boolean {
        return FileUtils.hasEnoughSpace(dir, MIN_SPACE)
    }

    /**
     * Formats the current time as yyyyMMddHHmmssSSS, and FileUtils.getLogFileName builds the name
     * from it.
     */
    protected open fun generateFileName(): String {
        return FileUtils.getLogFileName(
            SimpleDateFormat(
                "yyyyMMddHHmmssSSS",
                Locale.getDefault()
            ).format(Date())
        )
    }

    companion object {

        /**
         * 最小可用空间, 小于此值不生成文件
         */
        private const val MIN_SPACE = 10 * 1024 * 1024L
    }
}

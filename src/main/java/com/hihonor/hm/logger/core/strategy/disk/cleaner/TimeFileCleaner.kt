/*
 * Walks a log directory tree and removes empty subdirectories. It also removes any file whose
 * name-derived time is older than the expiry window, and every file it visits while the disk lacks
 * 100 MiB free.
 */
package com.hihonor.hm.logger.core.strategy.disk.cleaner

import com.hihonor.hm.logger.util.FileUtils
import java.io.File

/**
 * 整个文件夹日志保存时间策略清理, 若日志保存时间大于指定时间，或空间不足，则删除最老的文件
 */
class TimeFileCleaner : AbsFileCleaner {
    private var expiredTime: Long

    constructor() {
        expiredTime = DEFAULT_EXPIRED_TIME
    }

    /**
     * 日志保存时间策略构造
     *
     * @param expiredTime 日志文件过期时间，在新建文件或清理文件前，会校验日志文件，当日志文件的时间早于指定时长的时间时会删除最旧文件。
     */
    constructor(expiredTime: Long) {
        // Windows shorter than three days (259200000 ms) are raised to three days.
        this.expiredTime = expiredTime.coerceAtLeast(DEFAULT_EXPIRED_TIME)
    }

    /**
     * 判断文件是否是过期的文件
     *
     * @param createFileTime 创建文件的时间
     * @return 是否是过期文件
     */
    private fun isExpiredFile(createFileTime: Long): Boolean {
        return System.currentTimeMillis() - createFileTime >= expiredTime
    }

    override fun cleanExpireFile(directory: File?) {
        if (directory == null || directory.isFile) {
            return
        }
        val fileList = directory.listFiles() ?: return

        fileList.forEach { file ->
            if (file.isDirectory) {
                val files = file.listFiles()
                // A null listing is not treated as empty, so it falls to the recursive call, which
                // then stops at its own listFiles check.
                if (files?.size == 0) {
                    FileUtils.deleteRecursively(file)
                } else {
                    cleanExpireFile(file)
                }
            } else {
                val fileName = file.name
                val fileTime = getCreateFileTime(fileName)
                // The free-space check uses the directory currently being walked, not the root the
                // walk started from.
                if (isExpiredFile(fileTime) || !enoughSpace(directory)) {
                    FileUtils.deleteRecursively(file)
                }
            }
        }
    }

    companion object {

        /**
         * 日志保存时间，默认3天，允许最小值3天
         */
        private const val DEFAULT_EXPIRED_TIME = 3 * 24 * 3600 * 1000L
    }
}

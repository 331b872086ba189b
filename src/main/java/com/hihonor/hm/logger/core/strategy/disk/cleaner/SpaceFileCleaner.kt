/*
 * Cleans a log root by size. While the directory exceeds its threshold or the disk lacks 100 MiB
 * free, it clears the oldest HMLog or SysLog entry and checks again.
 */
package com.hihonor.hm.logger.core.strategy.disk.cleaner

import com.hihonor.hm.logger.util.FileUtils
import java.io.File

/**
 * 磁盘空间清理策略, 当磁盘空间大于指定大小时, 将最老的目录删除, 直到小于指定请空间
 */
class SpaceFileCleaner : AbsFileCleaner {
    private var cleanThreshold: Long

    constructor() {
        cleanThreshold = DEFAULT_CLEAN_THRESHOLD
    }

    /**
     * 磁盘空间清理策略构造
     *
     * @param cleanThreshold 空间大小，在新建文件或清理文件前，会校验该文件夹大小，当该文件夹大小不小于该阈值时，会删除最旧文件。
     */
    constructor(cleanThreshold: Long) {
        // Values below 50 MiB are raised, so a 10 MiB request still cleans at 52428800 bytes.
        this.cleanThreshold = cleanThreshold.coerceAtLeast(DEFAULT_CLEAN_THRESHOLD)
    }

    override fun cleanExpireFile(directory: File?) {
        if (directory == null || directory.isFile) {
            return
        }
        if (FileUtils.getTotalSize(directory) < cleanThreshold && enoughSpace(directory)) {
            return
        }
        //优先删除HMLog，如果没有文件可以删除，则删除SysLog
        val deleteFile = FileUtils.getOldestFile(directory, "HMLog", "SysLog") ?: return
        FileUtils.clearDirectory(deleteFile)
        // Recurses until both limits hold or getOldestFile finds no candidate.
        cleanExpireFile(directory)
    }

    companion object {
        /**
         * 默认清理空间阈值 52428800(50M)
         */
        private const val DEFAULT_CLEAN_THRESHOLD = 1024 * 1024 * 50L
    }
}

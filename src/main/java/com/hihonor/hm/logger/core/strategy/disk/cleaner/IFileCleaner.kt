package com.hihonor.hm.logger.core.strategy.disk.cleaner

import java.io.File

/**
 * 文件清理器
 */
interface IFileCleaner {
    /**
     * 清理目录下过期的日志文件
     */
    fun cleanExpireFile(directory: File?)
}

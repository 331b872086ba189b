/*
 * Frees space in a log directory by clearing its oldest entry while the directory totals 50 MiB or
 * more, or the volume has under 100 MiB free. After each removal it re-checks both conditions.
 */
package com.hihonor.hm.logger.printer.strategy.disk.cleaner

import com.hihonor.hm.logger.util.FileUtils

import java.io.File

/**
 * 空间清理器
 * 当目录总大小达到 DEFAULT_THRESHOLD，或剩余空间不足 MIN_SPACE_ENOUGH 时，
 * 清除最老的文件，然后重新检查
 */
class SpaceFileCleaner : AbsFileCleaner() {

    companion object {
        const val DEFAULT_THRESHOLD = 50 * 1024 * 1024L // 50M
    }

    override fun clean(dir: File?) {
        if (dir!!.isFile) return
        val fsUtils = FileUtils
        val size: Long = fsUtils.getTotalSize(dir)
        if (size < DEFAULT_THRESHOLD && fsUtils.hasEnoughSpace(dir, MIN_SPACE_ENOUGH)) {
            return
        }
        val temp = fsUtils.getOldestFile(dir, "HMLog", "SysLog")
        temp?.let { fsUtils.clearDirectory(it) }
        // Recurses only when something was found and the total actually shrank, so a clear that
        // frees nothing cannot loop forever.
        if (temp != null && fsUtils.getTotalSize(dir) < size) clean(dir)
    }
}

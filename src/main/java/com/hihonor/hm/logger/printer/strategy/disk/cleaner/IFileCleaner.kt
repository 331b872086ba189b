package com.hihonor.hm.logger.printer.strategy.disk.cleaner

import java.io.File

/**
 * 文件清理器
 */
interface IFileCleaner {

    /**
     * 文件清理操作
     *
     * @param dir 目标文件目录
     */
    fun clean(dir: File?)
}

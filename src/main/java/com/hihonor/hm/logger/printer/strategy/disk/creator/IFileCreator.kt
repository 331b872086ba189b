package com.hihonor.hm.logger.printer.strategy.disk.creator

import java.io.File
import java.io.IOException

/**
 * 日志文件创建器
 */
interface IFileCreator {

    /**
     * 获取日志日期根路径
     * 子类可以根据策略创建不同的日期文件夹
     *
     * @param logRootDir 日志根路径
     * @return 日志日期根路径，在日志根路径之下
     */
    fun getDateDir(logRootDir: File): File

    /**
     * 确定需要写入的日志文件
     *
     * @param folder 已是最终路径
     * @return 日志文件
     */
    @Throws(IOException::class)
    fun getLogFile(folder: File?): File?

    /**
     * 是否需要新建本地文件
     *
     * @param latest 当前正在操作的文件，可能不存在
     * @return true: 需要创建或切换新文件 false: 继续使用已有文件
     */
    fun needNewFile(latest: File?): Boolean
}

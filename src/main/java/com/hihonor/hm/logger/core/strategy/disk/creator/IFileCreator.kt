package com.hihonor.hm.logger.core.strategy.disk.creator

import java.io.File

/**
 * 日志文件创建器
 */
interface IFileCreator {
    /**
     * 在日志根路径下创建本次使用的日志目录
     */
    fun createDir(logRootDir: File): File

    /**
     * 确定需要写入的日志文件
     */
    fun getLogFile(fileDir: File?): File?

    /**
     * 是否需要新建日志目录
     *
     * @param oldDir 当前正在使用的目录，可能为空
     */
    fun shouldCreateDir(oldDir: File?): Boolean
}

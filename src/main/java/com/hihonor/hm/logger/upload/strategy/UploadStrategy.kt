package com.hihonor.hm.logger.upload.strategy

import java.io.File

/**
 * 日志上传策略：磁盘日志切换目录后，旧目录经此上传
 */
interface UploadStrategy {
    /**
     * 上传日志目录或文件
     */
    fun upload(vararg logDirs: File)

    /**
     * 上传前把系统日志写入该目录
     */
    fun writeSystemLog(logDirs: File)
}

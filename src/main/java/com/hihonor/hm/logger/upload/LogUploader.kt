package com.hihonor.hm.logger.upload

import java.io.File

/**
 * 把一个日志压缩包上传到服务端
 */
interface LogUploader {
    /**
     * @param isAuto 是否是自动（非用户触发）上传
     * @return 是否上传成功
     */
    suspend fun upload(file: File, isAuto: Boolean): Boolean?

    interface Factory {
        fun newUploader(): LogUploader
    }
}

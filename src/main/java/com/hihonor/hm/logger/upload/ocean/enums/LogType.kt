package com.hihonor.hm.logger.upload.ocean.enums

/**
 * 日志类型，value 为上传参数 logType 的取值
 */
enum class LogType(val value: Int) {
    Beta(1)
}

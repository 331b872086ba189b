/*
 * Holds the last stdout and stderr lines LogReaderThread read, and a shared log path.
 */
package com.hihonor.hm.logger.crossApplication

class CatchOtherLogConfig {
    var stdout: String? = null

    var stderr: String? = null

    /**
     * 日志级别
     */
    enum class Level {
        /** 信息级别  */
        I,

        /** 错误级别  */
        E,

        /** 警告级别  */
        W,

        /** 调试级别  */
        D;
    }

    /**
     * SAVE_LOG_PATH throws if read before it is assigned.
     */
    companion object {
        /**
         * 设置的保存日志文件位置
         */
        lateinit var SAVE_LOG_PATH: String
    }
}

/*
 * Reads lines from stdout and stderr readers on its own thread into the shared config, touching
 * the save path per line, until both are exhausted or an IOException ends run.
 */
package com.hihonor.hm.logger.crossApplication

import java.io.BufferedReader
import java.io.IOException

/**
 * @desc 用于读取标准输出和错误输出的日志
 */
class LogReaderThread(
    private val readStdout: BufferedReader,
    private val readStderr: BufferedReader,
    private val config: CatchOtherLogConfig
) : Thread() {
    override fun run() {
        try {
            // Because || short-circuits, stderr is read only once stdout returns null, so stdout
            // is fully drained first.
            while (readStdout.readLine().also { config.stdout = it } != null || (readStderr.readLine()
                    .also { config.stderr = it }) != null
            ) {
                if (config.stdout != null) {
                    config.stdout
                    // 读取日志保存路径，未设置时抛出异常
                    CatchOtherLogConfig.SAVE_LOG_PATH
                } else if (config.stderr != null) {
                    config.stderr
                    CatchOtherLogConfig.SAVE_LOG_PATH
                }
            }
        } catch (e: IOException) {
            return
        }
    }

}

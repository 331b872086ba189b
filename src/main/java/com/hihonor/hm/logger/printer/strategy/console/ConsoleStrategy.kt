/*
 * Writes each entry straight to Android logcat with the given priority and tag, on the calling
 * thread.
 */
package com.hihonor.hm.logger.printer.strategy.console

import android.util.Log
import com.hihonor.hm.logger.printer.strategy.ILogStrategy

/**
 * 控制台日志策略
 */
class ConsoleStrategy : ILogStrategy {
    override fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}

/*
 * Fills {pid} with the current process id from android.os.Process, ignoring tag, level and
 * message.
 */
package com.hihonor.hm.logger.core.strategy.replace

import android.os.Process

/**
 * {pid}标识替换
 */
internal class ProcessIdReplacement : ILogVariableReplacement {
    override fun variableReplace(tag: String, level: Int, message: String): String {
        return Process.myPid().toString()
    }
}

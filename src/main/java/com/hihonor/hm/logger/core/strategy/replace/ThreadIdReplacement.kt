/*
 * Fills {tid} with the id of the thread that formats the log line.
 */
package com.hihonor.hm.logger.core.strategy.replace

/**
 * {tid}标识替换
 */
internal class ThreadIdReplacement : ILogVariableReplacement {
    override fun variableReplace(tag: String, level: Int, message: String): String {
        return Thread.currentThread().id.toString()
    }
}

/*
 * Implementations compute the value from one entry's tag, level and message.
 */
package com.hihonor.hm.logger.core.strategy.replace

/**
 * 日志格式中一个变量（如 {tag}、{tid}）的取值
 */
interface ILogVariableReplacement {
    fun variableReplace(tag: String, level: Int, message: String): String
}

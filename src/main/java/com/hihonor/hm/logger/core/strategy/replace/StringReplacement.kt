/*
 * Always returns the fixed text it was built with, ignoring tag, level and message.
 */
package com.hihonor.hm.logger.core.strategy.replace

/**
 * 静态字符串替换
 */
internal class StringReplacement(private val resultStr: String) : ILogVariableReplacement {
    override fun variableReplace(tag: String, level: Int, message: String): String {
        return resultStr
    }
}

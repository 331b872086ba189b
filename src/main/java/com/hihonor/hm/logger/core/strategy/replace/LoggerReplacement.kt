/*
 * Fills {logger} with the package name of LogConfigManager's context, or an empty string when it
 * is null.
 */
package com.hihonor.hm.logger.core.strategy.replace

import com.hihonor.hm.logger.core.config.LogConfigManager

/**
 * {logger}标识替换
 */
internal class LoggerReplacement : ILogVariableReplacement {
    override fun variableReplace(tag: String, level: Int, message: String): String {
        return LogConfigManager.mContext?.packageName ?: ""
    }
}

package com.hihonor.hm.logger.core.strategy.format

import org.json.JSONObject

/**
 *日志格式化/替换处理
 */
class LogFormatter(private val config: LogFormatterConfig) {
    /**
     *格式化日志
     */
    fun formatLog(level: Int, tag: String, message: String): String {
        // An unknown formatMode yields the bare "{message}" template, so the line still carries
        // the message.
        var log = config.formatMap[config.formatMode]?.variableReplace(tag, level, message)
            ?: "{message}"
        //分步处理格式化所传入的字段
        config.variableReplacementMap.forEach { entry ->
            log = log.replace(
                "{${entry.key}}",
                entry.value.variableReplace(tag, level, message)
            )
        }
        val levelName = config.levelReplacementMap[level]?.variableReplace(tag, level, message)
            ?: level.toString()
        // The message is inserted last, so braces inside message text are never expanded as
        // variables. In json mode it is escaped as a JSON string's content.
        return log.replace("{tag}", tag).replace("{level}", levelName)
            .replace(
                "{message}",
                if (config.formatMode == "json") JSONObject.quote(message).removeSurrounding("\"") else message
            )
    }

}

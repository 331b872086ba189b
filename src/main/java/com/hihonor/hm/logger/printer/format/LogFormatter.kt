/*
 * Turns a level and a message into one line by filling a named template from LogFormatterConfig.
 * It picks the template for the current mode and inserts the message. Then it applies each
 * variable replacement, followed by the timestamp and the level label. The config is fixed at
 * construction, with null giving the defaults; only the mode changes later, through setMode.
 */
package com.hihonor.hm.logger.printer.format

import java.text.SimpleDateFormat
import java.util.Date

class LogFormatter private constructor(config: LogFormatterConfig?) {
    private var mode = "concise"
    private val _formatConfig: LogFormatterConfig

    /**
     * An unknown mode falls back to a template of just {message}; the default mode, concise, gives
     * "[INFO]: hello" for Log.INFO.
     */
    fun format(level: Int, message: String): String {
        // 使用选定的格式和变量替换规则进行日志格式化
        val format = _formatConfig.formats[mode]?.format ?: "{message}"
        // The message goes in first, so placeholders such as {level} written inside the message
        // are also replaced by the later steps.
        var result = format.replace("{message}", message)

        for (variable in _formatConfig.variableReplacements.entries) {
            val name = variable.key
            val replacement = variable.value
            // With the default config, {timestamp} becomes the pattern text yyyy-MM-dd
            // HH:mm:ss.SSS, which the next step swaps for the current time.
            result = result.replace("{$name}", replacement.replacement)
        }

        // 替换时间戳
        val timestampFormat = _formatConfig.variableReplacements["timestamp"]?.replacement
            ?: "yyyy-MM-dd HH:mm:ss.SSS"
        // A new SimpleDateFormat is built on every call, using the default locale and time zone.
        val timestamp = SimpleDateFormat(timestampFormat).format(Date())
        result = result.replace(timestampFormat, timestamp)

        // 替换日志级别，无标签时使用级别数值
        val levelLabel = _formatConfig.levelLabels[level]?.label ?: level.toString()
        result = result.replace("{level}", levelLabel)

        return result
    }

    fun setMode(mode: String) {
        this.mode = mode
    }

    class Builder {
        private var config: LogFormatterConfig? = null

        fun setConfig(config: LogFormatterConfig): Builder {
            this.config = config
            return this
        }

        fun build(): LogFormatter {
            return LogFormatter(config)
        }

    }

    /**
     * 初始化配置存储
     *
     * @param config null支持默认
     */
    init {
        _formatConfig = config ?: LogFormatterConfig()
    }
}

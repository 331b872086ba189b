/*
 * Holds the mutable tables LogFormatter reads: templates by mode name, placeholder replacements by
 * variable name, and labels by Android log level, each prefilled with defaults.
 */
package com.hihonor.hm.logger.printer.format

import android.util.Log

import kotlin.collections.mutableMapOf

/**
 * A LogFormatter keeps this instance itself, so later changes to these maps affect its output.
 */
data class LogFormatterConfig(
    val formats: MutableMap<String, LogFormat> = mutableMapOf(
        "concise" to LogFormat("concise", "{level}: {message}"),
        "detailed" to LogFormat(
            "detailed",
            "{timestamp} {level} {thread} - {logger} - {message}"
        ),
        "json" to LogFormat(
            "json",
            "{\"timestamp\": \"{timestamp}\", \"level\": \"{level}\", \"message\": \"{message}\"}"
        ),
    ), // 格式模板存储

    val variableReplacements: MutableMap<String, LogVariableReplacement> = mutableMapOf(
        "timestamp" to LogVariableReplacement("timestamp", "yyyy-MM-dd HH:mm:ss.SSS"),
        "thread" to LogVariableReplacement("thread", "{thread_name}"),
        "logger" to LogVariableReplacement("logger", "{name}s")
    ), // 变量替换规则存储

    val levelLabels: MutableMap<Int, LevelLabel> = mutableMapOf(
        Log.VERBOSE to LevelLabel(Log.VERBOSE, "[VERBOSE]"),
        Log.DEBUG to LevelLabel(Log.DEBUG, "[DEBUG]"),
        Log.INFO to LevelLabel(Log.INFO, "[INFO]"),
        Log.WARN to LevelLabel(Log.WARN, "[WARN]"),
        Log.ERROR to LevelLabel(Log.ERROR, "[ERROR]"),
        Log.ASSERT to LevelLabel(Log.ASSERT, "[ASSERT]")
    )
) {

    /**
     * An existing name is overwritten, and the name can then be selected through
     * LogFormatter.setMode.
     */
    fun addFormat(name: String, format: String) {
        formats[name] = LogFormat(name, format)
    }
}

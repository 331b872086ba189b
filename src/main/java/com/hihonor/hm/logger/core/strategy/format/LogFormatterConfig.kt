/*
 * Collects what LogFormatter applies: one template per format mode, one replacement per {variable}
 * name, and one label per log level. The Builder gathers the caller's entries, and build() passes
 * it to the private constructor. The constructor's init installs the built-in defaults first and
 * then merges the caller's maps over them, so a caller entry with an existing key wins. If no mode
 * was set, "concise" is used.
 */
package com.hihonor.hm.logger.core.strategy.format

import android.util.Log
import com.hihonor.hm.logger.core.strategy.replace.ILogVariableReplacement
import com.hihonor.hm.logger.core.strategy.replace.LoggerReplacement
import com.hihonor.hm.logger.core.strategy.replace.ProcessIdReplacement
import com.hihonor.hm.logger.core.strategy.replace.StringReplacement
import com.hihonor.hm.logger.core.strategy.replace.ThreadIdReplacement
import com.hihonor.hm.logger.core.strategy.replace.TimestampReplacement

/**
 *日志格式化配置
 */
class LogFormatterConfig private constructor(builder: Builder) {
    internal val formatMode: String
    internal val formatMap: HashMap<String, ILogVariableReplacement>
    internal val variableReplacementMap: HashMap<String, ILogVariableReplacement>
    internal val levelReplacementMap: HashMap<Int, ILogVariableReplacement>
    init {
        formatMode = builder.formatMode ?: "concise"
        // Placeholders are variable names in braces; the json template puts every value inside
        // quotes, and LogFormatter escapes only the message.
        formatMap = hashMapOf(
            "concise" to StringReplacement("{level}: {message}"),
            "detail" to StringReplacement("{timestamp} {pid}-{tid} {tag} | {logger} | {level}: {message}"),
            "json" to StringReplacement("{\"timestamp\": \"{timestamp}\", \"pid\": \"{pid}\", \"tid\": \"{tid}\", \"tag\": \"{tag}\", \"level\": \"{level}\", \"message\": \"{message}\"}")
        )
        // Keys carry no braces; LogFormatter adds them. Each replacement is called once per
        // formatted line, so timestamp and thread id reflect the moment of formatting.
        variableReplacementMap = hashMapOf(
            "timestamp" to TimestampReplacement(),
            "pid" to ProcessIdReplacement(),
            "tid" to ThreadIdReplacement(),
            "logger" to LoggerReplacement(),
        )
        // Keyed by android.util.Log priority constants; a level with no entry is printed as its
        // number.
        levelReplacementMap = hashMapOf(
            Log.VERBOSE to StringReplacement("[VERBOSE]"),
            Log.DEBUG to StringReplacement("[DEBUG]"),
            Log.INFO to StringReplacement("[INFO]"),
            Log.WARN to StringReplacement("[WARN]"),
            Log.ERROR to StringReplacement("[ERROR]"),
            Log.ASSERT to StringReplacement("[ASSERT]")
        )
        // Merged after the defaults so caller entries override them; for example
        // addFormat("concise", "{message}") drops the level prefix from concise output.
        formatMap.putAll(builder.customFormatMap)
        variableReplacementMap.putAll(builder.variableReplacementMap)
        levelReplacementMap.putAll(builder.levelReplacementMap)
    }

    companion object {
        private const val TAG = "LogFormatterConfig"
        private const val LOG_CONFIG_NAME = "logger-kit.properties"
        private const val FORMATS_CONFIG_NAME = "formats"
        private const val VARIABLE_REPLACEMENTS_CONFIG_NAME = "variableReplacements"
        private const val LEVEL_LABELS_CONFIG_NAME = "levelLabels"
    }

    /**
     * Builder class to make instantiating this class easier.
     */
    class Builder {
        /**
         *获取日志主题日志规划格式
         */
        internal var formatMode: String? = null
        /**
         * Filled by the add methods; adding the same key twice keeps only the last value.
         */
        internal var customFormatMap: HashMap<String, ILogVariableReplacement> = HashMap()
        internal var variableReplacementMap: HashMap<String, ILogVariableReplacement> = HashMap()
        internal var levelReplacementMap: HashMap<Int, ILogVariableReplacement> = HashMap()

        /**
         * 设置日志格式化模板
         */
        fun setFormatMode(formatMode: String): Builder {
            // Not checked against known modes; an unknown mode makes LogFormatter fall back to the
            // bare message.
            this.formatMode = formatMode
            return this
        }

        /**
         * 添加自定义日志格式化模版
         */
        fun addFormat(formatMode: String, customFormat: String): Builder {
            customFormatMap[formatMode] = StringReplacement(customFormat)
            return this
        }

        /**
         * 添加自定义等级变量替换
         */
        fun addLevelReplacement(level: Int, levelLabel: String): Builder {
            levelReplacementMap[level] = StringReplacement(levelLabel)
            return this
        }

        /**
         * 添加自定义按变量替换
         */
        fun addVariableReplacementMap(variable: String, variableReplacement: String): Builder {
            // A custom entry named tag, level or message is substituted before LogFormatter's own
            // handling of those placeholders, so it takes their place.
            variableReplacementMap[variable] = StringReplacement(variableReplacement)
            return this
        }

        /**
         * 添加自定义日志格式化模版
         */
        fun addFormat(formatMode: String, customFormat: ILogVariableReplacement): Builder {
            // Unlike the String overload, this replacement receives tag, level and message on
            // every call and can compute its text per log line.
            customFormatMap[formatMode] = customFormat
            return this
        }

        /**
         * 添加自定义等级变量替换
         */
        fun addLevelReplacement(level: Int, levelReplacement: ILogVariableReplacement): Builder {
            levelReplacementMap[level] = levelReplacement
            return this
        }

        /**
         * 添加自定义按变量替换
         */
        fun addVariableReplacementMap(
            variable: String,
            variableReplacement: ILogVariableReplacement
        ): Builder {
            variableReplacementMap[variable] = variableReplacement
            return this
        }

        /**
         * 构造日志格式化配置
         */
        fun build(): LogFormatterConfig = LogFormatterConfig(this)
    }        
}

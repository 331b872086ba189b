package com.hihonor.hm.logger.core.strategy.console

import android.util.Log

import com.hihonor.hm.logger.core.strategy.ILogStrategy
import com.hihonor.hm.logger.core.strategy.format.LogFormatter

/**
 * LogCat 输出策略，使用 [android.util.Log] 输出日志。
 *
 * 通过 [Builder] 构造实例。
 *
 * @property formatter 自定义的日志格式处理器，若为空或格式化结果为空则输出原始消息
 */
class ConsoleStrategy private constructor(builder: Builder) : ILogStrategy {
    private var formatter: LogFormatter? = builder.formatter

    /**
     * Log 打印核心方法
     *
     * @param priority 日志优先级
     * @param tag 日志 TAG
     * @param message 日志消息
     * @param tr 日志异常（null 表示不打印异常信息）
     */
    override fun log(priority: Int, tag: String, message: String, tr: Throwable?) {
        // A null formatter, or a null result from formatLog, falls back to the unformatted
        // message.
        var realMsg = formatter?.formatLog(priority, tag, message) ?: message
        realMsg = if (tr != null) {
            val stackTraceStr = Log.getStackTraceString(tr)
            "$realMsg\n$stackTraceStr"
        } else {
            realMsg
        }
        // Log.println takes no Throwable, so the stack trace is carried inside the message text
        // after a newline.
        Log.println(priority, tag, realMsg)
    }


    /**
     * [ConsoleStrategy] builder
     */
    class Builder {
        internal var formatter: LogFormatter? = null
        fun setFormatter(formatter: LogFormatter) = apply { this.formatter = formatter }
        fun build() = ConsoleStrategy(this)
    }
}

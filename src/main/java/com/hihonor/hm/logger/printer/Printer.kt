/*
 * Sends each log call through a fixed pipeline: a level filter, a tag rewrite, message formatting,
 * optional desensitizing, and appending the throwable's stack trace. The result then goes to every
 * registered strategy. Instances come only from the nested Builder, which keeps at most one
 * strategy per class and passes its settings to the private constructor.
 */
package com.hihonor.hm.logger.printer

import android.util.Log

import com.hihonor.hm.logger.printer.desensitize.DesensitizedConverter
import com.hihonor.hm.logger.printer.format.LogFormatter
import com.hihonor.hm.logger.printer.strategy.ILogStrategy
import com.hihonor.hm.logger.printer.tagModify.TagModifier

class Printer private constructor(
    strategies: ArrayList<ILogStrategy>,
    tagModifier: TagModifier,
    logFormatter: LogFormatter,
    desensitizedConverter: DesensitizedConverter,
    desensitizeEnabled: Boolean,
    minLevel: Int
) : IPrinter {

    @Volatile
    private var strategies: ArrayList<ILogStrategy>

    @Volatile
    private var tagModifier: TagModifier

    @Volatile
    private var formatter: LogFormatter

    @Volatile
    private var desensitizedConverter: DesensitizedConverter

    @Volatile
    private var desensitizeEnabled: Boolean

    @Volatile
    private var minLevel: Int

    init {
        this.strategies = strategies
        this.tagModifier = tagModifier
        this.formatter = logFormatter
        this.desensitizedConverter = desensitizedConverter
        this.desensitizeEnabled = desensitizeEnabled
        this.minLevel = minLevel
    }

    fun log(level: Int, tag: String?, msg: String?, throwable: Throwable?) {
        // Levels below minLevel are dropped; with the Builder default Log.VERBOSE (2), every
        // standard Android level passes.
        if (level >= minLevel) {
            // A null tag becomes NO_TAG before the modifier sees it, and the Builder's default
            // modifier returns it unchanged.
            val tag = tagModifier.modifyTag(tag ?: "NO_TAG")
            var msg = formatter.format(level, msg ?: "")
            // Desensitizing runs after formatting, so the level label and template text are masked
            // too; Builder.build passes false here.
            msg = if (desensitizeEnabled) desensitizedConverter.convert(msg) else msg
            // The stack trace is appended after desensitizing, so it is never masked.
            msg =
                throwable?.let {
                    "$msg" + "\n" + Log.getStackTraceString(throwable)
                } ?: msg

            // Every strategy gets the same tag and message, in the order of the HashMap values
            // copied at build time.
            for (logStrategy in strategies) {
                logStrategy.log(level, tag, msg)
            }
        }
    }

    companion object

    class Builder {
        private var strategyMap = HashMap<String, ILogStrategy>(4)
        private var tagModifier: TagModifier = object : TagModifier {
            override fun modifyTag(tag: String): String {
                return tag
            }
        }
        private var formatter = LogFormatter.Builder().build()
        private var desensitizedConverter = DesensitizedConverter()
        private var minLevel = Log.VERBOSE

        fun addStrategy(strategy: ILogStrategy): Builder {
            // Keyed by class name, so adding a second strategy of the same class replaces the
            // first.
            strategyMap[strategy.javaClass.name] = strategy
            return this
        }

        /**
         * The strategies are copied into a new list, so strategies added to the Builder later do
         * not reach this printer.
         */
        fun build(): Printer {
            return Printer(
                ArrayList(strategyMap.values),
                tagModifier,
                formatter,
                desensitizedConverter,
                false,
                minLevel
            )
        }

        fun setLogFormatter(logFormatter: LogFormatter): Builder {
            this.formatter = logFormatter
            return this
        }
    }
}

/*
 * Maps an Android log priority to a subdirectory name by searching the Priority enum in order.
 * Unknown values fall back to "DEFAULT", and 99 maps to "TOMBSTONES".
 */
package com.hihonor.hm.logger.printer.strategy.disk.classifier

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * 按日志优先级分类的目录分类器
 */
internal class PriorityClassifier : ILogDirClassifier {
    override fun classify(priority: Int, tag: String): String {
        return Priority.getByPriority(priority).categoryName
    }

    private enum class Priority(
        val priority: Int,
        val categoryName: String,
    ) {
        DEFAULT(0, "DEFAULT"),
        VERBOSE(Log.VERBOSE, "VERBOSE"),
        DEBUG(Log.DEBUG, "DEBUG"),
        INFO(Log.INFO, "INFO"),
        WARN(Log.WARN, "WARN"),
        ERROR(Log.ERROR, "ERROR"),
        ASSERT(Log.ASSERT, "ASSERT"),
        CRASH(99, "TOMBSTONES");

        companion object {
            @JvmStatic
            fun getByPriority(priority: Int): Priority {
                // The first match wins. For example, Log.WARN matches WARN, so "WARN" is returned,
                // while 42 matches nothing and gives DEFAULT.
                for (p in values()) {
                    if (p.priority == priority) return p
                }
                return DEFAULT
            }
        }
    }
}

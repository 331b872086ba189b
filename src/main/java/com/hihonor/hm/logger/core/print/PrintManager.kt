/*
 * Sends one log call through a pipeline: the tag, or NO_TAG when it is null, may be rewritten by
 * the configured tag modifier, then each configured filter may drop the entry, and every
 * configured strategy then writes it. The modifier, filters and strategies are read again from
 * LogConfigManager on every call.
 */
package com.hihonor.hm.logger.core.print

import android.util.Log
import com.hihonor.hm.logger.core.config.LogConfigManager
import com.hihonor.hm.logger.core.print.filter.ILogFilter
import com.hihonor.hm.logger.core.print.tagModify.TagModifier
import com.hihonor.hm.logger.core.strategy.ILogStrategy

/**
 * 打印类
 *
 */
internal object PrintManager {

    /**
     * 记录日志
     * 修改标签 -> 过滤打印 -> 按策略输出
     *
     * @param priority 日志等级
     * @param tag      标签
     * @param message  消息
     * @param tr       异常
     */
    fun log(priority: Int, tag: String?, message: String?, tr: Throwable?) {
        try {
            // 修改标签
            val modifiedTag = LogConfigManager.tagModifier?.modify(tag ?: DEFAULT_TAG)
                ?: (tag ?: DEFAULT_TAG)
            // 日志筛选
            for (entry in LogConfigManager.logFilters) {
                if (entry.value.isFilter(priority, modifiedTag, message ?: "", tr)) {
                    // A single filter returning true drops the entry before any strategy sees it.
                    return
                }
            }
            // 物理打印记录日志
            for (entry in LogConfigManager.logStrategies) {
                entry.value.log(priority, modifiedTag, message ?: "", tr)
            }
        } catch (e: Exception) {
            // Exceptions from the modifier, a filter or a strategy are logged and swallowed here,
            // so they do not reach the caller of log.
            Log.e("PrintManager", "log error", e)
            e.printStackTrace()
        }
    }

    /**
     * 默认标签
     */
    private const val DEFAULT_TAG = "NO_TAG"
}

/*
 * Drops entries below the set level, e.g. threshold 4 drops 3 but keeps 4.
 */
package com.hihonor.hm.logger.core.print.filter

/**
 * LogPriorityFilter 等级过滤
 *
 * @property priority 日志等级
 */
class LogPriorityFilter(val priority: Int) : ILogFilter {

    override fun isFilter(priority: Int, tag: String, message: String, tr: Throwable?): Boolean {
        return priority < this.priority
    }
}

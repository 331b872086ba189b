/*
 * Drops entries whose tag, after any tag modification, exactly matches a list entry.
 */
package com.hihonor.hm.logger.core.print.filter

/**
 * LogTagFilter 标签过滤
 *
 * @property filterTagList 过滤标签列表
 */
class LogTagFilter(val filterTagList: List<String>) : ILogFilter {

    override fun isFilter(priority: Int, tag: String, message: String, tr: Throwable?): Boolean {
        return filterTagList.contains(tag)
    }
}

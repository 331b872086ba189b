package com.hihonor.hm.logger.core.print.filter

/**
 * 日志筛选器
 */
interface ILogFilter {
    /**
     * @return true: 丢弃这条日志，不交给任何打印策略
     */
    fun isFilter(priority: Int, tag: String, message: String, tr: Throwable?): Boolean
}

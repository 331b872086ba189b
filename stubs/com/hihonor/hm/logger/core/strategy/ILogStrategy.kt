// Stand-in for the log library's strategy interface (com.hihonor.hm.logger.core.strategy), not in
// the sources: what ConsoleStrategy and DiskStrategy implement and PrintManager calls.
package com.hihonor.hm.logger.core.strategy

/**
 * 日志打印策略（控制台、磁盘等）
 */
interface ILogStrategy {
    fun log(priority: Int, tag: String, message: String, tr: Throwable?)
}

package com.hihonor.hm.logger.printer.strategy

/**
 * 日志写入策略接口
 *
 * 实现此接口以添加自定义日志输出位置（如控制台、文件）
 */
interface ILogStrategy {
    /**
     * 写入日志
     * @param priority 日志优先级（Log.DEBUG etc.）
     * @param tag 日志标签
     * @param message 日志消息
     */
    fun log(priority: Int, tag: String, message: String)
}

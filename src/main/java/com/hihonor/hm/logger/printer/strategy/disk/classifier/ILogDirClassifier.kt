package com.hihonor.hm.logger.printer.strategy.disk.classifier

/**
 * 日志目录分类器接口
 */
interface ILogDirClassifier {
    /**
     * 分类日志
     * @param priority 日志优先级
     * @param tag 日志标签
     * @return 子目录名称
     */
    fun classify(priority: Int, tag: String): String
}

/*
 * Maps a log's priority and tag to a subdirectory name for disk storage.
 */
package com.hihonor.hm.logger.core.strategy.disk.classifier

/**
 * 日志目录分类器
 */
interface ILogDirClassifier {

    /**
     * 根据日志打印相关属性生成目录名
     *
     * @return 目录名
     */
    fun classify(priority: Int, tag: String): String {
        return ""
    }
}

/*
 * Builds and sends the log collection report. LogCollectInfoBuilder collects file count, collect
 * amount, creator type and cleaner type through chained setters, and build turns them into an
 * ordered map. reportLogCollectInfo wraps that map in a ReportEvent with a fixed event id and name
 * and hands it to ReportManager. Fields that were never set keep their defaults of 0 or an empty
 * string.
 */
package com.hihonor.hm.logger.core.report

import com.hihonor.hm.common.report.ReportEvent
import com.hihonor.hm.logger.api.report.ReportManager

/**
 * CollectReportHelper日志采集上报管理类
 */
internal object CollectReportHelper {

    /**
     * 日志文件数量
     */
    private const val EVENT_DATA_LOG_FILE_COUNT = "logFileCount"

    /**
     * 日志采集数量
     */
    private const val EVENT_DATA_COLLECT_AMOUNT = "collectAmount"

    /**
     * 日志创建类型
     */
    private const val EVENT_DATA_LOG_CREATOR_TYPE = "logCreatorType"

    /**
     * 日志清理类型
     */
    private const val EVENT_DATA_LOG_CLEANER_TYPE = "logCleanerType"

    /**
     * 组件版本
     */
    private const val EVENT_DATA_COMPONENT_VERSION = "componentVersion"

    /**
     * 日志组件日志采集信息上报 id
     */
    private const val EVENT_ID_LOG_COLLECT_INFO = "885603030001"

    /**
     * 日志组件日志采集信息上报 名称
     */
    private const val EVENT_NAME_LOG_COLLECT_INFO = "日志组件日志采集信息上报"

    /**
     * 日志组件日志采集信息上报
     *
     * @param eventData 事件数据
     */
    fun reportLogCollectInfo(eventData: LinkedHashMap<String, Any>) {
        // The event carries the map as passed, and nothing here checks its keys, so any map is
        // reported, not only one from build.
        val reportEvent = ReportEvent(
            EVENT_ID_LOG_COLLECT_INFO, EVENT_NAME_LOG_COLLECT_INFO, eventData
        )
        // Delivery and its failures are left to ReportManager, and this method returns no outcome.
        ReportManager.onEvent(reportEvent)
    }

    /**
     * 日志组件日志采集信息上传
     *
     * @property logFileCount 日志文件数量
     * @property collectAmount 日志采集数量
     * @property logCreatorType 日志创建类型
     * @property logCleanerType 日志清理类型
     */
    class LogCollectInfoBuilder {

        /**
         * 日志文件数量
         */
        private var logFileCount = 0

        /**
         * 日志采集数量
         */
        private var collectAmount = 0

        /**
         * 日志创建类型
         */
        private var logCreatorType = ""

        /**
         * 日志清理类型
         */
        private var logCleanerType = ""

        /**
         * 创建
         *
         * @return 事件数据
         */
        fun build(): LinkedHashMap<String, Any> {
            // LinkedHashMap keeps insertion order, so the keys reach the report in the order they
            // are put below.
            val eventData = LinkedHashMap<String, Any>()
            eventData[EVENT_DATA_LOG_FILE_COUNT] = logFileCount
            eventData[EVENT_DATA_COLLECT_AMOUNT] = collectAmount
            eventData[EVENT_DATA_LOG_CREATOR_TYPE] = logCreatorType
            eventData[EVENT_DATA_LOG_CLEANER_TYPE] = logCleanerType
            // The component version is a fixed string, not a builder field, so callers cannot set
            // it.
            eventData[EVENT_DATA_COMPONENT_VERSION] = "1.8.2.1"
            return eventData
        }

        /**
         * 设置日志文件数量
         *
         * @param logFileCount 日志文件数量
         * @return 构建者本身
         */
        fun setLogFileCount(logFileCount: Int): LogCollectInfoBuilder {
            // Each setter stores the value and returns the same builder for chaining, e.g.
            // LogCollectInfoBuilder().setLogFileCount(3).setCollectAmount(120).build(), and a
            // repeated call overwrites the earlier value.
            this.logFileCount = logFileCount
            return this
        }

        /**
         * 设置采集数量
         *
         * @param collectAmount 日志采集数量
         * @return 构建者本身
         */
        fun setCollectAmount(collectAmount: Int): LogCollectInfoBuilder {
            this.collectAmount = collectAmount
            return this
        }

        /**
         * 设置创建者类型
         *
         * @param logCreatorType 日志创建类型
         * @return 构建者本身
         */
        fun setLogCreatorType(logCreatorType: String): LogCollectInfoBuilder {
            this.logCreatorType = logCreatorType
            return this
        }

        /**
         * 设置清理者类型
         *
         * @param logCleanerType 日志清理类型
         * @return 构建者本身
         */
        fun setLogCleanerType(logCleanerType: String): LogCollectInfoBuilder {
            this.logCleanerType = logCleanerType
            return this
        }
    }
}

/*
 * Gathers logging and disk-write statistics in atomic counters and reports them once a minute on a
 * single scheduled thread. Callers feed it through the record methods. On each tick, if any
 * counter is non-zero, counts and delay totals are swapped to zero and sent as averages in a
 * ReportEvent, and then the peak queue depth is rebased to the current depth. start must run
 * before anything is reported, and stop shuts the thread down and clears every counter.
 */
package com.hihonor.hm.logger.core.report

import com.hihonor.hm.common.report.ReportEvent
import com.hihonor.hm.logger.api.report.ReportManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * ScheduledReportHelper日志统计周期上报管理类
 */
internal object ScheduledReportHelper {

    /**
     * 上报时间
     */
    private const val EVENT_DATA_REPORT_TIME = "reportTime"

    /**
     * 磁盘日志数量
     */
    private const val EVENT_DATA_DISK_LOG_COUNT = "diskLogCount"

    /**
     * 磁盘平均日志写入延迟
     */
    private const val EVENT_DATA_DISK_AVG_WRITE_DELAY = "diskAvgWriteDelay"

    /**
     * 磁盘日志队列最大深度
     */
    private const val EVENT_DATA_DISK_MAX_QUEUE_SIZE = "diskMaxQueueSize"

    /**
     * 日志数量
     */
    private const val EVENT_DATA_LOG_COUNT = "logCount"

    /**
     * 平均日志延迟
     */
    private const val EVENT_DATA_LOG_DELAY = "avgLogDelay"

    /**
     * 组件版本
     */
    private const val EVENT_DATA_COMPONENT_VERSION = "componentVersion"

    /**
     * 日志组件日志统计周期上报 id
     */
    private const val EVENT_ID_SCHEDULED_LOG_STATS = "885603010001"

    /**
     * 日志组件日志统计周期上报 名称
     */
    private const val EVENT_NAME_SCHEDULED_LOG_STATS = "日志打印数据周期上报"

    /**
     * 初始延迟
     */
    private const val INITIAL_DELAY = 0L

    /**
     * 默认周期
     */
    private const val PERIOD = 1L

    /**
     * 日志数量
     */
    private val logCount = AtomicInteger(0)

    /**
     * 日志总延迟
     */
    private val logDelay = AtomicLong(0)

    /**
     * 磁盘写入完成的日志数量
     */
    private val diskLogCount = AtomicInteger(0)

    /**
     * 磁盘日志总写入延迟
     */
    private val diskTotalWriteDelay = AtomicLong(0)

    /**
     * 磁盘日志队列当前深度
     */
    private val diskCurrQueueSize = AtomicInteger(0)

    /**
     * 磁盘日志队列最大深度
     */
    private val diskMaxQueueSize = AtomicInteger(0)

    /**
     * 上报线程池
     */
    @Volatile
    private var reportExecutor: ScheduledExecutorService? = null

    /**
     * 获取平均延迟
     *
     * @return 平均延迟时间
     */
    private fun getAvgDelay(count: Int, delay: Long): Long {
        // Integer average that rounds down and avoids division by zero, e.g. 3 entries with 10
        // total delay give 3, and 0 entries give 0.
        return if (count > 0) {
            delay / count
        } else {
            0L
        }
    }

    /**
     * 获取事件数据
     *
     * @return 事件数据
     */
    private fun getEventData(): LinkedHashMap<String, Any> {
        val eventData = LinkedHashMap<String, Any>()
        // nanoTime counts from an arbitrary origin, so this value orders reports within one
        // process but is not a wall-clock time.
        eventData[EVENT_DATA_REPORT_TIME] = java.lang.System.nanoTime().toString()
        // getAndSet reads and clears in one step, so records that arrive while the map is being
        // built are counted in the next period instead of being lost.
        val diskCount = diskLogCount.getAndSet(0)
        val diskDelay = diskTotalWriteDelay.getAndSet(0)
        val count = logCount.getAndSet(0)
        val delay = logDelay.getAndSet(0)
        eventData[EVENT_DATA_DISK_LOG_COUNT] = diskCount.toString()
        eventData[EVENT_DATA_DISK_AVG_WRITE_DELAY] = getAvgDelay(diskCount, diskDelay).toString()
        eventData[EVENT_DATA_DISK_MAX_QUEUE_SIZE] = diskMaxQueueSize.get().toString()
        eventData[EVENT_DATA_LOG_COUNT] = count.toString()
        eventData[EVENT_DATA_LOG_DELAY] = getAvgDelay(count, delay).toString()
        eventData[EVENT_DATA_COMPONENT_VERSION] = "1.8.2.1"
        return eventData
    }

    @Synchronized
    private fun getReportExecutor(): ScheduledExecutorService {
        // The executor is created lazily under the object lock. stop resets the field to null, so
        // a start after stop gets a fresh executor.
        var executor = reportExecutor
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor()
            reportExecutor = executor
        }
        return executor
    }

    /**
     * A period in which every counter is zero sends no event.
     */
    private fun isValidData(): Boolean {
        return (logCount.get() > 0 || logDelay.get() > 0 || diskLogCount.get() > 0
                || diskTotalWriteDelay.get() > 0 || diskCurrQueueSize.get() > 0 || diskMaxQueueSize.get() > 0)
    }

    @Synchronized
    private fun resetStats() {
        // Counts and delays are taken and cleared together when the event data is built.
        // Current queue depth is not cleared, because queued entries carry into the next period.
        // The next peak starts from the depth still pending.
        diskMaxQueueSize.set(diskCurrQueueSize.get())
    }

    private fun saveReportStats() {
        if (isValidData()) {
            val eventData = getEventData()
            val reportEvent = ReportEvent(
                EVENT_ID_SCHEDULED_LOG_STATS, EVENT_NAME_SCHEDULED_LOG_STATS, eventData
            )
            ReportManager.onEvent(reportEvent)
        }
    }

    /**
     * 记录磁盘日志添加
     */
    fun recordDiskLogAdd() {
        // A compare-and-set loop raises the peak so that concurrent adders cannot lower it. For
        // example, with peak 4 the depth goes to 5 and the CAS sets 5; if another thread has
        // already set 6, the loop rereads 6 and stops.
        val currSize = diskCurrQueueSize.addAndGet(1)
        var max = diskMaxQueueSize.get()
        while (currSize > max && !diskMaxQueueSize.compareAndSet(max, currSize)) {
            max = diskMaxQueueSize.get()
        }
    }

    /**
     * 记录磁盘日志完成
     *
     * @param writeDelay 写入延迟
     */
    fun recordDiskLogFinish(writeDelay: Long) {
        // The current depth stays accurate only if each finish follows exactly one
        // recordDiskLogAdd.
        diskLogCount.incrementAndGet()
        diskCurrQueueSize.decrementAndGet()
        diskTotalWriteDelay.addAndGet(writeDelay)
    }

    /**
     * 记录日志添加
     */
    fun recordLogAdd() {
        logCount.addAndGet(1)
    }

    /**
     * 记录日志延迟
     *
     * @param logDelay 日志延迟
     */
    fun recordLogDelay(logDelay: Long) {
        // The object name qualifies the field because the parameter shadows it.
        ScheduledReportHelper.logDelay.addAndGet(logDelay)
    }

    /**
     * 上报开启
     */
    fun start() {
        // The zero initial delay makes the first report run at once, and with a fixed delay each
        // next minute is counted from the end of the previous run.
        getReportExecutor().scheduleWithFixedDelay(
            {
                // 上报并重置
                saveReportStats()
                // This runs after sending, so the rebased peak applies to the next period.
                resetStats()
            },
            INITIAL_DELAY,
            PERIOD,
            TimeUnit.MINUTES
        )
    }

    /**
     * 上报停止
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun stop() {
        // 停止异步上报线程
        reportExecutor?.shutdownNow()
        // 等待任务执行完毕或超时
        reportExecutor?.awaitTermination(10, TimeUnit.SECONDS)
        // 清除数据
        logCount.set(0)
        logDelay.set(0)
        diskLogCount.set(0)
        diskTotalWriteDelay.set(0)
        diskCurrQueueSize.set(0)
        diskMaxQueueSize.set(0)
        // shutdownNow above interrupts a running report, and awaitTermination waits up to 10
        // seconds. Nulling the field lets the next start build a new executor.
        reportExecutor = null
    }
}

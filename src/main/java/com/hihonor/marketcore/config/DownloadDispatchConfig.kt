/*
 * Holds download scheduling settings in one mutable object, split into six nested groups. Each
 * field is a var with a default, so a new instance is complete before any field is assigned. @Keep
 * on the outer and nested classes keeps them from being removed or renamed by code shrinking.
 */
package com.hihonor.marketcore.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * 下载调度相关配置
 */
@Keep
class DownloadDispatchConfig {

    companion object{
        private const val TAG = "DownloadDispatchConfig"
    }
    /**
     * 慢速队列配置
     */
    var slowSpeedConfig: SlowSpeedConfig = SlowSpeedConfig()

    /**
     * 双向队列配置
     */
    var doubleDlConfig: DoubleDlConfig = DoubleDlConfig()

    /**
     * OkDownload 下载参数配置
     */
    var okDownloadDlConfig: OkDownloadDlConfig = OkDownloadDlConfig()

    /**
     * 拉活下载配置
     */
    var applyUnfreezeConfig: ApplyUnfreezeConfig = ApplyUnfreezeConfig()

    /**
     * 下载任务优先级
     */
    var dlPriorityConfig: DlPriorityConfig = DlPriorityConfig()

    /**
     * 预下载相关配置
     */
    var predownloadConfig: PredownloadConfig = PredownloadConfig()



    /**
     * The Int.MAX_VALUE default for the count limit is a value that an Int counter can never go
     * past.
     */
    @Keep
    class SlowSpeedConfig {
        // 触发慢速队列下载配置的平均下载速度
        var slowSpeedLimit: Long = 0L

        // 慢速限制次数
        var slowCountLimit: Int = Int.MAX_VALUE


    }

    @Keep
    class DoubleDlConfig {

        // 双向下载的优先级
        var doubleDlPriority: Int = 8


    }

    /**
     * The shift defaults work out to 1 shl 20 = 1,048,576 bytes for both flush and sync, which is
     * 128 times the 8192-byte read buffer.
     */
    @Keep
    class OkDownloadDlConfig {
        var checkEndOfStream: Boolean = false

        var hijackCheck: Boolean = false

        // block  下载失败后的最大重试次数
        var blockRetryCountMax: Int = 4

        // 默认read buffer 8k
        var readBufferSize: Int = 8192

        // 默认 flush 1M
        var flushBufferSize: Int = 1 shl 20

        // 默认 sync 1M
        var syncBufferSize: Int = 1 shl 20

        // 默认时间周期 1s
        var defaultSyncBufferInternalMillis: Int = 1000

        // 默认下载 thread priority : Process.THREAD_PRIORITY_BACKGROUND
        var dlThreadPriority: Int = 10

    }

    @Keep
    class ApplyUnfreezeConfig {

        /**
         * The default works out to 30 × 60 = 1800 seconds.
         */
        var maxRunTimeSecond: Long = TimeUnit.MINUTES.toSeconds(30L)

    }


    @Keep
    class DlPriorityConfig {

        /**
         * The defaults run from 0 for update apps up to 100 for reserve apps, and
         * doubleDlPriority's default of 8 equals innerAdAppPriority.
         */
        var updateAppPriority: Int = 0
        var reserveAppPriority: Int = 100
        var washAppPriority: Int = 90
        var cloneAppPriority: Int = 10

        var innerAdAppPriority: Int = 8
        var innerNormalAppPriority: Int = 5
        var sdkAdAppPriority: Int = 4
        var sdkNormalAppPriority: Int = 3
    }




    @Keep
    class PredownloadConfig {
        // 成本优先延迟时间的起止范围
        var costFirstDelayTimeStart: Int = 0
        /**
         * Together with costFirstDelayTimeStart, this sets the bounds of the delay range, 0 to
         * 300000 by default.
         */
        var costFirstDelayTimeEnd: Int = 300000

    }

}

/*
 * Process-wide entry point for member card tracking. setChannel picks a strategy: 1 for DAP, 2 for
 * GA, and none for any other value; for DAP it first registers a tracker channel. The three
 * tracking methods then ask the current strategy for a builder and a fill block and pass both to
 * TraceStrategy.onTrace. Until setChannel selects a strategy, those calls only write a debug log,
 * and setChannel does nothing while the SDK is disabled.
 */
package com.hihonor.membercard.trace

import android.app.Application
import com.hihonor.hm.tracker.Tracker
import com.hihonor.hm.tracker.dap.DapTrackChannel
import com.hihonor.hm.tracker.dap.DapTrackConfig
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.loader.McLoader
import com.hihonor.membercard.utils.AppUtil
import com.hihonor.membercard.utils.McLogUtils
import java.util.concurrent.TimeUnit

object TraceSingle {
    val context: Application
        get() = McSingle.application
    private const val TAG = "TraceSingle"
    private var channel: Int = 0
    private var traceStrategy: TraceStrategy? = null
    /**
     * Taken once, when the object is first used, and returned unchanged by getUid.
     */
    private var userIdSha: String = AppUtil.getTid()

    private const val LIMIT_TIME = 3L
    private const val LIMIT_COUNT = 100

    /**
     * The channel is built on every call, but Tracker.init runs only while no channels exist, so
     * the first registered channel stays.
     */
    private fun initDapTrack() {
        val serviceUrl = McLoader.getString("DAP_URL")
        val dapTrackConfig = DapTrackConfig.Builder().setServiceUrl(serviceUrl)
            .setPrivateSign(true).setLimitCount(LIMIT_COUNT)
            .setLimitTime(LIMIT_TIME, TimeUnit.SECONDS).build()
        val channel = DapTrackChannel(context, dapTrackConfig)
        if (Tracker.sChannels == null) {
            Tracker.init(channel)
        }
    }

    @JvmStatic
    fun memberCardClick(actualId: String, level: String?) {
        traceStrategy?.let {
            TraceStrategy.onTrace(it.builder(), it.memberCardClick(actualId, level))
        } ?: McLogUtils.d(TAG, "It's not support track: $channel")

    }

    @JvmStatic
    fun memberCardExposure(actualId: String, level: String?) {
        traceStrategy?.let {
            TraceStrategy.onTrace(it.builder(), it.memberCardExposure(actualId, level))
        } ?: McLogUtils.d(TAG, "It's not support track: $channel")
    }

    @JvmStatic
    fun memberEquityIconCLick(actualId: String?, level: String?, rightName: String?, points: String) {
        traceStrategy?.let {
            TraceStrategy.onTrace(it.builder(), it.memberEquityIconClick(actualId, level, rightName, points))
        }?: McLogUtils.d(TAG, "It's not support track: $channel")
    }

    private fun setTraceStrategy(strategy: TraceStrategy?) {
        this.traceStrategy = strategy
    }

    fun setChannel(channel: Int) {
        // When the SDK is disabled the call returns at once, keeping any earlier channel and
        // strategy.
        if (!McSingle.isEnableSdk) return
        this.channel = channel
        when (channel) {
            1 -> {
                initDapTrack();
                this.setTraceStrategy(DapTraceStrategy())
                McLogUtils.d(TAG, "init track-dap")
            }

            2 -> {
                McLogUtils.d(TAG, "init track-ga")
                this.setTraceStrategy(GaTraceStrategy())
            }

            else -> {
                // Any other value clears the strategy, so tracking calls fall back to the debug
                // log.
                this.setTraceStrategy(null)
                McLogUtils.d(TAG, "init track-none")
            }
        }
    }

    fun getUid() = userIdSha
}

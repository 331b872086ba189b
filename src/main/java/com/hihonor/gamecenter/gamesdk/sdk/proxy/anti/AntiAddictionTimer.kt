/*
 * Runs one countdown at a time for anti-addiction limits. It logs each one-second tick and calls
 * the caller's action when time runs out.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.anti

import com.hihonor.gamecenter.gamesdk.sdk.logger.GcSdkLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.CountDownTimerBuilder

/**
 * 防沉迷定时器
 */
object AntiAddictionTimer {

    /**
     * Holds the timer started last; it is set back to null only after that timer finishes.
     */
    private var currentTimer: CountDownTimerBuilder? = null

    /**
     * 开始倒计时
     * @param time 总倒计时（秒）
     * @param onFinish 结束回调
     */
    fun startCountdown(time: Long, onFinish: () -> Unit) {
        GcSdkLogger.debug("AAH", "time:$time")
        // Stops any earlier countdown first, so a new call replaces it instead of running two at
        // once.
        cancelCountdown()
        // Converts seconds to milliseconds and ticks once per second: time 30 gives 30000 ms and
        // about 30 ticks.
        currentTimer = CountDownTimerBuilder()
                .setTotalTime(time * 1000)
                .setCountDownInterval(1000L)
                .setTickCallback(object : CountDownTimerBuilder.OnTickListener {
                    override fun onTick(millisUntilFinished: Long) {
                        GcSdkLogger.debug("AAH", "tick:${millisUntilFinished / 1000}")
                    }
                })
                .setFinishCallback(object : CountDownTimerBuilder.OnFinishListener {
                    override fun onFinish() {
                        GcSdkLogger.info("AAH", "finish")
                        onFinish.invoke()
                        currentTimer?.cancel()
                        // Drops the finished timer, so a later cancelCountdown finds nothing to
                        // cancel.
                        currentTimer = null
                    }
                })
                .start()
    }

    fun cancelCountdown() {
        currentTimer?.cancel()
    }
}

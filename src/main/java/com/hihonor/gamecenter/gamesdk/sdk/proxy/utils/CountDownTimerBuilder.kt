/*
 * Builds and drives one Android CountDownTimer from settings gathered through chained setters:
 * total time, tick interval (default 1000 ms) and optional finish and tick listeners. start()
 * creates the timer on first use and then starts it. buildTimer() cancels and drops any previous
 * timer, then copies the current settings and listeners into a new CountDownTimerImpl. Because of
 * this, changes made after a timer exists only take effect when buildTimer() is called again.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import android.os.CountDownTimer

class CountDownTimerBuilder {
    private var totalTime: Long = 0
    private var countDownInterval: Long = 1000
    private var finishCallback: OnFinishListener? = null
    private var tickCallback: OnTickListener? = null
    private var timer: CountDownTimerImpl? = null

    fun setCountDownInterval(mCountDownInterval: Long): CountDownTimerBuilder {
        countDownInterval = mCountDownInterval
        return this
    }

    fun setTotalTime(mTotalTime: Long): CountDownTimerBuilder {
        totalTime = mTotalTime
        return this
    }

    fun setFinishCallback(mFinishCountDown: OnFinishListener?): CountDownTimerBuilder {
        finishCallback = mFinishCountDown
        return this
    }

    /**
     * Cancelling the old timer first stops it from firing callbacks alongside the new one. The
     * listeners are copied now, so later setter calls do not reach this timer.
     */
    fun buildTimer() {
        timer?.let {
            it.cancel()
            timer = null
        }
        // A non-positive interval is pushed up by 1000, for example 0 becomes 1000 ms, before it
        // reaches CountDownTimer.
        if (countDownInterval <= 0) {
            countDownInterval += 1000
        }
        val tmpTimer = CountDownTimerImpl(totalTime, countDownInterval)
        timer = tmpTimer
        tmpTimer.setTickCallback(tickCallback)
        tmpTimer.setFinishCallback(finishCallback)
    }

    fun setTickCallback(mTickCountDown: OnTickListener?): CountDownTimerBuilder {
        tickCallback = mTickCountDown
        return this
    }

    /**
     * The timer is kept after cancelling, so a later start() reuses it with its original settings
     * and does not rebuild it.
     */
    fun cancel() {
        timer?.let {
            it.cancel()
        }
    }


    /**
     * Only builds when no timer exists yet, so repeated calls restart the same timer.
     */
    fun start(): CountDownTimerBuilder {
        if (timer == null) {
            buildTimer()
        }
        timer?.let {
            it.start()
        }
        return this
    }

    interface OnFinishListener {
        fun onFinish()
    }

    interface OnTickListener {
        fun onTick(millisUntilFinished: Long)
    }

     class CountDownTimerImpl(totalTime: Long, countDownInterval: Long) :
        CountDownTimer(totalTime, countDownInterval) {
        private var finishCallback: OnFinishListener? = null
        private var tickCallback: OnTickListener? = null
        fun setFinishCallback(mFinishCountDown: OnFinishListener?) {
            finishCallback = mFinishCountDown
        }

        fun setTickCallback(mTickCountDown: OnTickListener?) {
            tickCallback = mTickCountDown
        }

        override fun onFinish() {
            if (finishCallback != null) {
                finishCallback!!.onFinish()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (tickCallback != null) {
                tickCallback!!.onTick(millisUntilFinished)
            }
        }
    }
}

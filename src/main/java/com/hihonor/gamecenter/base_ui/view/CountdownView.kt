/*
 * Shows a countdown as hours, minutes and seconds and redraws it on a fixed tick until a stop time
 * on the elapsed-realtime clock passes. init stores the interval and stop time and draws the first
 * text. start and stop only set a flag, and updateTimer starts or cancels ticking from that flag,
 * window visibility and isShown. Each tick runs doCountDownTimer, which formats the remaining
 * time, styles it in getSpannable and reposts mTickRunnable; at zero it clears the running flag
 * and calls the listener.
 */
package com.hihonor.gamecenter.base_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.base_ui.drawable.RoundBackgroundColorSpan
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

open class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    private val TAG: String = "CountDownTimerView"
    private var mTimeInFuture: Long = 0

    /**
     * Stop moment on the SystemClock.elapsedRealtime clock. It stays 0 until init, so starting
     * before init finishes on the first tick because the remaining time is already negative.
     */
    private var mStopTimeInFuture: Long = 0

    private var mTimeInterval: Long = 0

    /**
     * mStarted holds what start/stop asked for; mRunning tells whether ticks are being posted, and
     * updateTimer keeps it equal to the visible, started and shown condition.
     */
    private var mStarted = false
    private var mRunning = false

    /**
     * Becomes true only when the window reports VISIBLE and is cleared on detach, so nothing ticks
     * before the window is shown.
     */
    private var mVisible = false

    /**
     * Colour int behind each digit pair; setTextBackgroundColor also makes it the view's text
     * colour, which the unboxed separators are drawn in.
     */
    private var mBackgroundColor = -1

    private var mContextColor = -1

    /**
     * Format string with one slot for the time; when set, the time is placed inside it and every
     * span is shifted to where it lands.
     */
    private var formatRes: String? = null

    private var isEmptyStyle = false

    /**
     * When not -1, the time is only recoloured and the rounded boxes are skipped.
     */
    private var formatTextColor = -1

    /**
     * Separator between hours, minutes and seconds; the span offsets in getSpannable are computed
     * from its length.
     */
    private var split = " : "

    private var onListener: OnCountdownListener? = null

    interface OnCountdownListener {
        fun onFinish()
    }

    init {
        mContextColor = resources.getColor(R.color.color_black_p_11)
        setTextBackgroundColor(R.color.magic_text_primary_inverse)
        gravity = Gravity.CENTER
    }

    /**
     * Redraws and schedules the next tick, subtracting the draw time so ticks stay on the
     * interval. With interval 1000 and a 30 ms draw the delay is 970; with 400 ms left it is 370
     * so the last tick lands at zero; a 2500 ms draw gives -1500, raised by whole intervals to
     * 500.
     */
    private fun doCountDownTimer() {
        val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
        // Finishing clears mRunning directly and posts nothing, so ticking stops without going
        // through updateTimer.
        if (millisLeft <= 0) {
            mRunning = false
            onFinish()
        } else {
            val lastTickStart = SystemClock.elapsedRealtime()
            updateText(millisLeft)
            // Compensate for the time spent updating the text
            val lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart
            var newDelay: Long
            if (millisLeft < mTimeInterval) {
                newDelay = millisLeft - lastTickDuration
                if (newDelay < 0) newDelay = 0
            } else {
                newDelay = mTimeInterval - lastTickDuration
                while (newDelay < 0) newDelay += mTimeInterval
            }
            postDelayed(mTickRunnable, newDelay)
        }
    }

    @SuppressLint("SetTextI18n")
    fun getSpannable(content: String): SpannableStringBuilder {
        var realString :String ?= null
        var index = 0
        if (formatRes != null ) {
            realString = String.format(formatRes!!, content)
            index = realString.indexOf(content)
        } else {
            realString = content
        }
        val builder = SpannableStringBuilder(realString)
        if (formatTextColor != -1) {
            builder.setSpan(
                ForegroundColorSpan(formatTextColor),
                index,
                index + content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }
        if (isEmptyStyle) {
            return builder
        }
        /** HH:mm:ss  HH-mm-ss*/
        val hourIndex = "HH${split}mm"
        val minuteIndex = "$hourIndex${split}ss"
        val contentColor = mContextColor
        val backgroundColor = mBackgroundColor
        // The inner textSize is the view's own size, since the local is not yet in scope; a
        // non-positive size falls back to the body3 dimension.
        val textSize = if (textSize <= 0) resources.getDimensionPixelSize(R.dimen.magic_text_size_body3) else textSize
        val paddingSide = SizeHelper.dp2px(context, 2f)
        val corner = resources.getDimensionPixelSize(R.dimen.magic_corner_radius_xsmal)
        builder.setSpan(RoundBackgroundColorSpan(backgroundColor, contentColor, textSize.toFloat(), corner.toFloat(), paddingSide, 0), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            RoundBackgroundColorSpan(backgroundColor, contentColor, textSize.toFloat(), corner.toFloat(), paddingSide, 0),
            index + 2 + split.length,
            index + hourIndex.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            RoundBackgroundColorSpan(backgroundColor, contentColor, textSize.toFloat(), corner.toFloat(), paddingSide, 0),
            index + hourIndex.length + split.length,
            index + minuteIndex.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * Re-checks mRunning so a tick already queued when the timer stops does nothing.
     */
    private val mTickRunnable = Runnable {
        if (this.mRunning) {
            doCountDownTimer()
        }
    }

    fun setTextBackgroundColor(@ColorRes color: Int) {
        mBackgroundColor = ContextCompat.getColor(context, color)
        setTextColor(mBackgroundColor)
    }

    fun setContextColor(@ColorRes color: Int) {
        mContextColor = ContextCompat.getColor(context, color)
    }

    /**
     * With true, the time is drawn as plain text in textColor, unless a format text colour is set,
     * which getSpannable checks first.
     */
    fun setEmptyStyle(isEmptyStyle: Boolean, @ColorRes textColor: Int) {
        this.isEmptyStyle = isEmptyStyle
        setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setFormatResId(resId: Int, @ColorRes formatTextColorId: Int, @ColorRes textColorId: Int) {
        this.formatRes = resources.getString(resId)
        this.formatTextColor = ContextCompat.getColor(context, formatTextColorId)
        setTextColor(ContextCompat.getColor(context, textColorId))
    }

    fun setOnListener(onListener: OnCountdownListener) {
        this.onListener = onListener
    }

    fun setSplit(splitContent: String) {
        this.split = splitContent
    }


    /**
     * Must come before start: sets the stop time relative to now and shows the full duration at
     * once.
     */
    fun init(timeInFuture: Long, timeInterval: Long) {
        mTimeInFuture = timeInFuture
        mTimeInterval = timeInterval
        mStopTimeInFuture = SystemClock.elapsedRealtime() + timeInFuture
        updateText(timeInFuture)
    }

    /**
     * Only the flag changes; ticking begins once the view is also visible in a window and shown.
     */
    fun start() {
        mStarted = true
        updateTimer()
    }

    fun stop() {
        mStarted = false
        updateTimer()
    }

    @SuppressLint("SetTextI18n")
    private fun updateText(millisLeft: Long) {
        setText(getSpannable(formatTime(millisLeft)))
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatTime(millisLeft: Long): String {
        with(SimpleDateFormat("HH:mm:ss", Locale.ROOT)) {
            timeZone = TimeZone.getTimeZone("GMT00:00")
            val format = format(millisLeft)
            val split = format.replace(" ", ":").split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hour = split[0].toInt()
            // Keeps the hour at two digits, which the fixed span offsets in getSpannable rely on.
            if (hour < 10) {
                split[0] = "0$hour"
            } else {
                split[0] = hour.toString()
            }
            return "${split[0]}${this@CountdownView.split}${split[1]}${this@CountdownView.split}${split[2]}"
        }

    }

    private fun onFinish() {
        if (onListener != null) {
            onListener!!.onFinish()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detach forces mVisible false so posted ticks are removed even if no window visibility
        // change follows.
        mVisible = false
        updateTimer()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // mVisible is not changed here; a hidden ancestor is caught by isShown in updateTimer.
        updateTimer()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        mVisible = visibility == VISIBLE
        updateTimer()
    }

    private fun updateTimer() {
        // Acts only when the combined state changes, and no tick is pending while mRunning is
        // false, so repeated calls never start a second tick chain.
        val running = mVisible && mStarted && isShown
        if (running != mRunning) {
            mRunning = running
            if (running) {
                doCountDownTimer()
            } else {
                removeCallbacks(mTickRunnable)
            }
        }
    }
}

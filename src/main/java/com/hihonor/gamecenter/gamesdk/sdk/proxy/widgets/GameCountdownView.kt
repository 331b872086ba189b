/*
 * Shows a remaining-time countdown that the user can drag around the screen after a long press.
 * start records a total and a start time, and each one-second CountDownTimerBuilder tick only
 * posts a redraw. The text is recomputed from SystemClock.elapsedRealtime, so late or missed ticks
 * do not make the display drift. Once less than ten minutes remain, the time turns to the warning
 * colour and the warn callback runs once. Drag state is kept in fields across ACTION_DOWN,
 * ACTION_MOVE and ACTION_UP.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets

import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.CountDownTimerBuilder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.UIUtils2
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.util.concurrent.TimeUnit
import kotlin.math.max

class GameCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        GcpLogger.logDebug(TAG, "countdown view init")
    }

    companion object {

        private const val TAG = "GameCountdownView"

        /**
         * Ignores the timer's own remaining value and only schedules a redraw on the view's
         * thread.
         */
        private fun GameCountdownView.onTick() {
            scheduleRender()
        }

        private fun GameCountdownView.updateCountdown() {
            if (countdownText == null) {
                // Looked up lazily. If the layout lacks tv_remain_countdown, the text is simply
                // not set.
                countdownText = findViewById(R.id.tv_remain_countdown)
            }

            val elapsed = SystemClock.elapsedRealtime()
            // Clamped at zero, so an overdue tick shows 00:00:00. Example: total 600000, started
            // at 1000, now 61000 gives 540000, shown as 00:09:00.
            val millisUntilFinished = max(totalMillis - (elapsed - startElapsed), 0)
            val spannableStringBuilder = formatSpannable(millisUntilFinished)
            countdownText?.text = spannableStringBuilder
        }

        private fun GameCountdownView.formatSpannable(millisUntilFinished: Long): SpannableStringBuilder? {
            // The threshold is ten minutes (600000 ms). At or above it, the normal colour is used.
            val spanTextColor = if (millisUntilFinished >= 10 * 60 * 1000) {
                ForegroundColorSpan(resources.getColor(R.color.game_sdk_cloud_game_color_countdown))
            } else {
                // warned makes the callback fire once per run. start presets it when the countdown
                // already begins below ten minutes.
                if (!warned) {
                    mOnWarnTime(millisUntilFinished)
                    warned = true
                }
                ForegroundColorSpan(resources.getColor(R.color.game_sdk_cloud_game_color_countdown_warn))
            }

            val formatTime = formatTime(millisUntilFinished)
            val countdown = context.getString(R.string.game_sdk_cloud_game_remain_countdown)
            val text = countdown.format(formatTime)
            val ssb = SpannableStringBuilder(text)
            // Only the time part of the formatted sentence gets the colour span, found by
            // searching for the time string.
            val startIndex = text.indexOf(formatTime)
            val endIndex = startIndex + formatTime.length
            ssb.setSpan(spanTextColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ssb
        }

        private fun GameCountdownView.formatTime(millisUntilFinished: Long): String {
            // Hours are not wrapped, so 26 hours shows as 26:00:00. Example: 3725000 ms gives
            // 01:02:05.
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

            return "%02d:%02d:%02d".format(hours, minutes, seconds)
        }
    }

    private var countdownText: HwTextView? = null
    private var timer: CountDownTimerBuilder? = null

    private var totalMillis: Long = 0L
    private var startElapsed: Long = 0L

    private var warned: Boolean = false
    private var mOnWarnTime: (Long) -> Unit = {}

    private var dragging: Boolean = false
    private var pressTime: Long = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var screenWidth = 0f
    private var screenHeight = 0f
    private var bottomInset = 0f
    private var edgeMargin = 0f

    /**
     * All three must be set. cancel and the finish callback clear totalMillis, which lets start
     * run again.
     */
    private fun isRunning() = timer != null && totalMillis > 0 && startElapsed > 0

    fun cancel() {
        // The timer object is kept, but zeroing the fields makes isRunning false.
        timer?.cancel()
        totalMillis = 0L
        startElapsed = 0L
        warned = false
    }

    fun start(
        countdownMillis: Long, onFinished: () -> Unit, onWarnTime: (Long) -> Unit
    ) {
        // A second start while running is ignored rather than restarting the count.
        if (isRunning()) {
            GcpLogger.logInfo(TAG, "already running, return")
            return
        }

        totalMillis = countdownMillis
        startElapsed = SystemClock.elapsedRealtime()
        // The render is posted, so when start runs on the main thread, mOnWarnTime and warned are
        // assigned before updateCountdown reads them.
        scheduleRender()
        mOnWarnTime = onWarnTime
        // Example: starting with 5 minutes shows the warning colour at once without calling
        // onWarnTime. Starting with 15 minutes calls it once after 5 minutes.
        warned = countdownMillis < 10 * 60 * 1000

        // Cancels any timer left from an earlier run before a new one replaces it.
        timer?.cancel()
        timer = CountDownTimerBuilder()
            .setTotalTime(totalMillis)
            .setCountDownInterval(1000)
            .setTickCallback(object : CountDownTimerBuilder.OnTickListener {
                override fun onTick(millisUntilFinished: Long) {
                    GcpLogger.logDebug(TAG, "onTick $millisUntilFinished")
                    this@GameCountdownView.onTick()
                }
            }).setFinishCallback(FinishCallback {
                // Clearing totalMillis marks the view as not running before onFinished, so that
                // callback may call start again.
                totalMillis = 0L
                onFinished()
            })

        timer?.start()
    }

    /**
     * Logs the finish event and passes it to the given lambda.
     */
    class FinishCallback(val onFinished: () -> Unit) : CountDownTimerBuilder.OnFinishListener {
        override fun onFinish() {
            GcpLogger.logInfo(TAG, "onFinish")
            onFinished()
        }
    }

    fun adjustTopMargin(isPortrait: Boolean) {
        // The cast requires the view to sit in a RelativeLayout. In portrait the margin clears the
        // status bar, and in landscape it is a fixed 16 dp.
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = if (isPortrait) {
            UIUtils2.getStatusBarHeight()
        } else {
            UIUtils2.dpToPx(16)
        }
        setLayoutParams(layoutParams)
    }

    fun getRemainTime(): Long {
        // Not clamped: once the time has passed, or after cancel or finish set totalMillis to
        // zero, the result is negative.
        val elapsedRealtime = SystemClock.elapsedRealtime() - startElapsed
        return totalMillis - elapsedRealtime
    }

    private fun scheduleRender() {
        post {
            updateCountdown()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                GcpLogger.logInfo(TAG, "ACTION_DOWN")
                screenWidth = UIUtils2.getScreenWidth(context).toFloat()
                edgeMargin = UIUtils2.dpToPx(10).toFloat()
                // Presses within 10 dp of the left or right screen edge are declined, so the view
                // gets no further events from that gesture.
                if (event.rawX < edgeMargin || event.rawX > (screenWidth - edgeMargin)) {
                    GcpLogger.logInfo(TAG, "ignore edge")
                    return false
                }
                screenHeight = UIUtils2.getScreenHeight(context).toFloat()
                // Screen height and a 34 dp bottom inset are cached here for clamping during the
                // drag.
                bottomInset = UIUtils2.dpToPx(34).toFloat()
                dragging = false
                pressTime = SystemClock.elapsedRealtime()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val dx = event.rawX - lastTouchX
                    val dy = event.rawY - lastTouchY
                    val nx = left + dx
                    // Clamped so the view stays on screen horizontally and above the bottom inset
                    // vertically. The position is applied through layout() rather than through
                    // layout params.
                    val x = max(nx, 0f).coerceAtMost(screenWidth - width).toInt()
                    val ny = top + dy
                    val y = max(ny, 0f)
                        .coerceAtMost(screenHeight - height - bottomInset)
                        .toInt()
                    layout(x, y, x + width, y + height)
                    lastTouchX = event.rawX
                    lastTouchY = event.rawY
                    return true
                }

                // event.x and event.y are relative to the view, so leaving its bounds before the
                // drag starts cancels the long press for this gesture.
                if (pressTime > 0 && (event.x < 0 || event.x > width || event.y < 0 || event.y > height)) {
                    GcpLogger.logInfo(TAG, "drag cancel")
                    pressTime = 0
                }
                val elapsed = SystemClock.elapsedRealtime() - pressTime
                // The 500 ms check runs only on move events, not on a timer, so dragging begins on
                // the first move at least 500 ms after the press.
                if (pressTime > 0 && elapsed >= 500) {
                    GcpLogger.logInfo(TAG, "drag start")
                    dragging = true
                    background = context.getDrawable(R.drawable.game_sdk_countdown_bg_draggable)
                    // Starting coordinates for the raw-delta math in the dragging branch.
                    lastTouchX = event.rawX
                    lastTouchY = event.rawY
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ending a gesture resets the drag state and restores the normal background.
                GcpLogger.logInfo(TAG, "drag cancel for ${event.action}")
                dragging = false
                pressTime = 0
                background = context.getDrawable(R.drawable.game_sdk_countdown_bg)
                return true
            }

            else -> return true
        }
    }
}

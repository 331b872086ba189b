/*
 * Draws one line of text that, once the switch is on and the window is visible, scrolls sideways
 * when the text is wider than the view. After each cycle of one text width plus a gap, it pauses
 * and restarts. The nested SellPointMarquee runs the animation from Choreographer frame callbacks:
 * start posts a start callback that resets the offset, and tick then moves mLeftX by the elapsed
 * time and posts itself again. onDraw reads mLeftX to place the text and a trailing copy. Text
 * width and direction are cached whenever the text or its size changes, and a layout change
 * restarts the animation while the switch is on.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Choreographer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.lang.ref.WeakReference
import java.text.Bidi

class SellPointMarqueeTextView : HwTextView {

    companion object {
        private const val DEFAULT_SPEED = 0.5f
        private const val DEFAULT_GAP = 100
        /**
         * Scroll speed in dp per second; at density 3 this gives 30 * 3 / 1000 = 0.09 px per ms in
         * mPixelsPerMs.
         */
        private const val MARQUEE_DP_PER_SECOND = 30
        /**
         * Pause in ms after a cycle ends, before the scroll starts again from offset 0.
         */
        private const val MARQUEE_DELAY = 1200L
        /**
         * start sets STARTING until the posted start callback switches to RUNNING; tick only moves
         * the text in RUNNING.
         */
        private const val MARQUEE_STOPPED = 0x0
        private const val MARQUEE_STARTING = 0x1
        private const val MARQUEE_RUNNING = 0x2
    }

    private var mSpeed = DEFAULT_SPEED
    /**
     * Pixel width of the whole text in the current paint; compared with the view width to decide
     * whether the text scrolls.
     */
    private var mTextWidth = 0f
    /**
     * Pixels between the end of the text and the copy that follows it; taken from marquee_gap when
     * set.
     */
    private var mGap = DEFAULT_GAP
    /**
     * Must be true both for startMarqueeAnimation to start and for onDraw to draw the text itself
     * instead of deferring to the normal TextView drawing.
     */
    private var marqueeSwitch = false
    private var isAggregatedVisible = false
    /**
     * Set from Bidi in setText; it reverses the scroll direction and the draw positions.
     */
    private var isRtlText = false

    private var mSellPointMarquee = SellPointMarquee(this)

    /**
     * Any change to size or position restarts the animation, so mMaxScroll is measured again and
     * the offset goes back to 0.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom,
                                                                oldLeft, oldTop, oldRight, oldBottom ->
        if (marqueeSwitch) {
            restartMarqueeAnimation()
        }
    }

    /**
     * Keeps the view only through a WeakReference so queued frame callbacks do not hold it; once
     * the view is gone, callbacks return without doing anything.
     */
    class SellPointMarquee(textView: SellPointMarqueeTextView) {
        private val mView = WeakReference<SellPointMarqueeTextView>(textView)
        private val mPixelsPerMs =
            MARQUEE_DP_PER_SECOND * AppContext.appContext.resources.displayMetrics.density / 1000

        /**
         * Offset size at which a cycle ends: text width plus gap, measured in start.
         */
        private var mMaxScroll = 0f
        /**
         * Current horizontal offset in pixels: negative and falling for left-to-right text,
         * positive and rising for RTL text; onDraw reads it.
         */
        var mLeftX = 0f
            private set(value) {
                field = value
            }
        private var status = MARQUEE_STOPPED

        private var mLastAnimationMs: Long = 0L

        /**
         * One animation step: moves the offset by the time elapsed since the last step, then posts
         * either the next frame or a delayed restart.
         */
        private fun tick() {
            val textView = mView.get() ?: return
            if (status != MARQUEE_RUNNING) {
                return
            }
            // Drops any queued frame callback so the post below leaves just one queued.
            Choreographer.getInstance().removeFrameCallback(mFrameCallback)
            // When the text fits, it returns without posting again, so the loop ends while status
            // stays RUNNING; isStop stays false until stop is called.
            if (textView.mTextWidth <= textView.measuredWidth) {
                // Only scroll if we need to
                return
            }
            // The offset only moves, and the view only redraws, while the window is visible.
            if (textView.isAggregatedVisible) {
                // Calculate the scroll position
                val currentMs = System.currentTimeMillis()
                // Moves by wall-clock time, not per frame; for example, 16 ms at 0.09 px per ms
                // moves 1.44 px.
                val deltaMs = currentMs - mLastAnimationMs
                mLastAnimationMs = currentMs
                val pixelDelta = deltaMs * mPixelsPerMs
                if (textView.isRtlText) {
                    mLeftX += pixelDelta
                } else {
                    mLeftX -= pixelDelta
                }
                // Invalidate to re-show the text at the new position
                textView.invalidate()
            }
            // Figure out if we need to restart the animation
            val moveToRight = Math.abs(mLeftX) > mMaxScroll
            if (moveToRight) {
                // Restart from the beginning after a pause
                Choreographer.getInstance().postFrameCallbackDelayed(mStartCallback, MARQUEE_DELAY)
            } else {
                // Continue the animation
                Choreographer.getInstance().postFrameCallback(mFrameCallback)
            }
        }

        /**
         * Runs on the next frame after start, or after the restart delay. It sets RUNNING, resets
         * the offset, and resets the time base so the first step is short.
         */
        private val mStartCallback: Choreographer.FrameCallback =
            Choreographer.FrameCallback { val textView = mView.get()
                status = MARQUEE_RUNNING
                mLeftX = 0f
                mLastAnimationMs = System.currentTimeMillis()
                tick()
            }

        private val mFrameCallback: Choreographer.FrameCallback =
            Choreographer.FrameCallback { val textView = mView.get()
                tick()
            }

        fun isStop(): Boolean {
            return status == MARQUEE_STOPPED
        }

        /**
         * Measures mMaxScroll with the current paint now; the offset is reset on the next frame by
         * mStartCallback.
         */
        fun start() {
            val textView = mView.get() ?: return
            status = MARQUEE_STARTING
            mMaxScroll = textView.paint.measureText(textView.text.toString()) + textView.mGap
            Choreographer.getInstance().postFrameCallback(mStartCallback)
        }

        /**
         * Puts the offset back to 0 and redraws at rest. It removes both callbacks, so neither a
         * queued frame nor a delayed restart can resume the loop.
         */
        fun stop() {
            val textView = mView.get()
            status = MARQUEE_STOPPED
            mLeftX = 0f
            textView?.invalidate()
            Choreographer.getInstance().removeFrameCallback(mFrameCallback)
            Choreographer.getInstance().removeFrameCallback(mStartCallback)
        }
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any state other than VISIBLE counts as hidden, which freezes the offset in tick and
        // blocks startMarqueeAnimation.
        isAggregatedVisible = visibility == View.VISIBLE
    }

    /**
     * Reads the gap and speed attributes, converting the speed from dp through SizeHelper, and
     * limits the view to one line because onDraw draws the text as a single run.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(
                    attrs, R.styleable.SellPointMarqueeTextView, 0, 0
                )
            mGap = array.getDimensionPixelSize(
                R.styleable.SellPointMarqueeTextView_marquee_gap, DEFAULT_GAP
            )
            mSpeed = array.getFloat(
                R.styleable.SellPointMarqueeTextView_marquee_speed, DEFAULT_SPEED
            )
            mSpeed = SizeHelper.dp2px(mSpeed).toFloat()
            array.recycle()
        } else {
            mSpeed = SizeHelper.dp2px(DEFAULT_SPEED).toFloat()
        }
        maxLines = 1
        addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Turns the switch off and stops before detaching, so no callback stays queued; after the view
     * is attached again, marqueeSwitchOn must be called again.
     */
    override fun onDetachedFromWindow() {
        marqueeSwitchOff()
        mSellPointMarquee.stop()
        removeOnLayoutChangeListener(layoutChangeListener)
        super.onDetachedFromWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        mTextWidth = paint.measureText(text.toString())
    }

    fun marqueeSwitchOn() {
        marqueeSwitch = true
    }

    fun marqueeSwitchOff() {
        marqueeSwitch = false
    }

    fun isMarqueeSwitchOn(): Boolean {
        return marqueeSwitch
    }

    fun stopMarqueeAnimation() {
        mSellPointMarquee.stop()
    }

    fun startMarqueeAnimation() {
        // Starts only from the stopped state, so repeated calls while starting or running are
        // ignored.
        if (mSellPointMarquee.isStop() && isAggregatedVisible && isMarqueeSwitchOn()) {
            mSellPointMarquee.start()
        }
    }

    private fun restartMarqueeAnimation() {
        // Stopping first makes isStop true, so start runs and measures mMaxScroll again.
        stopMarqueeAnimation()
        startMarqueeAnimation()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Null text leaves the cached width and direction unchanged.
        if (text != null) {
            mTextWidth = paint.measureText(text.toString())
            isRtlText = isRtlText(text.toString())
        }
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        mTextWidth = paint.measureText(text.toString())
    }

    override fun onDraw(canvas: Canvas) {
        // Uses normal drawing when the switch is off, or when the text overflows and the gravity
        // lacks START; otherwise it draws the text directly.
        if (!marqueeSwitch || (mTextWidth > width &&
                    (gravity and Gravity.START != Gravity.START))
        ) {
            super.onDraw(canvas)
            return
        }
        // canvas.drawText uses the paint as it is, so the current text color is copied in first.
        paint.color = currentTextColor
        if (isRtlText) {
            if (mTextWidth <= width) {
                drawShortText(canvas)
            } else {
                // RTL text starts right-aligned. For example, 400 px of text in a 300 px view
                // starts at x = -100 and moves right as mLeftX grows.
                canvas.drawText(
                    text.toString(), mSellPointMarquee.mLeftX - (mTextWidth - width), baseline.toFloat(), paint
                )
                // Once the left edge of the text passes 0, a copy is drawn one text width plus gap
                // further left.
                if (mSellPointMarquee.mLeftX - (mTextWidth - width) > 0) {
                    canvas.drawText(
                        "${text}",
                        mSellPointMarquee.mLeftX - mTextWidth - (mTextWidth - width) - mGap,
                        baseline.toFloat(),
                        paint
                    )
                }
            }
        } else {
            if (mTextWidth <= width) {
                drawShortText(canvas)
            } else {
                // Left-to-right text starts at x = 0. For example, with 400 px of text, a 300 px
                // view and a 100 px gap, at mLeftX = -150 the end is at 250, which is less than
                // 300, so a copy is drawn at 350.
                canvas.drawText(text.toString(), mSellPointMarquee.mLeftX, baseline.toFloat(), paint)
                if (mSellPointMarquee.mLeftX + mTextWidth - width < 0) {
                    canvas.drawText("${text}", mSellPointMarquee.mLeftX + mTextWidth + mGap, baseline.toFloat(), paint)
                }
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun drawShortText(canvas: Canvas) {
        val getLeft: Float = when {
            (getAbsoluteDirection(gravity, isRtlText) and Gravity.RIGHT == Gravity.RIGHT) -> {
                width - mTextWidth
            }

            (getAbsoluteDirection(gravity, isRtlText) and Gravity.LEFT == Gravity.LEFT) -> {
                0f
            }

            else -> {
                (width - mTextWidth) / 2
            }
        }
        val getTop: Float
        getTop = when {
            (gravity and Gravity.TOP == Gravity.TOP || gravity == Gravity.NO_GRAVITY) -> {
                -paint.ascent()
            }

            (gravity and Gravity.BOTTOM == Gravity.BOTTOM) -> {
                (height - paint.descent())
            }

            else -> {
                (height - paint.descent() - paint.ascent()) / 2
            }
        }
        canvas.drawText(text.toString(), getLeft, getTop, paint)
    }

    @SuppressLint("RtlHardcoded")
    private fun getAbsoluteDirection(gravity: Int, isRtlText: Boolean): Int {
        var result = gravity
        if (result and Gravity.RELATIVE_LAYOUT_DIRECTION > 0) {
            if (result and Gravity.START == Gravity.START) {
                result = result and Gravity.START.inv()
                result = if (isRtlText) {
                    result or Gravity.RIGHT
                } else {
                    result or Gravity.LEFT
                }
            } else if (result and Gravity.END == Gravity.END) {
                result = result and Gravity.END.inv()
                result = if (isRtlText) {
                    result or Gravity.LEFT
                } else {
                    result or Gravity.RIGHT
                }
            }
        }
        result = result and Gravity.RELATIVE_LAYOUT_DIRECTION.inv()
        return result
    }

    private fun isRtlText(text: String): Boolean {
        // The base direction comes from the first strong character; text without one counts as
        // left-to-right.
        val bidi = Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
        return !bidi.baseIsLeftToRight()
    }
}

/*
 * Shows one text message in an overlay window near the bottom of the screen and removes it after a
 * fixed delay. The constructor prepares the layout params, inflates the view and makes a
 * main-looper handler, in that order. showToast attaches the text view and schedules dismiss,
 * which detaches it, notifies the listener and resets mIsShowing, the flag callers read through
 * isShowing. After clear, every field is null, so later shows and dismisses reach no window or
 * listener.
 */
package com.hihonor.gamecenter.bu_floatinglayer.toast

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class FloatingToast {
    private var mFloatingToastParams: WindowManager.LayoutParams? = null
    private var mDismissListener: DismissListener? = null
    private var mLayoutInflater: LayoutInflater? = null
    private var mFloatingToastView: View? = null
    private var mFloatingToast: TextView? = null
    private var mWindowManager: WindowManager? = null
    private var mIsShowing = false

    // 定时器
    private var mTimeHandler: Handler? = null
    private var mTimeRunnable: Runnable? = null

    init {
        initParams()
        initView()
        initTimer()
    }

    /**
     * If addView fails, for example because the view is already attached or permission is missing,
     * the error is only logged. The text and the timer still go ahead. Each call cancels an
     * earlier pending dismiss and posts a new one.
     */
    fun showToast(text: String) {
        // The flag is set before addView, so it stays true even when attaching fails, until the
        // timer runs dismiss.
        mIsShowing = true
        runCatching {
            mWindowManager?.addView(mFloatingToast, mFloatingToastParams)
        }.onFailure {
            GCLog.e(TAG, it.message)
        }
        mFloatingToast?.text = text
        mFloatingToast?.visibility = View.VISIBLE
        startTimeHandler()
    }

    private fun dismiss() {
        // The text is emptied and hidden before removal, so the view is blank even if removeView
        // throws.
        mFloatingToast?.text = ""
        mFloatingToast?.visibility = View.GONE
        runCatching {
            mWindowManager?.removeView(mFloatingToast)
        }.onFailure {
            GCLog.e(TAG, it.message)
        }
        // The listener is told even when removeView failed, for example because the view was never
        // attached.
        if (mDismissListener != null) {
            mDismissListener!!.onDismiss()
        }
        mIsShowing = false
    }

    private fun initParams() {
        mFloatingToastParams = WindowManager.LayoutParams()
        // An application overlay needs the draw-over-other-apps permission. Without it, addView
        // throws and showToast only logs the error.
        mFloatingToastParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        // Not focusable and not touchable, so input keeps going to the app underneath. The screen
        // stays on while the toast is attached.
        mFloatingToastParams!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        mFloatingToastParams!!.format = PixelFormat.TRANSPARENT
        mFloatingToastParams!!.width = WindowManager.LayoutParams.WRAP_CONTENT
        mFloatingToastParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        mFloatingToastParams!!.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // The offset is 15% of the longer screen side, so it is the same in portrait and
        // landscape. For example, 1080x2400 gives 2400 * 0.15 = 360 px above the bottom edge.
        val bottom = (
            SizeHelper.getScreenWidth(AppContext.appContext)
                .coerceAtLeast(SizeHelper.getScreenHeight(AppContext.appContext)) * 0.15
            ).toInt()
        mFloatingToastParams!!.y = bottom
    }

    private fun initTimer() {
        // Bound to the main looper, so dismiss always runs on the UI thread, whichever thread
        // called showToast.
        mTimeHandler = Handler(Looper.getMainLooper())
        mTimeRunnable = Runnable { dismiss() }
    }

    private fun initView() {
        mLayoutInflater = LayoutInflater.from(AppContext.appContext)
        // The layout is inflated with no parent, so its own layout params are not applied;
        // mFloatingToastParams decide size and place.
        mFloatingToastView = mLayoutInflater?.inflate(R.layout.gc_joint_floating_toast, null)
        mFloatingToast = mFloatingToastView?.findViewById(R.id.tv_toast)
        mWindowManager = AppContext.appContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Removing before posting restarts the countdown on each show. Three shows in quick succession
     * give one dismiss, 3000 ms after the last.
     */
    private fun startTimeHandler() {
        if (mTimeRunnable != null) {
            mTimeHandler?.removeCallbacks(mTimeRunnable!!)
            mTimeHandler?.postDelayed(mTimeRunnable!!, DURATION)
        }
    }

    private fun stopTimerHandler() {
        if (mTimeRunnable != null) {
            mTimeHandler?.removeCallbacks(mTimeRunnable!!)
        }
    }

    /**
     * stopTimerHandler runs before the handler is nulled. Otherwise the safe call would skip
     * removal and a pending dismiss would still fire.
     */
    fun clear() {
        mLayoutInflater = null
        mFloatingToastView = null
        mFloatingToast = null
        mFloatingToastParams = null
        mDismissListener = null
        mWindowManager = null
        stopTimerHandler()
        mTimeHandler = null
        mTimeRunnable = null
    }

    val isShowing: Boolean
        get() = mIsShowing

    fun setDismissListener(listener: DismissListener) {
        mDismissListener = listener
    }

    // 关闭悬浮 toast 回调消息
    fun interface DismissListener {
        fun onDismiss()
    }

    companion object {
        const val TAG = "FloatingToast"
        /**
         * The display time in milliseconds, used as the postDelayed delay.
         */
        const val DURATION = 3000L
    }
}

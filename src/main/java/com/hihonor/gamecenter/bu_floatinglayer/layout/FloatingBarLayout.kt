/*
 * Watches horizontal finger movement on the bar and tells a registered listener when one move step
 * goes right by more than 30 pixels. dispatchTouchEvent records the raw X on down and compares
 * each move with the previous raw X. Every event still passes on to normal LinearLayout dispatch,
 * so children receive every touch.
 */
package com.hihonor.gamecenter.bu_floatinglayer.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.hihonor.base_logger.GCLog

class FloatingBarLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attributeSet, style) {

    /**
     * Receives onTouchSlide; until setFloatingBarTouchListener is called it is null, and slides
     * only get logged.
     */
    private var mFloatingBarTouchListener: FloatingBarTouchListener? = null
    var currentX = 0
    var startX = 0


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        GCLog.d(TAG, "dispatchTouchEvent")
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // 滑动事件
                currentX = event.rawX.toInt()
                // A stored X of 0 counts as having no start point, so that move gets delta 0.
                // startX is replaced after each move, so delta covers one step only: going from
                // 500 to 540 gives 40 and fires, while ten steps of 5 pixels never fire.
                var delta = 0
                if (startX != 0) {
                    delta = currentX - startX
                }
                if (delta > 30) {
                    mFloatingBarTouchListener?.onTouchSlide()
                }
                startX = currentX
                GCLog.d(TAG, "ACTION_MOVE, startX=${startX}, currentX=${currentX}, delta=$delta")
            }
            MotionEvent.ACTION_UP -> {

            }
        }

        return super.dispatchTouchEvent(event)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        GCLog.d(TAG, "onInterceptTouchEvent")
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        GCLog.d(TAG, "onTouchEvent")
        return super.onTouchEvent(event)
    }

    fun setFloatingBarTouchListener(floatingBarTouchListener: FloatingBarTouchListener) {
        this.mFloatingBarTouchListener = floatingBarTouchListener
    }


    companion object {
        const val TAG = "FloatingBarLayout"
    }

    interface FloatingBarTouchListener {
        fun onTouchSlide()
    }

}

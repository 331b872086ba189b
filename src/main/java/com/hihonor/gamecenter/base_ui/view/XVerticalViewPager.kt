/*
 * A vertical pager that takes over a gesture once the finger has moved vertically past the system
 * touch slop and farther vertically than horizontally. The start point is saved on ACTION_DOWN,
 * checked on each ACTION_MOVE, and once the gesture is taken a flag keeps intercepting until the
 * next up, cancel or down.
 */
package com.hihonor.gamecenter.base_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 纵向滑动距离超过触摸阈值且大于横向距离时拦截触摸事件
 * */
class XVerticalViewPager @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : VerticalViewPager(
    context!!, attrs
) {
    /**
     * Pixel distance from ViewConfiguration, read once at init.
     */
    private var mTouchSlop = 0
    /**
     * True once the current gesture is taken; further moves are intercepted without re-measuring.
     */
    private var mIsXDragger = false
    private var startX = 0f
    private var startY = 0f

    init {
        init()
    }

    private fun init() {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                // Each new gesture starts unclaimed.
                mIsXDragger = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (mIsXDragger) {
                    // The base still sees the move, but its answer is ignored and the event is
                    // claimed.
                    super.onInterceptTouchEvent(ev)
                    return true
                }
                val endY= ev.y
                val endX= ev.x
                val distanceX: Float = abs(endX - startX)
                val distanceY: Float = abs(endY - startY)
                // Example: from (100,100) to (105,130) gives dx 5 and dy 30; with a slop of 24
                // this is claimed, while a move to (140,120) is not, since dx exceeds dy.
                if (distanceY > mTouchSlop && distanceY > distanceX) {
                    mIsXDragger = true
                    super.onInterceptTouchEvent(ev)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Up and cancel end the gesture, so the flag is cleared.
                mIsXDragger = false
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsXDragger = false
            }
        }
        // Downs, short moves and mostly horizontal moves leave the decision to the base pager.
        return super.onInterceptTouchEvent(ev)
    }

}

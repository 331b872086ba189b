/*
 * Over-drags past an edge page are taken over here. onInterceptTouchEvent claims the move once
 * stretchDirection reports an edge stretch. onTouchEvent then shifts every child by half the
 * finger distance and places that side's refresh view in the overlay across the opened gap.
 * stretch keeps distance, direction and the overlay contents in step. The listener hears
 * onScrolled on each step, then onRefresh with the final distance and onRelease when the finger
 * lifts or the gesture is cancelled. A stretch needs an adapter, setNotClassificationPage(false)
 * and a refresh view on that side.
 */
package com.hihonor.gamecenter.base_ui.view.stretchviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

/**
 * 可拉伸的ViewPager：在首页向右或末页向左继续拖动时，页面随手指拉开并露出刷新视图，
 * 拉动与松手通过 [OnStretchListener] 通知。
 */
open class StretchViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HwViewPager(context, attrs) {

    private var leftRefreshView: View? = null
    private var rightRefreshView: View? = null
    private var onStretchListener: OnStretchListener? = null

    /** 非分类页不拉伸 */
    private var isNotClassificationPage = true
    /**
     * dx in both touch handlers is measured from this down position, not from the previous move.
     */
    private var downX = 0f
    /**
     * 0 while not stretching, otherwise DIRECTION_LEFT or DIRECTION_RIGHT. distance holds the
     * current stretch in px.
     */
    private var direction = 0
    private var distance = 0

    fun setNotClassificationPage(notClassificationPage: Boolean) {
        isNotClassificationPage = notClassificationPage
    }

    /**
     * 设置左右两侧的刷新视图，为空的一侧不可拉伸
     */
    fun setRefreshView(leftView: View?, rightView: View?) {
        // Old refresh views come off the overlay so that a replaced view is not left drawn.
        leftRefreshView?.let { overlay.remove(it) }
        rightRefreshView?.let { overlay.remove(it) }
        leftRefreshView = leftView
        rightRefreshView = rightView
    }

    fun setOnStretchListener(listener: OnStretchListener?) {
        onStretchListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
        } else if (ev.actionMasked == MotionEvent.ACTION_MOVE && stretchDirection(ev.x - downX) != 0) {
            // Claiming the move here sends the rest of the gesture to this pager's onTouchEvent
            // instead of to the page.
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val newDirection = stretchDirection(dx)
                // For example, a finger 200 px right of downX on the first page gives
                // DIRECTION_LEFT and a stretch of 100. The second test keeps handling an active
                // stretch when the finger returns past its start: newDirection is then 0, and
                // stretch(0) closes the gap while still consuming the event.
                if (newDirection != 0 || direction != 0) {
                    direction = newDirection
                    // 拉伸距离为手指移动距离的一半
                    stretch(if (newDirection == 0) 0 else (Math.abs(dx) / 2).toInt())
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (direction != 0) {
                val releaseDirection = direction
                // onRefresh gets the distance before it is reset. direction is cleared before
                // stretch(0), so that reset fires no onScrolled.
                onStretchListener?.onRefresh(releaseDirection, distance)
                direction = 0
                stretch(0)
                onStretchListener?.onRelease(releaseDirection)
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun stretchDirection(dx: Float): Int {
        if (isNotClassificationPage || adapter == null) {
            return 0
        }
        return when {
            // canScrollHorizontally(-1) being false means there is no earlier page, so a rightward
            // drag is pulling past the first page. The same holds for the last page and a leftward
            // drag.
            dx > 0 && leftRefreshView != null && !canScrollHorizontally(-1) -> DIRECTION_LEFT
            dx < 0 && rightRefreshView != null && !canScrollHorizontally(1) -> DIRECTION_RIGHT
            else -> 0
        }
    }

    private fun stretch(newDistance: Int) {
        distance = newDistance
        // A left stretch moves the pages right (positive offset), and a right stretch moves them
        // left.
        val offset = if (direction == DIRECTION_LEFT) distance else -distance
        for (i in 0 until childCount) {
            getChildAt(i).translationX = offset.toFloat()
        }
        val refreshView = if (direction == DIRECTION_LEFT) leftRefreshView else rightRefreshView
        // Only the refresh view of the current side may stay in the overlay.
        leftRefreshView?.let { if (it != refreshView) overlay.remove(it) }
        rightRefreshView?.let { if (it != refreshView) overlay.remove(it) }
        if (refreshView != null && distance > 0) {
            // 刷新视图显示在被拉开的一侧
            overlay.add(refreshView)
            // Adding scrollX keeps the refresh view inside the visible page. In a 1080 px wide
            // pager, a 100 px right stretch spans 980 to 1080 past scrollX.
            val left = scrollX + if (direction == DIRECTION_LEFT) 0 else width - distance
            refreshView.layout(left, 0, left + distance, height)
        } else {
            refreshView?.let { overlay.remove(it) }
        }
        if (direction != 0) {
            onStretchListener?.onScrolled(direction, distance)
        }
    }

    companion object {
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 16
    }
}

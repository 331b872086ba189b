/*
 * Detects a downward drag that starts while the fragment's RecyclerView is at its top, and calls
 * onPullDown once per gesture. The start Y and a one-shot flag live in Ref holders shared with the
 * caller, so they persist across events. ACTION_UP re-arms the flag and clears the start.
 */
package com.hihonor.gamecenter.module.newmain

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 页面手势监听者(处理下拉刷新)
 */
class RecyclerViewTouchListener(
    private val initialY: Ref.FloatRef,
    private val isToPullDown: Ref.BooleanRef,
    private val fragment: HomePageComSubFragment<*>
) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> initialY.element = event.y
            MotionEvent.ACTION_MOVE -> {
                // 滑动中
                if (initialY.element == 0.0f) {
                    // A start of zero means no DOWN was recorded, so the first MOVE becomes the
                    // baseline.
                    initialY.element = event.y
                }
                val currentY = event.y
                val deltaY = currentY - initialY.element
                if (deltaY > 0 && isToPullDown.element) {
                    // 当RecyclerView处于顶部时
                    if (fragment.assRecyclerView?.canScrollVertically(-1)?.not() == true) {
                        fragment.onPullDown()
                        // Clearing the flag stops further onPullDown calls until the next
                        // ACTION_UP.
                        isToPullDown.element = false
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                isToPullDown.element = true
                initialY.element = 0.0f
            }

            else -> return true
        }
        // DOWN, MOVE and UP return false, so the view still handles them; other actions return
        // true.
        return false
    }
}

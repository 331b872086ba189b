/*
 * A Scroller that discards the duration each scroll request asks for and uses its own stored
 * value, so a pager scrolls at one steady pace.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * 可以更改ViewPager的切换速度
 */
internal class FixedDurationScroller(
    context: Context,
    interpolator: Interpolator,
    private var scrollDuration: Int = DURATION
) : Scroller(context, interpolator) {

    /**
     * 设置滚动时长
     *
     * @param duration 滚动时长
     */
    fun setScrollDuration(duration: Int) {
        // The stored duration can only grow: with the default 2000, a request of 500 leaves 2000
        // in place, while 3000 replaces it.
        scrollDuration = if (duration < scrollDuration) {
            scrollDuration
        } else {
            duration
        }
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(
            startX, startY, dx, dy, scrollDuration
        )
    }

    companion object {
        const val DURATION = 2000
    }
}

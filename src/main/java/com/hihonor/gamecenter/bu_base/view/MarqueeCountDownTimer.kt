package com.hihonor.gamecenter.bu_base.view

import android.graphics.Rect
import android.os.CountDownTimer

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.view.MarqueeRecyclerView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

import java.lang.ref.SoftReference

/**
 * Runs for Long.MAX_VALUE ms, so onFinish is effectively unreachable; scrolling stops only through
 * cancel(), here or by the caller.
 */
class MarqueeCountDownTimer(
    var recyclerView: SoftReference<RecyclerView>?,
    val countDownInterval: Long = 50
) : CountDownTimer(Long.MAX_VALUE, countDownInterval) {
    private var globalVisibleRect: Rect = Rect()

    companion object {
        private const val TAG = "MarqueeCountDownTimer"

        // 每次移动1像素
        const val MOVE_X = 1
    }

    /**
     * Function invoked when the countdown finishes.
     */
    override fun onFinish() {
        recyclerView?.get()?.scrollToPosition(0)
    }

    /**
     * Function invoked on each interval of the countdown.
     *
     * @param millisUntilFinished The time remaining until the countdown ends, in milliseconds.
     */
    override fun onTick(millisUntilFinished: Long) {
        val isRtl = LayoutHelper.isRtl(AppContext.appContext)
        var addPixel = MOVE_X
        if (isRtl) {
            // In RTL the list scrolls the opposite way, still 1 pixel per tick.
            addPixel = -MOVE_X
        }
        kotlin.runCatching {
            recyclerView?.get()?.run {
                // A RecyclerView that is not a MarqueeRecyclerView fails this cast; the catch
                // below then logs and cancels the timer.
                if (childCount > 0 && (this as MarqueeRecyclerView).visible && canScrollHorizontally(addPixel)) {
                    scrollBy(addPixel, 0)
                }
            }
        }.exceptionOrNull()?.let {
            GCLog.e(TAG, "scrollBy err:${it.message}")
            cancel()
        }
    }

    /**
     * Starts scrolling once the list has processed its pending layout.
     */
    fun preparation() {
        recyclerView?.get()?.post {
            start()
        }
    }

    /**
     * Stops scrolling, moves the list back to its first item and starts again.
     */
    fun reset() {
        cancel()

        // Runs after pending layout. Only StaggeredGridLayoutManager is rewound to item 0; other
        // managers resume from where they stopped.
        recyclerView?.get()?.post {
            val recyclerLayoutManager = recyclerView?.get()?.layoutManager
            if (recyclerLayoutManager is StaggeredGridLayoutManager) {
                recyclerLayoutManager.scrollToPositionWithOffset(0, 0)
            }
            start()
        }
    }
}

/*
 * Replaces the default smooth scroller with one whose offset lines up the item's midpoint with the
 * list's midpoint and whose speed is fixed per inch of screen.
 */
package com.hihonor.gamecenter.base_ui.layoutManager

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager whose smooth scroll brings the target item to the centre of the list.
 */
class CenterPositionLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // Without a RecyclerView there is no context for the scroller, so the request is ignored.
        val smoothScroller = CenterSmoothScroller(recyclerView?.context ?: return)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Midpoint difference; snapPreference is ignored. E.g. box 0..1000 and view 700..900
            // give 500 - 800 = -300, so the view moves 300 px toward the start.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 440 dpi, 100 / 440 ≈ 0.227 ms, so one inch takes 100 ms
            // at any density.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}

/*
 * A grid layout manager that catches any exception from the base layout or scroll passes and logs
 * it through GCLog, so the exception does not propagate. A failed scroll reports 0 pixels moved.
 * Callers can also fix whether the grid scrolls on each axis. After setCanScrollHorizontally or
 * setCanScrollVertically is called, the stored value replaces the base answer for that axis. Until
 * then the base answer follows the orientation.
 */
package com.hihonor.gamecenter.base_ui.layoutManager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog

/**
 * Layout and scroll exceptions are logged instead of crashing, as in WrapLinearLayoutManager.
 */
open class WrapGridLayoutManager : GridLayoutManager {

    /**
     * Null leaves the axis to the base class. Any stored value, true or false, wins from then on.
     */
    private var mCanScrollVertically: Boolean? = null
    private var mCanScrollHorizontally: Boolean? = null

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context?,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            GCLog.e("onLayoutChildren onFailure:$it")
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Returning 0 tells RecyclerView that no distance was consumed, so a failed scroll stops
        // as if the list had reached an edge.
        return runCatching {
            super.scrollHorizontallyBy(dx, recycler, state)
        }.onFailure {
            GCLog.e("scrollHorizontallyBy onFailure:$it")
        }.getOrDefault(0)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return runCatching {
            super.scrollVerticallyBy(dy, recycler, state)
        }.onFailure {
            GCLog.e("scrollVerticallyBy onFailure:$it")
        }.getOrDefault(0)
    }

    override fun canScrollHorizontally(): Boolean {
        return mCanScrollHorizontally ?: super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return mCanScrollVertically ?: super.canScrollVertically()
    }

    fun setCanScrollHorizontally(isAllow: Boolean) {
        mCanScrollHorizontally = isAllow
    }

    fun setCanScrollVertically(isAllow: Boolean) {
        mCanScrollVertically = isAllow
    }

    /**
     * With predictive animations off, RecyclerView runs plain item animations and skips the
     * predictive pre-layout pass for appearing and disappearing items.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}

/*
 * Wraps LinearLayoutManager so that layout and scroll passes log and swallow any exception instead
 * of crashing. A failed scroll reports a delta of 0. Callers can pin horizontal or vertical
 * scrollability through the setters; until a setter is called, the base class decides. Predictive
 * item animations are turned off.
 */
package com.hihonor.gamecenter.base_ui.layoutManager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog

open class WrapLinearLayoutManager : LinearLayoutManager {
    /**
     * Null means no override. The setters only take non-null values, so once an axis is pinned,
     * the base behaviour for that axis cannot be restored.
     */
    private var mCanScrollVertically: Boolean? = null
    private var mCanScrollHorizontally: Boolean? = null

    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun canScrollHorizontally(): Boolean {
        return mCanScrollHorizontally ?: super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return mCanScrollVertically ?: super.canScrollVertically()
    }

    /**
     * A failure is logged and the pass ends without rethrowing, so RecyclerView never sees the
     * exception from layout.
     */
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
        // Returning 0 on failure tells RecyclerView that no distance was consumed. For example, a
        // failed dx=40 scroll reports 0 pixels moved, so nested or fling scrolling sees no
        // movement.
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

    fun setCanScrollHorizontally(isAllow: Boolean) {
        mCanScrollHorizontally = isAllow
    }

    fun setCanScrollVertically(isAllow: Boolean) {
        mCanScrollVertically = isAllow
    }

    /**
     * Always false, so RecyclerView uses simple item animations instead of predictive ones, which
     * need an extra pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}

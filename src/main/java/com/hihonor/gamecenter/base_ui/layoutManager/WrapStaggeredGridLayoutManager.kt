/*
 * Wraps StaggeredGridLayoutManager so that layout, scroll and scroll-state passes log and swallow
 * any exception, and failed scrolls report 0 consumed. The position properties ask the base
 * finders for one position per span and reduce them to a single value. First-visible queries take
 * the smallest entry and last-visible queries take the largest.
 */
package com.hihonor.gamecenter.base_ui.layoutManager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.base_logger.GCLog

class WrapStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    var wrapFullSpan = true

    /**
     * Passing null makes the base class allocate a fresh array with one entry per span. For
     * example, spans reporting [4, 2, 5] yield 2.
     */
    val firstVisibleItem: Int
        get() = this.findFirstVisibleItemPositions(null)!!.findMin()

    val lastVisibleItem: Int
        get() = this.findLastVisibleItemPositions(null)!!.findMax()

    val firstCompletelyVisibleItemPosition: Int
        get() = this.findFirstCompletelyVisibleItemPositions(null)!!.findMin()

    val lastCompletelyVisibleItemPosition: Int
        get() = this.findLastCompletelyVisibleItemPositions(null)!!.findMax()

    // Largest position, never below 0
    private fun IntArray.findMax(): Int {
        var max = 0
        if (this.isNotEmpty()) {
            forEach {
                // For example, [-1, 3, 7] gives 7, while [-1, -1] or an empty array gives 0,
                // because the search starts from 0.
                if (it > max)
                    max = it
            }
        }
        return max
    }

    private fun IntArray.findMin(): Int {
        var min = 0
        if (this.isNotEmpty()) {
            // Seeding with the first entry, unlike findMax, lets the result go below zero. For
            // example, [-1, 3] gives -1, and only an empty array falls back to 0.
            min = this[0]
            forEach {
                if (it < min)
                    min = it
            }
        }
        return min
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            GCLog.e("onLayoutChildren onFailure:$it")
        }
    }

    override fun onScrollStateChanged(state: Int) {
        runCatching {
            super.onScrollStateChanged(state)
        }.onFailure {
            // Only the exception message is logged here, unlike the other overrides, which log the
            // whole throwable.
            GCLog.e("onScrollStateChanged onFailure:" + it.message)
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // A failed scroll reports 0 consumed pixels, so RecyclerView treats the list as unable to
        // move in that direction for this call.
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
}

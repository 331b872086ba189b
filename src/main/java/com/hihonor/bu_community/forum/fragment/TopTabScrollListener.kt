/*
 * When a horizontal list stops scrolling, nudges it one pixel away from an end: left if it cannot
 * scroll further right, right if its offset is zero.
 */
package com.hihonor.bu_community.forum.fragment

import androidx.recyclerview.widget.RecyclerView

class TopTabScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) run {
            // A list without an adapter is left untouched.
            if (recyclerView.adapter == null) return
            if (!recyclerView.canScrollHorizontally(1)) {//已到最右端，向左微移1像素
                recyclerView.scrollBy(-1, 0)
            } else if (recyclerView.computeHorizontalScrollOffset() == 0) {//向右微移1像素
                recyclerView.scrollBy(1, 0)
            }
        }
    }
}

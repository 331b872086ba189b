package com.hihonor.gamecenter.bu_topic

import androidx.recyclerview.widget.RecyclerView

/**
 * Helper to retrigger Recycler scroll state listeners.
 */
internal fun GcTopicFragment.notifyRecyclerScrollState() {
    // Reports idle without a real scroll event; does nothing if either is null.
    pagePlayDetector?.mScrollListener?.onScrollStateChanged(binding.recyclerView, RecyclerView.SCROLL_STATE_IDLE)
}

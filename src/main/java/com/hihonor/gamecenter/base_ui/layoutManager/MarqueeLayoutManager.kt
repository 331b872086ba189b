/*
 * Staggered grid layout manager for the marquee list that keeps layout exceptions from reaching
 * the caller.
 */
package com.hihonor.gamecenter.base_ui.layoutManager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.base_logger.GCLog

/**
 * 跑马灯列表（游戏墙）的交错网格布局，布局失败只记录日志
 */
class MarqueeLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // runCatching takes any Throwable from the base layout, so a failed pass is logged and
        // skipped rather than thrown.
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            GCLog.e("MarqueeLayoutManager onLayoutChildren onFailure:$it")
        }
    }
}

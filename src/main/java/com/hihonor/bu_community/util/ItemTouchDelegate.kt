/*
 * Defines the hooks that ItemTouchHelperCallback forwards to. Movement flags default to dragging
 * along the layout direction with no swipe. onMove must be implemented to move the data. The
 * remaining callbacks default to doing nothing.
 */
package com.hihonor.bu_community.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表拖动/滑动的处理：移动数据由实现方完成，界面状态变化可按需覆盖
 */
interface ItemTouchDelegate {

    /**
     * 返回 [拖动方向, 滑动方向]，默认按布局方向拖动、不可滑动
     */
    fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Array<Int> {
        // A null layout manager falls through to the vertical default.
        val layoutManager = recyclerView.layoutManager
        val dragFlags = when {
            // GridLayoutManager is checked first. It extends LinearLayoutManager, so the
            // horizontal case would otherwise catch horizontal grids.
            layoutManager is GridLayoutManager ->
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            // A horizontal linear list drags only left or right. Vertical lists and any other
            // layout manager drag up or down.
            layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL ->
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // Index 0 holds the drag flags and index 1 the swipe flags. Zero turns swiping off.
        return arrayOf(dragFlags, 0)
    }

    /**
     * Receives adapter positions from the callback. The returned value is passed back to
     * ItemTouchHelper as onMove's result.
     */
    fun onMove(srcPosition: Int, targetPosition: Int): Boolean

    /**
     * Called only if swipe flags are non-zero. The default turns swiping off.
     */
    fun onSwiped(position: Int, direction: Int) {}

    /**
     * The view holder may be null, as passed from onSelectedChanged.
     */
    fun uiOnDragging(viewHolder: RecyclerView.ViewHolder?) {}

    fun uiOnSwiping(holder: RecyclerView.ViewHolder) {}

    /**
     * Called after ItemTouchHelper's own clearView, when a drag or swipe ends.
     */
    fun uiOnClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {}
}

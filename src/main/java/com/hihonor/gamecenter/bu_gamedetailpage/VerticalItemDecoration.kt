/*
 * Adds bottom spacing under each item of a vertical `RecyclerView`, using `lastMargin` for the
 * final adapter item and `normalMargin` for all others.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalItemDecoration(private val normalMargin: Int, private val lastMargin: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Adding 1 turns the zero-based position into a count. With 5 items, the last sits at
        // index 4, so 5 >= 5 selects `lastMargin`.
        val position = parent.getChildLayoutPosition(view) + 1
        // With no adapter, the count is 0, so every child gets `lastMargin`.
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.bottom = if (position >= itemCount) {
            lastMargin
        } else {
            normalMargin
        }
    }
}

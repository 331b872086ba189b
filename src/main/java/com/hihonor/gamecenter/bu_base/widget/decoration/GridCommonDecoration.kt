/*
 * Spaces grid items so every column keeps an equal width. The column gap is split between the two
 * sides of each item by its column. Rows after the first get middleVerticalSpacing on top, while
 * the first and last rows take topSpacing and bottomSpacing. Column, row and last row come from
 * the GridLayoutManager's span lookup when there is one, or else from the position and span count.
 * initParam and the setters change values that are read on the next offset pass.
 */
package com.hihonor.gamecenter.bu_base.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向网格间距：列间距按列均分，行与行之间为 middleVerticalSpacing，首行顶部 topSpacing，末行底部 bottomSpacing
 */
class GridCommonDecoration @JvmOverloads constructor(
    /**列间距**/
    private var middleHorizontalSpacing: Int = 0,
    /**行间距**/
    private var middleVerticalSpacing: Int = 0,
    /**顶部间距**/
    private var topSpacing: Int = 0,
    /**底部间距**/
    private var bottomSpacing: Int = 0,
    /**列数，-1 时取 GridLayoutManager 的列数**/
    private var spanCount: Int = -1,
) : RecyclerView.ItemDecoration() {

    /**
     * Every field is reset, so parameters left out go back to their defaults rather than keeping
     * their current values.
     */
    fun initParam(
        middleHorizontalSpacing: Int,
        middleVerticalSpacing: Int = 0,
        topSpacing: Int = 0,
        bottomSpacing: Int = 0,
        spanCount: Int = -1,
    ) {
        this.middleHorizontalSpacing = middleHorizontalSpacing
        this.middleVerticalSpacing = middleVerticalSpacing
        this.topSpacing = topSpacing
        this.bottomSpacing = bottomSpacing
        this.spanCount = spanCount
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    fun setBottomSpacing(bottomSpacing: Int) {
        this.bottomSpacing = bottomSpacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        // A positive spanCount wins; otherwise the layout manager's span count is used, or 1 when
        // the list has no GridLayoutManager.
        val span = if (spanCount > 0) spanCount else layoutManager?.spanCount ?: 1
        // The span lookup accounts for items wider than one span, while the fallback assumes each
        // item takes exactly one.
        val column = layoutManager?.spanSizeLookup?.getSpanIndex(position, span) ?: (position % span)
        val row = layoutManager?.spanSizeLookup?.getSpanGroupIndex(position, span) ?: (position / span)
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastRow = layoutManager?.spanSizeLookup?.getSpanGroupIndex(itemCount - 1, span) ?: ((itemCount - 1) / span)
        // Example with gap 30 and 3 columns: column 0 gets start 0, end 20; column 1 gets start
        // 10, end 10; column 2 gets start 20, end 0. Each item loses 20 px, and each gap between
        // neighbours adds up to 30.
        val start = column * middleHorizontalSpacing / span
        val end = middleHorizontalSpacing - (column + 1) * middleHorizontalSpacing / span
        val top = if (row == 0) topSpacing else middleVerticalSpacing
        // A single-row grid gives the same items both topSpacing and bottomSpacing.
        val bottom = if (row == lastRow) bottomSpacing else 0
        // Start and end swap sides, so column 0 stays flush with the right edge.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, top, start, bottom)
        } else {
            outRect.set(start, top, end, bottom)
        }
    }
}

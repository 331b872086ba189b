/*
 * Adds only horizontal gaps to items of a GridLayoutManager list, reading the
 * magic_dimens_element_horizontal_middle dimension on every call. In a horizontal grid, each
 * column after the first gets the whole gap before it. In a vertical grid, the gap is split
 * between neighbouring columns so that columns keep equal widths.
 */
package com.hihonor.gamecenter.bu_base.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.R

/**
 * 网格的列间距（magic_dimens_element_horizontal_middle）：纵向网格按列均分，横向网格每列前加间距
 */
class GridHorizontalDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Other layout managers get no offsets from this decoration.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        if (position == RecyclerView.NO_POSITION) return
        val spacing = parent.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle)
        val span = layoutManager.spanCount
        val start: Int
        val end: Int
        if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
            // In a horizontal grid the span group is the column, so group 0 touches the start
            // edge.
            start = if (layoutManager.spanSizeLookup.getSpanGroupIndex(position, span) == 0) 0 else spacing
            end = 0
        } else {
            val column = layoutManager.spanSizeLookup.getSpanIndex(position, span)
            // Example: gap 24 with 2 columns gives column 0 start 0, end 12 and column 1 start 12,
            // end 0.
            start = column * spacing / span
            end = spacing - (column + 1) * spacing / span
        }
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}

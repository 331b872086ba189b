/*
 * Spaces a linear list along its orientation. Each item gets left before it, or start for the
 * first item; end comes after the last item, and bottom goes below every item. Without a
 * LinearLayoutManager the list is treated as vertical, and horizontal lists mirror their sides in
 * right-to-left layouts.
 */
package com.hihonor.gamecenter.bu_base.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表间距：首项前为 start，项与项之间为 left，末项后为 end，每项底部为 bottom
 */
class LinearCommonDecoration @JvmOverloads constructor(
    /**中间间距**/
    private val left: Int = 0,
    /**底部间距**/
    private val bottom: Int = 0,
    /**首项前的间距**/
    private val start: Int = 0,
    /**末项后的间距**/
    private val end: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) start else left
        // A list with one item gives it both start before and end after.
        val after = if (position == itemCount - 1) end else 0
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        if (layoutManager == null || layoutManager.orientation == RecyclerView.VERTICAL) {
            // Vertical example with start 16, left 8, end 16, bottom 4 and three items: tops are
            // 16, 8, 8 and bottoms are 4, 4, 20.
            outRect.set(0, before, 0, after + bottom)
        } else if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(after, 0, before, bottom)
        } else {
            outRect.set(before, 0, after, bottom)
        }
    }
}

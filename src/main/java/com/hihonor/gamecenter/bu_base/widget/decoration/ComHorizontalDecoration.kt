/*
 * Gives each item of a horizontal list a leading gap of the current spacing, except the item at
 * position 0, and puts the gap on the right in right-to-left layouts. setDecoration changes the
 * gap used the next time offsets are computed.
 */
package com.hihonor.gamecenter.bu_base.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表项与项之间的间距，随屏幕变化由 setDecoration 更新
 */
class ComHorizontalDecoration : RecyclerView.ItemDecoration() {

    private var spacing: Int = 0

    fun setDecoration(spacing: Int) {
        this.spacing = spacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) also gets no gap.
        val start = if (position > 0) spacing else 0
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(0, 0, start, 0)
        } else {
            outRect.set(start, 0, 0, 0)
        }
    }
}

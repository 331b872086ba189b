/*
 * Gives each list item equal margins on all four sides from one spacing dimension, with none for
 * the header at position 0 when one is declared.
 */
package com.hihonor.bu_community.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R

/**
 * 帖子列表卡片间距：每张卡片四周留出半个间距，相邻卡片之间合成一个完整间距；
 * 有头部布局时，第一项（头部）不加间距
 */
class PostItemDecoration(private val hasHeaderLayout: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (hasHeaderLayout && parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Integer division: a 15px dimension gives 7px per side, so neighbors end up 14px apart.
        val half = view.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle_2) / 2
        outRect.set(half, half, half, half)
    }
}

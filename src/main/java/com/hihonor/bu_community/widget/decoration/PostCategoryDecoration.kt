/*
 * Sets horizontal offsets for RecyclerView items by adapter position and sets no vertical offset.
 * Middle items get an 8dp offset on their leading side, which flips for right-to-left layouts, and
 * this offset forms the gap between neighbours.
 */
package com.hihonor.bu_community.widget.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class PostCategoryDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // With no adapter the count is 0, so lastPos is -1.
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastPos = itemCount - 1
        when (childAdapterPosition) {
            0 -> {
                outRect.left = SizeHelper.dp2px(0.0f)
                outRect.right = SizeHelper.dp2px(0.0f)
            }

            // Position 0 is matched first, so a list with one item gets no padding. The last item
            // gets 8dp on both sides in either direction.
            lastPos -> {
                outRect.left = SizeHelper.dp2px(8.0f)
                outRect.right = SizeHelper.dp2px(8.0f)
            }

            else -> {
                if (LayoutHelper.isRtl()) {
                    outRect.left = SizeHelper.dp2px(0.0f)
                    outRect.right = SizeHelper.dp2px(8.0f)
                } else {
                    outRect.left = SizeHelper.dp2px(8.0f)
                    outRect.right = SizeHelper.dp2px(0.0f)
                }
            }
        }
        outRect.top = SizeHelper.dp2px(0.0f)
        outRect.bottom = SizeHelper.dp2px(0.0f)
    }
}

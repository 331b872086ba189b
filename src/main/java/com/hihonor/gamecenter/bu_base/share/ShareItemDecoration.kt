/*
 * Sets horizontal gaps for items in a RecyclerView row. The first item gets spaceLeft on its left
 * and the last item gets spaceLeft on its right. Every edge between two neighbours is split into
 * two halves of space, so an odd space such as 15 leaves a gap of 7 + 7 = 14.
 */
package com.hihonor.gamecenter.bu_base.share

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ShareItemDecoration(private var space: Int, private var spaceLeft: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // With no adapter attached, no offset is set. A lone item (position 0 equals itemCount -
        // 1) takes the first branch, so its right side gets space / 2.
        parent.adapter?.run {
            if (position == 0) {
                outRect.left = spaceLeft
                outRect.right = space / 2
            } else if (position == itemCount - 1) {
                outRect.left = space / 2
                outRect.right = spaceLeft
            } else {
                outRect.left = space / 2
                outRect.right = space / 2
            }
        }
    }
}

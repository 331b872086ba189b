/*
 * Adds fixed gaps after and below every item, with the trailing gap on the left in right-to-left
 * layouts. Items at the end of a line and in the last line get them too, since position is never
 * checked.
 */
package com.hihonor.gamecenter.bu_base.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 流式布局间距：每项尾部 horizontalSpacing，底部 verticalSpacing
 */
class FlexboxCommonDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(horizontalSpacing, 0, 0, verticalSpacing)
        } else {
            outRect.set(0, 0, horizontalSpacing, verticalSpacing)
        }
    }
}

/*
 * Spaces a horizontal row of labels. Every label gets a 12 dp top and left gap, and the last label
 * also gets a 12 dp right gap. In the non-home mode the first label gets a wider 16 dp left gap.
 */
package com.hihonor.gamecenter.bu_base.community.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class CommunityLabelItemDecoration(private var isCommunityStrategyHome: Boolean = true) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // The last position comes from the state's item count, so with 3 items the label at
        // position 2 gets the right gap. With no items it is -1, which matches no view.
        val lastPosition = state.itemCount - 1
        if (parent.adapter == null || position == -1) {
            return
        }
        val itemSpace4 = SizeHelper.dp2px(4f)
        val itemSpace8 = SizeHelper.dp2px(8f)
        val itemSpace12 = SizeHelper.dp2px(12f)
        val itemSpace16 = SizeHelper.dp2px(16f)
        if (isCommunityStrategyHome) {
            outRect.top = itemSpace12
            outRect.left = itemSpace12
        } else {
            outRect.top = itemSpace12
            if (position == 0) {
                outRect.left = itemSpace16
            } else {
                outRect.left = itemSpace12
            }
        }
        if (position == lastPosition) {
            outRect.right = itemSpace12
        }
    }

    /**
     * Changes the mode for later offset calculations; this method does not itself make the list
     * recompute its offsets.
     */
    fun isCommunityStrategyHome(isStrategyHome: Boolean) {
        isCommunityStrategyHome = isStrategyHome
    }
}

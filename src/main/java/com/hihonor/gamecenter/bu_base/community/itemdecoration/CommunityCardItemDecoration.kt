/*
 * Sets the spacing around each cell of a grid of community cards, using one of two layouts chosen
 * by the constructor flag. Each call picks one horizontal case (first column, last column, other)
 * and one vertical case (first row, last row, other). It then writes dp8 or dp12 into the matching
 * sides. Sides that no branch sets keep the zero that RecyclerView gives the rect before asking
 * each decoration.
 */
package com.hihonor.gamecenter.bu_base.community.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.uitls.ItemDecorationUtils.dp12
import com.hihonor.gamecenter.bu_base.uitls.ItemDecorationUtils.dp8
import com.hihonor.gamecenter.bu_base.uitls.ItemDecorationUtils.isFirstColumn
import com.hihonor.gamecenter.bu_base.uitls.ItemDecorationUtils.isFirstRow
import com.hihonor.gamecenter.bu_base.uitls.ItemDecorationUtils.isLastColumn
import com.hihonor.gamecenter.bu_base.uitls.ItemDecorationUtils.isLastRow
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

class CommunityCardItemDecoration(private var isCommunityStrategyHome: Boolean = true) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // A view with no layout position (-1) is being removed or is not yet laid out, so it gets
        // no offsets.
        if (parent.adapter == null || position == -1) {
            return
        }

        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        // Any layout manager that is not a GridLayoutManager is treated as a single column.
        val spanCount = layoutManager?.spanCount ?: 1
        val itemCount = parent.adapter?.itemCount ?: 0
        val isRtl = LayoutHelper.isRtl()

        // In this mode only the sides between cells get dp8, and the outer column edges get none;
        // in RTL the first column's gap moves to its left side. With two spans in LTR, column 0
        // gets right dp8 and column 1 gets left dp8, so the cells sit dp8 plus dp8 apart.
        if (isCommunityStrategyHome) {
            when {
                // This branch is tested first, so a cell that is both the first and the last
                // column, as with one span, takes only this gap.
                isFirstColumn(childAdapterPosition, spanCount) -> if (isRtl){
                    outRect.left = dp8
                }else{
                    outRect.right = dp8
                }


                isLastColumn(childAdapterPosition, spanCount) ->if (isRtl){
                    outRect.right = dp8
                }else{
                    outRect.left = dp8
                }



                else -> {
                    outRect.left = dp8
                    outRect.right = dp8
                }
            }

            when {
                isFirstRow(childAdapterPosition, spanCount) -> {
                    outRect.top = dp12
                    outRect.bottom = dp8
                }

                isLastRow(childAdapterPosition, spanCount, itemCount) -> {
                    outRect.bottom = dp12
                    outRect.top = dp8
                }

                else -> {
                    outRect.top = dp8
                    outRect.bottom = dp8
                }
            }
        } else {
            when {
                // This mode does not check RTL, and the outer edges get dp12.
                isFirstColumn(childAdapterPosition, spanCount) -> {
                    outRect.left = dp12
                    outRect.right = dp8
                }

                isLastColumn(childAdapterPosition, spanCount) -> {
                    outRect.right = dp12
                    outRect.left = dp8
                }

                else -> {
                    outRect.left = dp8
                    outRect.right = dp8
                }
            }

            when {
                // The first row keeps its top at zero here, while the home mode gives it dp12.
                isFirstRow(childAdapterPosition, spanCount) -> {
                    outRect.bottom = dp8
                }

                isLastRow(childAdapterPosition, spanCount, itemCount) -> {
                    outRect.bottom = dp12
                    outRect.top = dp8
                }

                else -> {
                    outRect.top = dp8
                    outRect.bottom = dp8
                }
            }
        }
    }
}

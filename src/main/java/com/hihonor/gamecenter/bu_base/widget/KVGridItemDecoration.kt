/*
 * Sets RecyclerView item offsets for a grid. Items past the first row get spaceVertical on top,
 * and each column gets left and right insets that add up to spaceHorizontal between neighbours,
 * while every item gives up the same total width. getItemOffsets picks the mirrored variant under
 * RTL. spanCount is kept here rather than read from the GridLayoutManager, so it must match the
 * manager's span count and be above zero, since position % spanCount divides by it.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

/**
 * 网格Decoration，按列均分水平间距，RTL时左右镜像
 */
public class KVGridItemDecoration(
    @JvmField
    var spaceHorizontal: Int,
    private var spaceVertical: Int = 0,
    @JvmField
    var spanCount: Int,
) : RecyclerView.ItemDecoration() {
    companion object {
        const val TAG = "KVGridItemDecoration"
    }

    /**
     * With spanCount 3 and spaceHorizontal 30, columns 0, 1 and 2 get left/right insets of 0/20,
     * 10/10 and 20/0, so each gap is 30 and each item gives up 20.
     */
    private fun processLeftToRight(outRect: Rect, view: View, parent: RecyclerView) {
        if (parent.layoutManager is GridLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            if (position >= spanCount) {
                outRect.top = spaceVertical
            }

            val column = position % spanCount
            if (column == 0) {
                outRect.left = 0
            } else {
                outRect.left = (1.0f * column * spaceHorizontal / spanCount).toInt()
            }

            outRect.right = (1.0f * (spanCount - column - 1) * spaceHorizontal / spanCount).toInt()
        } else {
            GCLog.d(TAG, "processLeftToRight layoutManager isn't GridLayoutManager")
        }
    }

    /**
     * Same split as processLeftToRight with left and right swapped, so column 0 sits at the right
     * edge.
     */
    private fun processRightToLeft(outRect: Rect, view: View, parent: RecyclerView) {
        if (parent.layoutManager is GridLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            if (position >= spanCount) {
                outRect.top = spaceVertical
            }

            val column = position % spanCount
            if (column == 0) {
                outRect.right = 0
            } else {
                outRect.right = (1.0f * column * spaceHorizontal / spanCount).toInt()
            }

            outRect.left = (1.0f * (spanCount - column - 1) * spaceHorizontal / spanCount).toInt()
        } else {
            GCLog.d(TAG, "processRightToLeft layoutManager isn't GridLayoutManager")
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (LayoutHelper.isRtl()) {
            processRightToLeft(outRect, view, parent)
        } else {
            processLeftToRight(outRect, view, parent)
        }
    }

    public fun setSpaceHorizontal(spaceHorizontal: Int) {
        this.spaceHorizontal = spaceHorizontal
    }

    /**
     * New values apply only when offsets are next computed.
     */
    public fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }
}

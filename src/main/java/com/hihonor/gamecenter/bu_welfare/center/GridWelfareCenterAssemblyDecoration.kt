/*
 * Adds horizontal insets to the grid cells of view type 111 in a RecyclerView. For each such cell,
 * getItemOffsets binary-searches adapter positions from 0 up to the cell for the view type 110
 * item and turns the distance from it into a zero-based column index. setNewGameZoneDivider then
 * picks left and right insets from that index and spanCount, swapping the sides in right-to-left
 * layouts. spanCount comes from the constructor or setSpanCount, and only the three companion
 * values produce insets.
 */
package com.hihonor.gamecenter.bu_welfare.center

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * spanCount defaults to -1, which matches no case in setNewGameZoneDivider, so cells get no insets
 * until a supported span count is set.
 */
class GridWelfareCenterAssemblyDecoration(
    private var spanCount: Int = -1
) :
    RecyclerView.ItemDecoration() {
    private val TAG = "GridWelfareCenterAssemblyDecoration"

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        GCLog.i(TAG, "getItemOffsets begin")
        val adapter = parent.adapter
        var pos = parent.getChildAdapterPosition(view)
        if (adapter == null || pos == RecyclerView.NO_POSITION) {
            GCLog.i(TAG, "getItemOffsets error param")
            return
        }
        val currentType = adapter.getItemViewType(pos)

        when (currentType) {
            111 -> {
                // The search relies on the view types being ordered. Every item before the 110
                // item maps to -1 and moves the lower bound up, and the 111 cells after it map to
                // 1 and move the upper bound down. Example with the header at 3 and the cell at 5:
                // mid 2 gives -1, so lower becomes 3; mid 4 gives 1, so upper becomes 3; mid 3
                // returns 3.
                val hotGameEventPos = binarySearch(
                    0, pos, { p ->
                        adapter.getItemViewType(p)
                    }, { type ->
                        // 0 marks the hot activity header, 1 a list item after it, -1 anything before it
                        when (type) {
                            110 -> 0
                            111 -> 1
                            else -> -1
                        }
                    }
                )

                GCLog.i(TAG, "getItemOffsets found hotGameEventPos:$hotGameEventPos")
                // -1 means no 110 item was found between 0 and pos, so no insets are written for
                // this cell.
                if (hotGameEventPos < 0) {
                    return
                }
                // Subtracting one more makes the first cell after the header index 0; in the
                // example above, pos 5 gives 5 - 3 - 1 = 1.
                setNewGameZoneDivider(outRect, pos - hotGameEventPos - 1)
            }

            else -> {}
        }
    }

    /**
     * This does not invalidate the decorations; the new value applies the next time RecyclerView
     * asks for item offsets.
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    private fun getDp_12(): Int {
        return SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp)
    }

    private fun getDp_7(): Int {
        return SizeHelper.getPxFromDp(R.dimen.compat_width_height_7dp)
    }

    private fun getDp_4(): Int {
        return SizeHelper.getPxFromDp(R.dimen.compat_width_height_4dp)
    }

    private fun getDp_1(): Int {
        return SizeHelper.getPxFromDp(R.dimen.compat_width_height_1dp)
    }

    /**
     * position is the column index from getItemOffsets. When spanCount matches none of the cases,
     * outRect is left untouched.
     */
    private fun setNewGameZoneDivider(outRect: Rect, position: Int) {
        when (spanCount) {
            PAD_PORT_GRID_NUM -> {
                // Even indexes get 12dp on the left and 4dp on the right, and odd indexes get the
                // reverse. In RTL the two sides swap, so the pattern mirrors.
                when (position % 2) {
                    0 -> {
                        if (LayoutHelper.isRtl()) {
                            outRect.left = getDp_4()
                            outRect.right = getDp_12()
                        } else {
                            outRect.left = getDp_12()
                            outRect.right = getDp_4()
                        }
                    }

                    else -> {
                        if (LayoutHelper.isRtl()) {
                            outRect.left = getDp_12()
                            outRect.right = getDp_4()
                        } else {
                            outRect.left = getDp_4()
                            outRect.right = getDp_12()
                        }
                    }
                }
            }

            PAD_LAND_GRID_NUM -> {
                // The index modulo 3 picks the pattern: 0 gets 12dp and 1dp, 1 gets 7dp on both
                // sides, and 2 gets 1dp and 12dp, with the outer pair mirrored in RTL. For
                // example, index 4 gives 4 % 3 = 1, so the cell gets 7dp on each side.
                when (position % 3) {
                    0 -> {
                        if (LayoutHelper.isRtl()) {
                            outRect.left = getDp_1()
                            outRect.right = getDp_12()
                        } else {
                            outRect.left = getDp_12()
                            outRect.right = getDp_1()
                        }
                    }

                    1 -> {
                        outRect.left = getDp_7()
                        outRect.right = getDp_7()
                    }

                    2 -> {
                        if (LayoutHelper.isRtl()) {
                            outRect.left = getDp_12()
                            outRect.right = getDp_1()
                        } else {
                            outRect.left = getDp_1()
                            outRect.right = getDp_12()
                        }
                    }
                }
            }

            // Every cell gets 12dp on both sides, so no RTL check is needed here.
            PHONE_GRID_NUM -> {
                outRect.left = getDp_12()
                outRect.right = getDp_12()
            }
        }
    }

    companion object {
        const val PAD_LAND_GRID_NUM = 2
        const val PAD_PORT_GRID_NUM = 3
        const val PHONE_GRID_NUM = 6

        /**
         * Returns an index in minPos..maxPos (both inclusive) where compare returns 0, or -1 if
         * there is none. compare results must run -1s, then 0, then 1s across the range. A range
         * with minPos > maxPos returns -1 at once.
         */
        fun binarySearch(
            minPos: Int,
            maxPos: Int,
            getItem: (Int) -> Int,
            compare: (Int) -> Int
        ): Int {
            var lower = minPos
            var upper = maxPos
            while (lower <= upper) {
                // Halving the difference instead of the sum keeps large bounds from overflowing
                // Int.
                val midIdx = lower + (upper - lower) / 2
                val cmpRet = compare.invoke(getItem(midIdx))
                when {
                    cmpRet < 0 -> {
                        lower = midIdx + 1
                    }

                    cmpRet > 0 -> {
                        upper = midIdx - 1
                    }

                    else -> {
                        return midIdx
                    }
                }
            }
            return -1 // Not found
        }
    }

}

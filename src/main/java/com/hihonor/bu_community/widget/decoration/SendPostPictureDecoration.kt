/*
 * Gives each picture in a horizontal RecyclerView start and end offsets taken from dimension
 * resources. Left and right are swapped when LayoutHelper reports a right-to-left layout, and top
 * and bottom are set to the dp0 value.
 */
package com.hihonor.bu_community.widget.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.R
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 底部发帖里面的图片选择，规则：
 * 第一个item：marginStart是l2，marginEnd是dp0，RTL时左右互换
 * 最后一个item：marginStart是m2，marginEnd是l2，RTL时左右互换
 * 其他item：marginStart是m2，marginEnd是dp0，RTL时左右互换
 */
class SendPostPictureDecoration : RecyclerView.ItemDecoration() {
    /**
     * The three sizes are read from resources once, the first time getItemOffsets uses them, and
     * are then reused for every later item.
     */
    private val mMarginHorizontalM2 by fastLazy {
        return@fastLazy SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2)
    }
    private val mMarginHorizontalL2 by fastLazy {
        return@fastLazy SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_large_2)
    }
    private val dp0 by fastLazy {
        return@fastLazy SizeHelper.getPxFromDp(R.dimen.magic_dimens_default_bottom_flexible)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val mMarginVertical = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val lastPos = (parent.adapter?.itemCount ?: 0) - 1
        // Position 0 is checked before lastPos, so a list holding a single picture gets the
        // first-item offsets, not the last-item ones.
        when (childAdapterPosition) {
            0 -> {
                if (LayoutHelper.isRtl()) {
                    outRect.left = dp0
                    outRect.right = mMarginHorizontalL2
                } else {
                    outRect.left = mMarginHorizontalL2
                    outRect.right = dp0
                }
            }

            // Only the last item has a non-zero end offset (L2), which leaves space after the
            // final picture. For example, in LTR with three items the left/right pairs are L2/dp0,
            // M2/dp0 and M2/L2.
            lastPos -> {
                if (LayoutHelper.isRtl()) {
                    outRect.left = mMarginHorizontalL2
                    outRect.right = mMarginHorizontalM2
                } else {
                    outRect.left = mMarginHorizontalM2
                    outRect.right = mMarginHorizontalL2
                }
            }

            else -> {
                if (LayoutHelper.isRtl()) {
                    outRect.left = dp0
                    outRect.right = mMarginHorizontalM2
                } else {
                    outRect.left = mMarginHorizontalM2
                    outRect.right = dp0
                }
            }
        }
        outRect.top = dp0
        outRect.bottom = dp0
    }
}

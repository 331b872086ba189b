/*
 * Picks a rounded-corner card background and divider visibility for a grid single-line item from
 * its layout position and `UIColumnHelper.commCount`. Only the bottom-right item, the top-right
 * item without a title, and middle items are told apart. `itemTheme` 0 selects opaque drawables,
 * and any other value selects translucent ones.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper

/**
 *主题色游戏卡片新推荐--单列
 */
class NewRecommendGridSingleLineChildItemProvider : GridSingleLineChildItemProvider() {

    companion object {
        val TAG: String = "NewRecommendGridSingleLineChildItemProvider"
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_new_single_line
    }

    override val itemViewType: Int get() {
        return 132
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    override fun initItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        //列数
        val commCount = UIColumnHelper.commCount
        // With commCount 3, isSecondColumn is position 1 and isBottomRow is position (3-1)*2-1 =
        // 3. With commCount 2, they are positions 0 and 1.
        val isSecondColumn = helper.layoutPosition == commCount - 2
        val isBottomRow = helper.layoutPosition == (commCount - 1) * 2 - 1 //右下角item
        val itemView = helper.itemView
        val appInfo = item.appInfo
        // The checks run in order. The bottom-right item with `childItemCount` 0 wins, then the
        // top-right item when no title is shown, and everything else gets the middle background.
        if (appInfo?.childItemCount == 0 && isBottomRow) { //列表结束，右下角
            if (item.itemTheme == 0) {
                itemView.setBackgroundResource(R.drawable.card_layout_bottom_right_background_no_margin)
            } else {
                itemView.setBackgroundResource(R.drawable.card_layout_bottom_right_background_translucent_no_margin)
            }
        } else if (!item.isDisplayTitle() && isSecondColumn) {
            if (item.itemTheme == 0) {
                itemView.setBackgroundResource(R.drawable.card_layout_top_right_background_no_margin)
            } else {
                itemView.setBackgroundResource(R.drawable.card_layout_top_right_background_translucent_no_margin)
            }
        } else {
            if (item.itemTheme == 0) {
                itemView.setBackgroundResource(R.drawable.card_layout_middle_background_no_margin)
            } else {
                itemView.setBackgroundResource(R.drawable.card_layout_middle_background_translucent_no_margin)
            }
        }
    }

    override fun initDividerLine(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val layoutPosition = helper.layoutPosition
        // The divider is gone below position commCount-1. For example, with commCount 3 it is
        // hidden at positions 0 and 1 and shown from 2.
        helper.setGone(R.id.line_view, layoutPosition < UIColumnHelper.commCount - 1)
    }
}

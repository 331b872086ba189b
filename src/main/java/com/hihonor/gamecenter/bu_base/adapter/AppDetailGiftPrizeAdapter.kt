/*
 * Sizes each card in a game detail page's gift prize list, passing all constructor arguments
 * straight to GiftPrizeListAdapter and overriding only convert. A lone item fills getScreenWidth()
 * minus padding_l. In a longer list, the first and last items are widened by margin_s and padded
 * with magic_dimens_default_start on their outer edge, while middle items keep getScreenWidth()
 * with padding_m on both sides.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.content.Context
import com.hihonor.gamecenter.base_net.data.GiftGoodsBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 游戏详情页礼包
 * 奖品列表
 */
class AppDetailGiftPrizeAdapter(
    context: Context,
    list: List<GiftGoodsBean>?,
    isSelectable: Boolean = false,
    onClickItem: ((GiftGoodsBean) -> Unit)
) : GiftPrizeListAdapter(context, list, isSelectable, onClickItem) {

    override fun convert(
        list: List<GiftGoodsBean>?,
        holder: AppGiftPrizeViewHolder,
        position: Int
    ) {
        if (list == null) return
        // The 0 is never used: every branch that reaches the final assignment sets its own width.
        var itemWidth = 0
        if (list.size == 1) {
            // This returns before any padding call, so a single item keeps whatever padding its
            // view already had.
            holder.itemView.layoutParams.width = getScreenWidth() - SizeHelper.getPxFromDp(R.dimen.padding_l)
            return
        } else if (position == 0) {
            // First item: the outer start edge gets the default start dimension and the inner end
            // edge gets padding_m; relative padding mirrors this in right-to-left layouts.
            itemWidth = getScreenWidth() + SizeHelper.getPxFromDp(R.dimen.margin_s)
            holder.itemView.setPaddingRelative(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_default_start),
                0,
                SizeHelper.getPxFromDp(R.dimen.padding_m),
                0
            )
        } else if (position == list.size - 1) {
            // Last item mirrors the first. With two items, position 0 takes the branch above and
            // position 1 takes this one, so no middle item exists.
            itemWidth = getScreenWidth() + SizeHelper.getPxFromDp(R.dimen.margin_s)
            holder.itemView.setPaddingRelative(
                SizeHelper.getPxFromDp(R.dimen.padding_m),
                0,
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_default_start),
                0
            )
        } else {
            itemWidth = getScreenWidth()
            holder.itemView.setPaddingRelative(
                SizeHelper.getPxFromDp(R.dimen.padding_m),
                0,
                SizeHelper.getPxFromDp(R.dimen.padding_m),
                0
            )
        }
        // Assigning to the existing layoutParams relies on the superclass having created them
        // before convert runs.
        holder.itemView.layoutParams.width = itemWidth
    }
}

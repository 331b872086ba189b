/*
 * Binds one coupon game search result card in a list that may use several grid columns. convert
 * lets SingleLineItemProvider bind the item, hides the divider for the first
 * UIColumnHelper.getCommCount() positions and sets a 76 dp minimum height. It then widens the
 * outer margins of edge columns and picks a background that rounds the corners at the outer edges
 * of the card block. The margin and background steps read span data from the RecyclerView's
 * GridLayoutManager, and do nothing under any other layout manager.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class CouponGameResultItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.setGone(
            R.id.line_view,
            viewHolder.layoutPosition < UIColumnHelper.getCommCount()
        )
        viewHolder.itemView.minimumHeight = SizeHelper.dp2px(76f)
        adjustItemMargin(viewHolder)
        setItemBg(viewHolder, item)
    }

    private fun adjustItemMargin(viewHolder: BaseViewHolder) {
        val layoutManager = adapter?.recyclerView?.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val spanIndex =
                layoutManager.spanSizeLookup.getSpanIndex(viewHolder.layoutPosition, spanCount)
            // Outer columns get a doubled 12 dp gap on their outside edge. In the first column the
            // icon's goneStartMargin becomes 24 dp; ConstraintLayout uses that margin only when
            // the icon's start target is gone. In the last column the button's end margin becomes
            // 24 dp.
            val marginValue = SizeHelper.dp2px(12f)
            viewHolder.getViewOrNull<ClickImageView>(R.id.iv_app_icon)?.apply {
                val params = layoutParams as? ConstraintLayout.LayoutParams
                params?.goneStartMargin = if (spanIndex != 0) marginValue else marginValue * 2
                layoutParams = params
            }
            viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.apply {
                val params = layoutParams as? ConstraintLayout.LayoutParams
                params?.marginEnd = if (spanIndex == spanCount - 1) marginValue * 2 else marginValue
                layoutParams = params
            }
        }
    }

    // 按条目所在位置设置卡片背景的圆角
    fun setItemBg(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        adapter?.recyclerView?.layoutManager?.let { layoutManager ->
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount // 总列数
                val spanSizeLookup = layoutManager.spanSizeLookup
                val layoutPosition = viewHolder.layoutPosition
                val spanIndex = spanSizeLookup.getSpanIndex(layoutPosition, spanCount) // 当前条目在某一行所占的位置
                val itemView =
                    viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content) ?: return
                // Here lastData is the item count, so bottomIndex is the start of a partly filled
                // last row. With 2 spans, 7 items give a bottomIndex of 6, and only position 6 is
                // bottom. With 6 items, bottomIndex 6 equals the count, so the threshold falls to
                // 4 and positions 4 and 5 are bottom.
                val lastData = adapter?.data?.size ?: 0
                val bottomIndex = lastData - lastData % spanCount // 按行排列时最下边一行的起始位置
                //是否位于最后一行
                val isBottom = layoutPosition >= if (bottomIndex == lastData) lastData - spanCount else bottomIndex
                // A single column stacks the cards: position 0 gets the rounded top and position
                // lastData - 1 gets the rounded bottom. In a one-item list the card takes the top
                // style.
                if (spanCount == 1) {
                    if (viewHolder.layoutPosition == 0) {
                        itemView.setBackgroundResource(R.drawable.coupon_game_search_card_bg_top_round_margin)
                    } else if (viewHolder.layoutPosition == lastData - 1) {
                        itemView.setBackgroundResource(R.drawable.coupon_game_search_card_bg_bottom_round_margin)
                    } else {
                        itemView.setBackgroundResource(R.drawable.card_layout_middle_no_line_background)
                    }
                } else {
                    // The branches are tried in order. Bottom corners apply only when there are
                    // more items than spans, so a single row gets the top-corner styles. Other
                    // first-column and last-column cards get side margins, and inner cards get
                    // none.
                    when {
                        spanIndex == 0 && isBottom && lastData > spanCount -> itemView.setBackgroundResource(
                            R.drawable.coupon_game_search_card_bg_left_bottom_round_margin
                        )

                        spanIndex == spanCount - 1 && isBottom && lastData > spanCount -> itemView.setBackgroundResource(
                            R.drawable.coupon_game_search_card_bg_right_bottom_round_margin
                        )

                        spanIndex == 0 && layoutPosition < spanCount -> itemView.setBackgroundResource(
                            R.drawable.coupon_game_search_card_bg_left_top_round_margin
                        )

                        spanIndex == spanCount - 1 && layoutPosition < spanCount -> itemView.setBackgroundResource(
                            R.drawable.coupon_game_search_card_bg_right_top_round_margin
                        )

                        spanIndex == 0 -> itemView.setBackgroundResource(com.hihonor.gamecenter.bu_base.R.drawable.coupon_game_search_card_no_round_margin_left)
                        spanIndex == spanCount - 1 -> itemView.setBackgroundResource(com.hihonor.gamecenter.bu_base.R.drawable.coupon_game_search_card_no_round_margin_right)
                        else -> itemView.setBackgroundResource(com.hihonor.gamecenter.bu_base.R.drawable.coupon_game_search_card_no_round_no_margin)
                    }
                }
            }
        }
    }
}

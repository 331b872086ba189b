/*
 * Lays out one game card in a grid of coupon game recommendations. convert lets the parent
 * provider bind the item, then sizes the card's content block to item.width, picks a background by
 * the card's row and column, and sets a start margin that centres that block in its column. Both
 * helpers read the span count and span lookup of the RecyclerView's GridLayoutManager, and do
 * nothing under any other layout manager.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SimpleHScrollChildItemProvider

class CouponGameRecommendItemProvider : SimpleHScrollChildItemProvider(){

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)

        viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content)?.let { view ->
            view.layoutParams.width = item.width
            // Assigning the same params object back makes the view apply the changed width.
            view.layoutParams = view.layoutParams
        }

        setItemBg(viewHolder, item)
        setItemOffsets(viewHolder, item)
    }

    override val layoutId: Int get() = R.layout.item_coupon_game_recommend

    override fun canSetItemViewWidth() = false

    // 按条目所在位置设置背景，最后一行的左右两端为下圆角
    fun setItemBg(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
       adapter?.recyclerView?.layoutManager.let { layoutManager ->
           if (layoutManager is GridLayoutManager) {
               val spanCount = layoutManager.spanCount
               val spanSizeLookup = layoutManager.spanSizeLookup
               val layoutPosition = viewHolder.layoutPosition
               val spanIndex = spanSizeLookup.getSpanIndex(layoutPosition, spanCount) // 当前条目在某一行所占的位置
               val lastData = adapter?.data?.size?.minus(1) ?: 0
               val bottomIndex = lastData - lastData%spanCount // 按行排列最下边一行的起始位置
               var isBottom = false // 是否位于最后一行
               // lastData is the last adapter index (0 when the adapter or data is missing), and
               // bottomIndex is the first index of that index's row. With 8 items and 3 spans,
               // lastData is 7 and bottomIndex is 6, so isBottom holds from position 7. With 7
               // items, lastData 6 equals bottomIndex, so the threshold drops to 3 and isBottom
               // holds from position 4.
               if (layoutPosition - 1 >= if (bottomIndex == lastData) lastData - spanCount else bottomIndex) {
                   isBottom = true
               }
               if (spanIndex == 0 && isBottom){
                   viewHolder.itemView.setBackgroundResource(com.hihonor.gamecenter.bu_base.R.drawable.coupon_game_search_card_bg_left_bottom_round_no_margin)
               } else if (spanIndex == spanCount - 1 && isBottom) {
                   viewHolder.itemView.setBackgroundResource(com.hihonor.gamecenter.bu_base.R.drawable.coupon_game_search_card_bg_right_bottom_round_no_margin)
               } else {
                   viewHolder.itemView.setBackgroundResource(com.hihonor.gamecenter.bu_base.R.drawable.coupon_game_search_card_no_round_no_margin)
               }
           }
       }
    }

    fun setItemOffsets(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        adapter?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager?.let { layoutManager ->
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.spanCount
                    val paddings = recyclerView.paddingStart + recyclerView.paddingEnd
                    val itemViewWidth = recyclerView.measuredWidth - paddings
                    val size = item.width

                    // The column width is the unpadded width divided by spanCount in integer
                    // division, and half of what the card leaves over becomes the start margin.
                    // For example, (1000 - 40) / 3 gives 320; minus a card width of 280 that
                    // leaves 40, for a margin of 20.
                    val surplus = itemViewWidth / spanCount - size
                    viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content)?.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.marginStart = surplus/2
                        layoutParams = params
                    }
                }
            }
        }
    }
}

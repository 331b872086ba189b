/*
 * Binds a search tip row. When assName is not empty, it shows the name with the current search
 * word highlighted, draws a divider only when the row above is also a tip row, and sets a card
 * background and bottom margin from the card type. When assName is empty, the row is hidden.
 * convert runs the base binding first, then finds the previous row by layout position in the
 * adapter's data list, so it relies on the adapter being attached and its data matching the
 * on-screen order. The item's layout params are changed in place and assigned back at the end so
 * the new margins take effect.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.SpannableStringUtil

class SearchTipItemProvider : SearchItemProvider() {
    /**
     * The value 4005 is also compared in convert to detect a preceding tip row, so the two must
     * stay equal.
     */
    override val itemViewType: Int
        get() = 4005

    override val layoutId: Int
        get() = R.layout.item_search_normal_tip

    override fun isNeedPressing(): Boolean = true

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        if (!TextUtils.isEmpty(item.assName)) {
            viewHolder.itemView.visibility = View.VISIBLE
            // The displayed text comes from highlightText, given assName, ReportArgsHelper.in_word
            // and the blue colour resource.
            viewHolder.setText(
                R.id.zy_search_attach_name,
                SpannableStringUtil.highlightText(item.assName, ReportArgsHelper.in_word, R.color.color_blue_00BEF0)
            )
            val layoutPosition = viewHolder.layoutPosition
            //  第一项不需要分割线
            if (layoutPosition == 0) {
                viewHolder.setGone(R.id.v_divider, true)
            } else {
                //  获取前一位的数据
                val preData = adapter
                    ?.data
                    ?.get(layoutPosition.minus(1))
                // The divider is hidden when there is no adapter, no data list or no entry before
                // this row.
                if (adapter?.data == null || preData == null) {
                    viewHolder.setGone(R.id.v_divider, true)
                } else {
                    // 如果 前一位的数据 同为提示项则显示分割线
                    if (preData.itemViewType == 4005) {
                        viewHolder.setGone(R.id.v_divider, false)
                    } else {
                        viewHolder.setGone(R.id.v_divider, true)
                    }
                }
            }
            // This cast assumes the row sits directly in a RecyclerView.
            val attachParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
            val margin =
                context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2)
                    .toInt()
            // SINGLE and BOTTOM close a card, so they leave a bottom gap. TOP and MIDDLE get zero
            // margins so the rows of one card touch. Any other card type yields 0, which leaves
            // both background and margins unchanged.
            val resId: Int = when (item.cardType) {
                CardType.SINGLE -> {
                    attachParams.setMargins(0, 0, 0, margin)
                    R.drawable.card_layout_single_background
                }

                CardType.TOP -> {
                    attachParams.setMargins(0, 0, 0, 0)
                    R.drawable.card_layout_top_background
                }

                CardType.BOTTOM -> {
                    attachParams.setMargins(0, 0, 0, margin)
                    R.drawable.card_layout_bottom_background
                }

                CardType.MIDDLE -> {
                    attachParams.setMargins(0, 0, 0, 0)
                    R.drawable.card_layout_middle_background
                }

                else -> 0
            }
            if (resId != 0) {
                // hideCardDivider is applied to the drawable before it becomes the row background.
                ContextCompat.getDrawable(context, resId)?.let {
                    CardStyleHelper.hideCardDivider(it)
                    viewHolder.itemView.background = it
                }
            }
            // Assigning the params back makes the view pick up the margins set above.
            viewHolder.itemView.layoutParams = attachParams
        } else {
            // The row stays in the adapter but takes no space, and its divider and background are
            // not touched.
            viewHolder.itemView.visibility = View.GONE
        }
    }
}

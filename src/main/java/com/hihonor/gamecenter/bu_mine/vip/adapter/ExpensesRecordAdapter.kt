/*
 * Binds a paged list of expense records in which each entry is either a title row (type 1) or a
 * record row (type 0), with load-more support from the base adapter's module. For record rows,
 * convert picks the card background and padding through setItemViewDrawable, then fills in the
 * product name, growth value, amount, time and refund status. Title rows only show their trade
 * time text. Only record rows are left enabled, so title rows stay inert.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.ExpenseRecordInfoBean
import com.hihonor.uikit.hwtextview.widget.HwTextView

class ExpensesRecordAdapter : BaseMultiItemQuickAdapter<ExpenseRecordInfoBean, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * The numbers registered here must match the values of itemViewType on ExpenseRecordInfoBean,
     * because the base adapter picks the layout from that field.
     */
    init {
        addItemType(1, R.layout.item_expense_title)
        addItemType(0, R.layout.item_expense_content)
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ExpenseRecordInfoBean) {
        // Title rows are disabled so that only record rows react to touches.
        holder.itemView.isEnabled = item.itemViewType == 0
        when (item.itemViewType) {
            // Record row: the card shape is set first, and then each text field is filled in.
            0 -> {
                val layoutParams = holder.itemView
                setItemViewDrawable(holder, item, layoutParams)
                // Chinese locales get the single-line limit and every other locale gets two lines,
                // presumably because translated names run longer.
                holder.getView<HwTextView>(R.id.more_text).maxLines =
                    if (DateTimeUtils.getSysPreferredLocale().getLanguage()
                            .startsWith("zh")
                    ) {
                        context.resources.getInteger(R.integer.text_displayed_single_line)
                    } else {
                        context.resources.getInteger(R.integer.text_displayed_two_line)
                    }
                holder.setText(
                    R.id.more_text,
                    item.productName.ifEmpty {
                        context.getString(R.string.game_props)
                    }
                )
                // Zero growth hides the label, positive values get a plus sign, and negative
                // values keep their own minus sign. For example, 5 becomes "+5 EXP", -3 becomes
                // "-3 EXP", and 0 is hidden.
                holder.setGone(R.id.tv_growth_value, item.growVal == 0)
                holder.getView<HwTextView>(R.id.tv_growth_value).text =
                    (if (item.growVal > 0) "+" else "") + "${item.growVal} EXP"
                holder.getView<HwTextView>(R.id.tv_growth_value)
                    .setTextColor(
                        if (item.growVal > 0) {
                            context.getColor(R.color.game_accent)
                        } else {
                            context.getColor(R.color.magic_color_text_secondary)
                        }
                    )
                // The amount is shown again on each bind because the refund branch below may hide
                // it on a recycled view.
                holder.setGone(R.id.tv_money, false)
                // All whitespace is stripped, so "$ 9.90" is shown as "$9.90".
                holder.setText(R.id.tv_money, item.moneyFormat.filterNot { it.isWhitespace() })
                if (!TextUtils.isEmpty(item.transTime)) {
                    // Only the text after the last space is shown, which is the time part when the
                    // value holds a date and a time separated by a space.
                    val time = item.transTime.split(" ")
                    holder.setText(R.id.tv_time, time.last())
                }
                // Successful payments and unknown states both hide the status label, and only
                // refunds show it.
                if (item.isPaySuccessfully()) {
                    holder.setGone(R.id.tv_status, true)
                } else if (item.isRefundSuccessfully()) {
                    holder.setText(R.id.tv_status, context.getString(R.string.refunded))
                    holder.setGone(R.id.tv_status, false)
                    // On a refunded record the amount is hidden whenever a growth value is
                    // present, so the refund label and the growth label stand in for it.
                    holder.setGone(R.id.tv_money, item.growVal != 0)
                } else {
                    holder.setGone(R.id.tv_status, true)
                }
            }

            1 -> {
                val time = item.tradeTime.split(" ")[0]
                holder.getView<HwTextView>(R.id.home_title_text).text = item.tradeTime
            }

            else -> {}
        }
    }

    /**
     * The padding and background are chosen from the row's position in its card group. Single and
     * top rows get the extra top padding, and single and bottom rows get the extra bottom padding.
     * Middle rows keep the current padding, and any other type removes the background.
     */
    private fun setItemViewDrawable(
        helper: BaseViewHolder,
        item: ExpenseRecordInfoBean,
        layoutParams: View
    ) {
        val top =
            context.resources.getDimension(R.dimen.magic_dimens_element_vertical_xsmall).toInt()
        // A value of 0 means no background was chosen, and it leads to a null background below.
        var bgRes = 0
        when (item.itemBgType) {
            CardType.SINGLE -> {
                layoutParams.setPadding(
                    layoutParams.paddingLeft,
                    top,
                    layoutParams.paddingRight,
                    top
                )
                bgRes = R.drawable.card_layout_single_background
            }

            CardType.TOP -> {
                layoutParams.setPadding(
                    layoutParams.paddingLeft,
                    top,
                    layoutParams.paddingRight,
                    layoutParams.paddingBottom
                )
                bgRes = R.drawable.card_layout_top_background
            }

            CardType.BOTTOM -> {
                layoutParams.setPadding(
                    layoutParams.paddingLeft,
                    layoutParams.paddingTop,
                    layoutParams.paddingRight,
                    top
                )
                bgRes = R.drawable.card_layout_bottom_background
            }

            CardType.MIDDLE -> {
                bgRes = R.drawable.card_layout_middle_background
            }

            else -> {}
        }
        helper.itemView.background =
            if (bgRes == 0) {
                null
            } else {
                ContextCompat.getDrawable(context, bgRes)
            }
    }
}

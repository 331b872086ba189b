/*
 * Binds the single guide card for the welfare enjoy card. It shows the advanced variant when
 * cardInfoType is 2 and the ordinary one otherwise. The variant decides the tier text and discount
 * in the title, the background drawable, the style applied and which right goes to bindPrivilege.
 * The button text and the preferential label are set the same way for both variants. Both convert
 * overloads run the same full bind, so a payload update redraws the whole card.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx

class WelfareEnjoyCardGuideSingleItemProvider : WelfareEnjoyCardGuideTabItemProvider() {

    /**
     * Holds the type of the card bound last, overwritten on every bind.
     */
    private var cardInfoType2: Int = 0

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_card_guide_single_card

    private fun bindCardInfo(holder: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // This is stored before the null check, so the field changes even when cardInfoBean is
        // absent and nothing else is bound.
        cardInfoType2 = item.cardInfoType
        val bean = item.cardInfoBean ?: return

        // The title joins three strings with no separator: this card title, the tier mark built
        // from the tier name, and the active discount converted to yuan.
        val tvTitle = WelfareEnjoyCardEx.getStringById(R.string.welfare_enjoy_card_title)
        // 2: advanced card
        if (cardInfoType2 == 2) {
            val tipsText = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_advanced_title)
            val tipsAdvanced = WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_mark_tips,
                tipsText
            )
            val amount = WelfareEnjoyCardEx.getStringById(
                R.string.welfare_enjoy_coupon_amount_short,
                WelfareEnjoyCardEx.convertToYuan(bean.activeAdvancedDiscount)
            )
            holder.setText(R.id.tv_title, tvTitle + tipsAdvanced + amount)
            holder.setBackgroundResource(
                R.id.view_welfare_card_single_content_bg,
                R.drawable.shape_bg_welfare_card_guide_bg_advanced
            )
            applyAdvancedStyle(holder)

            val advancedRight = bean.advancedRight
            if (advancedRight != null) {
                bindPrivilege(holder, advancedRight)
            } else {
                // With no advanced right, bindPrivilege is skipped and only an error is logged.
                GCLog.e(TAG, "setAdvancedPrivilege with null data")
            }
        } else {
            // Any type other than 2, such as 0 or an unknown value, takes the ordinary branch.
            val tipsText = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_ordinary_title)
            val tipsOrdinary = WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_mark_tips,
                tipsText
            )
            val amount = WelfareEnjoyCardEx.getStringById(
                R.string.welfare_enjoy_coupon_amount_short,
                WelfareEnjoyCardEx.convertToYuan(bean.activeOrdinaryDiscount)
            )
            holder.setText(R.id.tv_title, tvTitle + tipsOrdinary + amount)
            holder.setBackgroundResource(
                R.id.view_welfare_card_single_content_bg,
                R.drawable.shape_bg_welfare_card_guide_bg_ordinary
            )
            applyOrdinaryStyle(holder)
            val ordinaryRight = bean.ordinaryRight
            if (ordinaryRight != null) {
                bindPrivilege(holder, ordinaryRight)
            } else {
                GCLog.e(TAG, "setOrdinaryPrivilege with null data")
            }
        }
        holder.setText(R.id.btn_submit, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_renewal))

        setPreferentialLabelVisibility(holder, bean.userMonthlyCardStatus)
        // The label reads limited-time discount when isActiveBefore is true and newcomer discount
        // otherwise. Its visibility is set separately, from userMonthlyCardStatus.
        if (bean.isActiveBefore()) {
            holder.setText(R.id.preferential_label, R.string.welfare_card_limited_time_discount)
        } else {
            holder.setText(R.id.preferential_label, R.string.welfare_card_newcomer_discounts)
        }
    }

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        bindCardInfo(helper, item)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean,
        payloads: List<Any>
    ) {
        bindCardInfo(helper, item)
    }

    companion object {
        private const val TAG = "GuideCardItemProvider"
    }
}

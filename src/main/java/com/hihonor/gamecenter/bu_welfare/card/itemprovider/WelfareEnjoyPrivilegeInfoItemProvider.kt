/*
 * Binds one card of the welfare card's privilege info into a RecyclerView row provided through
 * BaseItemProvider. Both convert overloads call showData, which reads the card type and picks the
 * ordinary or the advanced branch. Each branch sets the section title, the discount headline and
 * the background. It then applies a full colour and drawable pass for that card type and fills the
 * three coupon rows and the gift row from the matching rights bean, or empties them when that bean
 * is null. Rows are recycled, so every bind rewrites each text, visibility and style it touches,
 * and nothing from an earlier bind is left on screen.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeCouponBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeGiftBean
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

/**
 * Handles only WelfareEnjoyCardBean items; the only state it keeps between calls is the card type
 * of the most recent bind.
 */
class WelfareEnjoyPrivilegeInfoItemProvider : BaseItemProvider<WelfareEnjoyCardBean>() {
    /**
     * Layout holding the title, the background view, the three coupon rows, the gift row and the
     * arrow icon that all the binding code below addresses by id.
     */
    override val layoutId: Int
        get() = R.layout.item_card_privilege_info_card

    /**
     * View type key under which the multi-type adapter routes items to this provider; it must not
     * collide with the value used by any other provider on the same adapter.
     */
    override val itemViewType: Int
        get() = 8

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        showData(helper, item)
    }

    /**
     * Payloads are ignored, so a partial update redraws the whole row the same way a full bind
     * does.
     */
    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean, payloads: List<Any>) {
        showData(helper, item)
    }

    private fun showData(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // Stored in the field before branching. Any value other than 2, including the field's
        // default 0, takes the ordinary branch.
        cardInfoType = item.cardInfoType
        // A null card bean clears the title and, having no rights, hides every coupon and gift
        // row, while the card type still sets the background and style.
        val card = item.cardInfoBean
        // Mirrors the rights-description arrow when the layout direction is right-to-left; the
        // view may be missing, so it is fetched with getViewOrNull.
        LayoutHelper.rotationLayoutFromIsRtl(helper.getViewOrNull(R.id.iv_show_rights_description))
        // 2 = advanced card, anything else is treated as the ordinary card
        if (cardInfoType == 2) {
            // The type name is appended as endText after the highlighted amount in the headline
            // below.
            val cardTypeName = WelfareEnjoyCardEx.getCardTypeName(2)
            helper.setText(
                R.id.tv_privilege_info_title, WelfareEnjoyCardEx.getStringById(
                    R.string.welfare_card_privilege_info_title, null, R.string.welfare_card_advanced_title
                )
            )
            // The headline is built from the active advanced discount, converted by
            // convertToYuanByTips and drawn in the marker colour, followed by the card type name.
            // A null card gives a null title instead.
            val cardTitle = if (card == null) null else WelfareEnjoyCardEx.markDateString(
                contentId = R.string.welfare_enjoy_coupon_amount_short,
                markText = WelfareEnjoyCardEx.convertToYuanByTips(card.activeAdvancedDiscount),
                markerColorId = R.color.common_color_FA2A2D,
                endText = cardTypeName
            )
            // Passing null clears the text, so a recycled row never keeps the previous card's
            // headline.
            helper.setText(R.id.tv_title, cardTitle)

            helper.setBackgroundResource(
                R.id.view_welfare_card_single_content_bg, R.drawable.shape_bg_welfare_card_privilege_info_bg_advanced
            )
            // Styling is applied before the data pass and does not depend on it. Containers hidden
            // later still get the right background, ready for when a later bind shows them again.
            setAdvancedRightStyle(helper)
            val bean = card?.advancedRight
            // With no advanced rights the error is logged, and the coupon and gift rows are
            // hidden and emptied.
            if (bean != null) {
                setPrivilege(helper, bean)
            } else {
                GCLog.e(TAG, "setAdvancedPrivilege with null data")
                clearPrivilege(helper)
            }
        } else {
            // Ordinary branch: it mirrors the advanced one but uses type name 1, the ordinary
            // title, activeOrdinaryDiscount and the ordinary drawables and colours.
            val cardTypeName = WelfareEnjoyCardEx.getCardTypeName(1)
            helper.setText(
                R.id.tv_privilege_info_title, WelfareEnjoyCardEx.getStringById(
                    R.string.welfare_card_privilege_info_title, null, R.string.welfare_card_ordinary_title
                )
            )
            val cardTitle = if (card == null) null else WelfareEnjoyCardEx.markDateString(
                contentId = R.string.welfare_enjoy_coupon_amount_short,
                markText = WelfareEnjoyCardEx.convertToYuanByTips(card.activeOrdinaryDiscount),
                markerColorId = R.color.common_color_FA2A2D,
                endText = cardTypeName
            )
            helper.setText(R.id.tv_title, cardTitle)
            helper.setBackgroundResource(
                R.id.view_welfare_card_single_content_bg, R.drawable.shape_bg_welfare_card_privilege_info_bg_ordinary
            )
            setOrdinaryStyle(helper)
            // Rights are taken from ordinaryRight here, while the advanced branch reads
            // advancedRight; the two are never mixed within one bind.
            val bean = card?.ordinaryRight
            if (bean != null) {
                setPrivilege(helper, bean)
            } else {
                GCLog.e(TAG, "setOrdinaryPrivilege with null data")
                clearPrivilege(helper)
            }
        }
    }

    /**
     * The four rows are filled independently. A null coupon or gift bean inside a non-null rights
     * bean hides only that row and leaves the others as the data says.
     */
    private fun setPrivilege(helper: BaseViewHolder, right: WelfareEnjoyCardPrivilegeBean) {
        setUnconditionalPrivilege(helper, right.unconditionalCoupon)
        setThresholdPrivilege(helper, right.thresholdCoupon)
        setDiscountPrivilege(helper, right.discountCoupon)
        setGiftPrivilege(helper, right.gift)
    }

    /**
     * For one coupon kind, sets the currency symbol, the coupon count and the total amount, and
     * hides the row when there are no coupons. For example, 3 coupons with totalAmount 500 show
     * the row, pass "3" into the count string and show convertToYuan(500). A null bean falls back
     * to count 0 and amount 0, which hides the row and still writes an empty symbol, a count of
     * "0" and the converted 0.
     */
    private fun setUnconditionalPrivilege(
        helper: BaseViewHolder, unconditionalBean: WelfareEnjoyCardPrivilegeCouponBean?
    ) {
        helper.setText(R.id.tv_price_unconditional, unconditionalBean?.currencySymbol ?: "")
        // Visibility depends only on getListCouponCount. A bean that has a totalAmount but a zero
        // count still hides the row.
        val num = unconditionalBean?.getListCouponCount() ?: 0
        val money = unconditionalBean?.totalAmount ?: 0
        // True means hide. Both the content block and the outer row are hidden together so that no
        // empty frame is left.
        val isChange = num == 0
        helper.setGone(R.id.ll_unconditional_coupon_content, isChange)
        helper.setGone(R.id.ll_unconditional_coupon, isChange)
        // The count text is written even when the row is hidden, so when the row next becomes
        // visible it never shows a stale number.
        helper.setText(
            R.id.tv_coupon_unconditional_num, WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_guide_info_coupon_num, num.toString()
            )
        )
        helper.setText(R.id.tv_money_unconditional, WelfareEnjoyCardEx.convertToYuan(money))
    }

    /**
     * Threshold coupons follow the same symbol, count, amount and visibility rules as the
     * unconditional row, using the threshold view ids. Any change to one of these three methods
     * should be made to all of them.
     */
    private fun setThresholdPrivilege(
        helper: BaseViewHolder, thresholdBean: WelfareEnjoyCardPrivilegeCouponBean?
    ) {
        helper.setText(R.id.tv_price_threshold, thresholdBean?.currencySymbol ?: "")
        val num = thresholdBean?.getListCouponCount() ?: 0
        val money = thresholdBean?.totalAmount ?: 0
        val isChange = num == 0
        helper.setGone(R.id.ll_threshold_coupon_content, isChange)
        helper.setGone(R.id.ll_threshold_coupon, isChange)
        helper.setText(
            R.id.tv_coupon_threshold_num, WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_guide_info_coupon_num, num.toString()
            )
        )
        helper.setText(R.id.tv_money_threshold, WelfareEnjoyCardEx.convertToYuan(money))
    }

    /**
     * Discount coupons follow the same pattern with the discount view ids. With a null bean the
     * discount row is hidden and reset to an empty symbol and a zero count.
     */
    private fun setDiscountPrivilege(
        helper: BaseViewHolder, discountBean: WelfareEnjoyCardPrivilegeCouponBean?
    ) {
        helper.setText(R.id.tv_price_discount, discountBean?.currencySymbol ?: "")
        val num = discountBean?.getListCouponCount() ?: 0
        val money = discountBean?.totalAmount ?: 0
        val isChange = num == 0
        helper.setGone(R.id.ll_discount_coupon_content, isChange)
        helper.setGone(R.id.ll_discount_coupon, isChange)
        helper.setText(
            R.id.tv_coupon_discount_num, WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_guide_info_coupon_num, num.toString()
            )
        )
        helper.setText(R.id.tv_money_discount, WelfareEnjoyCardEx.convertToYuan(money))
    }

    /**
     * The gift row only toggles visibility: it is shown when giftList has at least one entry, and
     * hidden when the list is empty, null or the bean is null. No gift text is set here.
     */
    private fun setGiftPrivilege(helper: BaseViewHolder, bean: WelfareEnjoyCardPrivilegeGiftBean?) {
        val num = bean?.giftList?.size ?: 0
        helper.setGone(R.id.ll_gift_view, num == 0)
    }

    /**
     * Passing null into each row setter reuses their fallbacks. All four rows are hidden and their
     * texts reset, the same result a rights bean holding no coupons and no gifts would give.
     */
    private fun clearPrivilege(helper: BaseViewHolder) {
        setUnconditionalPrivilege(helper, null)
        setThresholdPrivilege(helper, null)
        setDiscountPrivilege(helper, null)
        setGiftPrivilege(helper, null)
    }

    /**
     * Applies the ordinary look to every styled view of the row: the three coupon content
     * backgrounds, the four icon backgrounds and images, and the text colours of the amounts,
     * symbols, labels, counts and names. It sets the same set of views as setAdvancedRightStyle,
     * so switching a recycled row between card types leaves none of the other type's styling
     * behind.
     */
    private fun setOrdinaryStyle(helper: BaseViewHolder) {
        helper.setBackgroundResource(
            R.id.ll_unconditional_coupon_content, R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical
        )
        helper.setBackgroundResource(
            R.id.ll_threshold_coupon_content, R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical
        )
        helper.setBackgroundResource(
            R.id.ll_discount_coupon_content, R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical
        )
        helper.setBackgroundResource(
            R.id.iv_unconditional_icon, R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
        )
        helper.setBackgroundResource(
            R.id.iv_threshold_icon, R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
        )
        helper.setBackgroundResource(
            R.id.iv_discount_icon, R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
        )
        helper.setBackgroundResource(
            R.id.iv_gift_icon, R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
        )
        helper.setImageResource(R.id.iv_unconditional_icon, R.drawable.welfare_enjoy_card_privilege_ordinary_unconditional)
        helper.setImageResource(R.id.iv_threshold_icon, R.drawable.welfare_enjoy_card_privilege_ordinary_threshold)
        helper.setImageResource(R.id.iv_discount_icon, R.drawable.welfare_enjoy_card_privilege_ordinary_discount)
        helper.setImageResource(R.id.iv_gift_icon, R.drawable.welfare_enjoy_card_privilege_ordinary_gift)

        // Amounts and currency symbols share the first-level ordinary colour, so the symbol and
        // the number it prefixes read as one value.
        helper.setTextColor(
            R.id.tv_money_unconditional, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_money_threshold, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_money_discount, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_price_unconditional, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_price_threshold, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_price_discount, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
        )
        // Coupon labels use the second-level ordinary colour, which sets them apart from the
        // amounts above them.
        helper.setTextColor(
            R.id.tv_coupon_unconditional,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_coupon_threshold, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_coupon_discount, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_ordinary_color)
        )
        // Count texts written by the row setters take a colour of their own, separate from the
        // label and amount colours.
        helper.setTextColor(
            R.id.tv_coupon_unconditional_num, WelfareEnjoyCardEx.getColorById(
                R.color.welfare_card_privilege_info_card_coupon_num_text_color_ordinary
            )
        )
        helper.setTextColor(
            R.id.tv_coupon_threshold_num, WelfareEnjoyCardEx.getColorById(
                R.color.welfare_card_privilege_info_card_coupon_num_text_color_ordinary
            )
        )
        helper.setTextColor(
            R.id.tv_coupon_discount_num, WelfareEnjoyCardEx.getColorById(
                R.color.welfare_card_privilege_info_card_coupon_num_text_color_ordinary
            )
        )
        // The gift name is coloured here although setGiftPrivilege never sets its text.
        helper.setTextColor(
            R.id.tv_unconditional_name, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_info_text_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_threshold_name, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_info_text_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_discount_name, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_info_text_ordinary_color)
        )
        helper.setTextColor(
            R.id.tv_gift_name, WelfareEnjoyCardEx.getColorById(R.color.welfare_card_info_text_ordinary_color)
        )
    }

    /**
     * Applies the advanced look to the same views that setOrdinaryStyle covers. Amounts, symbols
     * and counts get the advanced colours, and labels and names share the second-level advanced
     * colour. Any view added to one style method needs a matching entry in the other, or it keeps
     * whatever the previous bind set.
     */
    private fun setAdvancedRightStyle(helper: BaseViewHolder) {
        helper.setBackgroundResource(
            R.id.ll_unconditional_coupon_content, R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical
        )
        helper.setBackgroundResource(
            R.id.ll_threshold_coupon_content, R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical
        )
        helper.setBackgroundResource(
            R.id.ll_discount_coupon_content, R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical
        )
        helper.setBackgroundResource(
            R.id.iv_unconditional_icon, R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg
        )
        helper.setBackgroundResource(
            R.id.iv_threshold_icon, R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg
        )
        helper.setBackgroundResource(
            R.id.iv_discount_icon, R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg
        )
        helper.setBackgroundResource(
            R.id.iv_gift_icon, R.drawable.shape_welfare_enjoy_card_guide_single_advanced_icon_bg
        )
        helper.setImageResource(R.id.iv_unconditional_icon, R.drawable.welfare_enjoy_card_privilege_advanced_unconditional)
        helper.setImageResource(R.id.iv_threshold_icon, R.drawable.welfare_enjoy_card_privilege_advanced_threshold)
        helper.setImageResource(R.id.iv_discount_icon, R.drawable.welfare_enjoy_card_privilege_advanced_discount)
        helper.setImageResource(R.id.iv_gift_icon, R.drawable.welfare_enjoy_card_privilege_advanced_gift)
        // Amounts and currency symbols in the advanced style share a single colour, matching the
        // way the ordinary style pairs them.
        helper.setTextColor(
            R.id.tv_money_unconditional,
            WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_money_threshold,
            WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_money_discount,
            WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_price_unconditional,
            WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_price_threshold,
            WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_price_discount,
            WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_coupon_unconditional_num, WelfareEnjoyCardEx.getColorById(
                R.color.welfare_card_privilege_info_card_coupon_num_text_color_advanced
            )
        )
        helper.setTextColor(
            R.id.tv_coupon_threshold_num, WelfareEnjoyCardEx.getColorById(
                R.color.welfare_card_privilege_info_card_coupon_num_text_color_advanced
            )
        )
        helper.setTextColor(
            R.id.tv_coupon_discount_num, WelfareEnjoyCardEx.getColorById(
                R.color.welfare_card_privilege_info_card_coupon_num_text_color_advanced
            )
        )
        // In the advanced style the coupon labels and the item names all use the same second-level
        // colour, while the ordinary style gives names a colour of their own.
        helper.setTextColor(
            R.id.tv_coupon_unconditional,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_coupon_threshold,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_coupon_discount,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_unconditional_name,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_threshold_name,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_discount_name,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
        )
        helper.setTextColor(
            R.id.tv_gift_name,
            WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
        )
        LayoutHelper.rotationLayoutFromIsRtl(helper.getViewOrNull(R.id.iv_show_rights_description))
    }

    /**
     * Set on every bind by showData and read only inside that same call, so a value from an
     * earlier item never affects the current one.
     */
    private var cardInfoType: Int = 0

    companion object {
        /**
         * Log tag for the errors recorded when a card has no rights bean for the chosen card type.
         */
        const val TAG = "WelfareEnjoyPrivilegeInfoItemProvider"
    }
}

/*
 * Binds the upgrade guide card, which shows the ordinary and advanced tiers side by side. Each
 * bind writes the upgrade title with upgradeDiscount in yuan, both tier titles, and the amount of
 * each coupon kind in each tier. It then hides every privilege row that checkPrivilegeNeedGone
 * rejects and sizes the renewal button by the renewal state. Every value comes from cardInfoBean;
 * when that is null the bind returns before touching any view.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwbutton.widget.HwButton

class WelfareEnjoyCardGuideUpgradeItemProvider : BaseItemProvider<WelfareEnjoyCardBean>() {

    /**
     * The adapter sends items of view type 3 here; the single guide card uses 2.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_card_guide_upgrade_card

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        bindUpgradeCard(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // The base class runs first, then the full bind repeats, so a payload does not narrow what
        // is refreshed.
        bindUpgradeCard(helper, item)
    }

    private fun bindUpgradeCard(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        val bean = item.cardInfoBean ?: return
        // The upgrade title takes the discount in yuan as its only format argument.
        helper.setText(
            R.id.tv_title,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_enjoy_card_upgrade_title,
                WelfareEnjoyCardEx.convertToYuan(bean.upgradeDiscount)
            )
        )
        // Both tier titles share this prefix and differ only in the tier name passed to the mark
        // string.
        val cardTitle = WelfareEnjoyCardEx.getStringById(R.string.welfare_enjoy_card_title)
        helper.setText(
            R.id.tv_ordinary_title, cardTitle
                + WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_mark_tips,
                WelfareEnjoyCardEx.getStringById(R.string.welfare_card_ordinary_title)
            )
        )
        helper.setText(
            R.id.tv_advanced_title, cardTitle
                + WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_mark_tips,
                WelfareEnjoyCardEx.getStringById(R.string.welfare_card_advanced_title)
            )
        )
        // Each coupon name reaches totalAmount through safe calls, so a missing right or coupon
        // passes null to convertToYuan instead of throwing.
        helper.setText(
            R.id.tv_ordinary_unconditional_coupon_name,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_unconditional_coupon_amount,
                WelfareEnjoyCardEx.convertToYuan(bean.ordinaryRight?.unconditionalCoupon?.totalAmount)
            )
        )
        helper.setText(
            R.id.tv_ordinary_threshold_coupon_name,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_threshold_coupon_title,
                WelfareEnjoyCardEx.convertToYuan(bean.ordinaryRight?.thresholdCoupon?.totalAmount)
            )
        )
        helper.setText(
            R.id.tv_ordinary_discount_coupon_name,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_discount_coupon_title,
                WelfareEnjoyCardEx.convertToYuan(bean.ordinaryRight?.discountCoupon?.totalAmount)
            )
        )

        helper.setText(
            R.id.tv_advanced_unconditional_coupon_name,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_unconditional_coupon_amount,
                WelfareEnjoyCardEx.convertToYuan(bean.advancedRight?.unconditionalCoupon?.totalAmount)
            )
        )
        helper.setText(
            R.id.tv_advanced_threshold_coupon_name,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_threshold_coupon_title,
                WelfareEnjoyCardEx.convertToYuan(bean.advancedRight?.thresholdCoupon?.totalAmount)
            )
        )
        helper.setText(
            R.id.tv_advanced_discount_coupon_name,
            WelfareEnjoyCardEx.getStringById(
                R.string.welfare_card_discount_coupon_title,
                WelfareEnjoyCardEx.convertToYuan(bean.advancedRight?.discountCoupon?.totalAmount)
            )
        )

        val ordinary = bean.ordinaryRight
        // Each row's visibility is set on every bind because the holder is reused. A missing right
        // passes null to checkPrivilegeNeedGone.
        helper.setGone(
            R.id.ll_ordinary_unconditional_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(ordinary?.unconditionalCoupon?.getListCouponCount())
        )
        helper.setGone(
            R.id.ll_ordinary_threshold_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(ordinary?.thresholdCoupon?.getListCouponCount())
        )
        helper.setGone(
            R.id.ll_ordinary_discount_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(ordinary?.discountCoupon?.getListCouponCount())
        )
        // The gift row is checked on the size of giftList rather than a coupon count: a null list
        // passes null and an empty one passes 0.
        helper.setGone(
            R.id.ll_ordinary_gift_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(ordinary?.gift?.giftList?.size)
        )

        // The advanced rows repeat the ordinary checks row for row, against advancedRight.
        val advanced = bean.advancedRight
        helper.setGone(
            R.id.ll_advanced_unconditional_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(advanced?.unconditionalCoupon?.getListCouponCount())
        )
        helper.setGone(
            R.id.ll_advanced_threshold_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(advanced?.thresholdCoupon?.getListCouponCount())
        )
        helper.setGone(
            R.id.ll_advanced_discount_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(advanced?.discountCoupon?.getListCouponCount())
        )
        helper.setGone(
            R.id.ll_advanced_gift_view,
            WelfareEnjoyCardEx.checkPrivilegeNeedGone(advanced?.gift?.giftList?.size)
        )
        // Under continuous renewal the button shrinks to one pixel high and stops taking clicks;
        // otherwise it is set back to 48dp and made clickable. Both branches are needed because a
        // holder reused from a renewing card still carries the shrunken size.
        helper.getView<HwButton>(R.id.btn_submit_renewal).apply {
            if (bean.isContinuousRenewal()) {
                layoutParams.height = AppContext.getDimensionPixelSize(R.dimen.compat_width_height_1px)
                isClickable = false
            } else {
                layoutParams.height = AppContext.getDimensionPixelSize(R.dimen.compat_width_height_48dp)
                isClickable = true
            }
        }
    }

    companion object
}

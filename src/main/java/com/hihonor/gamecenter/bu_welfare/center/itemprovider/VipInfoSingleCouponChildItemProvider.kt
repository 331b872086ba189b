/*
 * Binds a single VIP coupon row of the welfare center list. The full bind fills the face amount,
 * condition, name, validity and scope texts from the item's coupon data, then picks the label of
 * the receive button. The partial bind reacts only to a receive-status refresh payload and
 * rewrites that same button label, leaving the other texts as they were.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class VipInfoSingleCouponChildItemProvider : BaseItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON_SINGLE
    }

    override val layoutId: Int get() {
        return R.layout.item_child_welfare_center_vip_single_coupon
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val couponInfo = item.vipUserCouponBean
        couponInfo?.faceAmountPattern?.let { faceAmountPattern ->
            VoucherEx.showFaceAmountPattern(helper, faceAmountPattern)
        }
        helper.apply {
            setText(R.id.tv_dec, couponInfo?.validCondition)
            setText(R.id.tv_discount_name, couponInfo?.couponName)
            setText(R.id.tv_date, couponInfo?.validTimeDesc)
            setText(R.id.tv_scope, couponInfo?.couponDesc)
        }
        // Button label priority: a matching grade with a received coupon wins, then couponState 1,
        // else the upgrade hint. Each branch returns early, so only one label is set. A null grade
        // and a null level both fall back to 0, so they count as matching.
        val tv = helper.getViewOrNull<HwTextView>(R.id.tv_receive_btn)
        (item.vipUserDetailInfo?.grade ?: 0).let { grade ->
            if (grade == (item.vipUserCouponBean?.level ?: 0)) {
                if (item.vipUserCouponBean?.isReceive == true) {
                    tv?.text =
                        AppContext.appContext.getString(R.string.app_welfare_gift_receive)
                    return
                }
            }
        }

        if (item.vipUserCouponBean?.couponState == 1) {
            tv?.text =
                AppContext.appContext.getString(R.string.coupon_use)
            return
        }

        tv?.text =
            AppContext.appContext.getString(R.string.vip_coupon_upgrade_unlock)
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // An empty payload list means no targeted update, so nothing beyond the super call runs
        // here.
        if (payloads.isEmpty()) {
            return
        }
        val couponInfo = item.vipUserCouponBean
        when (payloads[0]) {
            "payloads_refresh_vip_coupon_receive_status" -> {
                // Only an unreceived coupon whose level equals the user's grade gets the use
                // label. Here a null level never matches, unlike in the full bind.
                if (couponInfo?.isReceive == false) {
                    (item.vipUserDetailInfo?.grade ?: 0).let { grade ->
                        if (grade == couponInfo?.level) {
                            val tv = helper.getViewOrNull<HwTextView>(R.id.tv_receive_btn)
                            tv?.text =
                                AppContext.appContext.getString(R.string.coupon_use)
                        }
                    }
                }
            }
        }
    }
}

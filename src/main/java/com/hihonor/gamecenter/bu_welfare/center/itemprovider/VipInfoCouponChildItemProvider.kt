/*
 * Fills one VIP coupon cell from an AssemblyInfoBean and registers under the VIP coupon item type
 * in a multi-type list adapter. A full bind sets the cell width, face amount, validity condition
 * and button label. A payload bind changes only the button label. Both paths read the same fields:
 * the user's grade, and the coupon's level, receive flag and state.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class VipInfoCouponChildItemProvider : BaseItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON
    }

    override val layoutId: Int get() {
        return R.layout.item_child_welfare_center_vip_coupon
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // item.width is always passed here, so the 96dp default of setItemWidth never applies on
        // this path.
        setItemWidth(helper.itemView, item.width)

        item.vipUserCouponBean?.faceAmountPattern?.let {
            VoucherEx.showFaceAmountPattern(helper, it)
        }
        helper.getViewOrNull<HwTextView>(R.id.tv_desc)
            ?.setText(item.vipUserCouponBean?.validCondition)
        val couponBtn = helper.getViewOrNull<HwTextView>(R.id.tv_receive_btn)
        // A null grade or level counts as 0. With grade 3, level 3 and isReceive true the flag is
        // false and the receive label shows. Any grade/level mismatch or unreceived coupon sets it
        // true.
        val isUpgradeUnLockText =
            (item.vipUserDetailInfo?.grade ?: 0) != (item.vipUserCouponBean?.level ?: 0)
                    || item.vipUserCouponBean?.isReceive != true

        if (isUpgradeUnLockText) {
            // Within the flag-true branch, couponState 1 picks the use label and any other state
            // picks upgrade-unlock.
            if (item.vipUserCouponBean?.couponState == 1) {
                couponBtn?.text = AppContext.appContext.getString(R.string.coupon_use)
            } else {
                couponBtn?.text =
                    AppContext.appContext.getString(R.string.vip_coupon_upgrade_unlock)
            }
        } else {
            couponBtn?.text = AppContext.appContext.getString(R.string.app_welfare_gift_receive)
        }
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only the first payload is examined. An empty list skips any refresh beyond the super
        // call.
        if (payloads.isEmpty()) return
        val payload = payloads[0]
        val couponBean = item.vipUserCouponBean
        when (payload) {
            "payloads_refresh_vip_coupon_receive_status" -> {
                couponBean?.let {
                    // Switches the button to the use label only for an unreceived coupon whose
                    // level equals the user's grade (null grade counts as 0). Otherwise the label
                    // is left as bound.
                    if (!it.isReceive
                        && (item.vipUserDetailInfo?.grade ?: 0) == it.level
                    ) {
                        val couponBtn = helper.getViewOrNull<HwTextView>(R.id.tv_receive_btn)
                        couponBtn?.text = AppContext.appContext.getString(R.string.coupon_use)
                    }
                }
            }
        }
    }

    /**
     * 设置item 宽度
     */
    private fun setItemWidth(
        view: View,
        width: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_96dp)
    ) {
        // Expects the item view to already hold layout params. Assigning them back requests a new
        // layout so the width takes effect.
        val childWidthParams = view.layoutParams
        childWidthParams.width = width
        view.layoutParams = childWidthParams
    }
}

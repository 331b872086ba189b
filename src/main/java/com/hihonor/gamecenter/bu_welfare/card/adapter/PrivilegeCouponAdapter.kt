/*
 * Fills each privilege coupon row by passing the coupon's face amount pattern to an
 * ItemCouponView; no other coupon field reaches the view.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.view.ItemCouponView

class PrivilegeCouponAdapter: BaseQuickAdapter<VipUserCouponBean, BaseViewHolder>(R.layout.item_privilege_coupon) {

    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        // getViewOrNull means a layout without this view skips the row silently instead of
        // failing.
        val itemCouponView = holder.getViewOrNull<ItemCouponView>(R.id.itemCouponView)
        itemCouponView?.setData(item.faceAmountPattern, 0, 0, 0, false)
    }

}

/*
 * Shows each coupon in either a horizontal or a vertical coupon view, and both views live in the
 * same item layout. The constructor fixes the orientation, card info type and open flag for the
 * whole adapter. Those values go unchanged to whichever view is shown, so changing them takes a
 * new adapter.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponHorizontalView
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponVerticaView
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCouponListBinding

class PrivilegeCouponListAdapter(private val cardInfoType: Int, private val isOpen: Boolean, private val isHorizontal: Boolean) :
    BaseDataBindingAdapter<VipUserCouponBean, ItemCouponListBinding>(R.layout.item_coupon_list) {

    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        // getView throws when the id is absent, so the layout must hold both views even though
        // only one is shown.
        val couponHorizontalView = holder.getView<PrivilegeCouponHorizontalView>(R.id.view_coupon_horizontal)
        val couponVerticalView = holder.getView<PrivilegeCouponVerticaView>(R.id.view_coupon_vertical)
        // Both visibility flags are set on every bind because holders are recycled; setting only
        // one could leave a stale view visible from an earlier bind.
        if (isHorizontal) {
            holder.setGone(R.id.view_coupon_vertical, true)
            holder.setGone(R.id.view_coupon_horizontal, false)
            couponHorizontalView.setData(item, cardInfoType, isOpen)
        } else {
            holder.setGone(R.id.view_coupon_vertical, false)
            holder.setGone(R.id.view_coupon_horizontal, true)
            couponVerticalView.setData(item, cardInfoType, isOpen)
        }
    }
}

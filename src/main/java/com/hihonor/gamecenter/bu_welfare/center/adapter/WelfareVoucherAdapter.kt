/*
 * Shows a list of VIP user coupons with load-more support. All row binding is handed to
 * VoucherEx.setVoucherData, and the receive button is registered for child clicks.
 */
package com.hihonor.gamecenter.bu_welfare.center.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ItemVoucherWelfareBinding

class WelfareVoucherAdapter :
    BaseDataBindingAdapter<VipUserCouponBean, ItemVoucherWelfareBinding>(R.layout.item_voucher_welfare),
    LoadMoreModule {
    init {
        // Registered once at construction, so a tap on tv_receive in any row goes to the
        // child-click listener with that row's position.
        addChildClickViewIds(R.id.tv_receive)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        // The adapter sets no views itself; VoucherEx fills the whole row from the coupon bean.
        VoucherEx.setVoucherData(holder, item, 6, null)
    }
}

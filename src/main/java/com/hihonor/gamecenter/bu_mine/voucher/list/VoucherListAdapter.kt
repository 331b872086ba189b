/*
 * Binds coupon beans to item_voucher rows and renders each one in a mode chosen by comparing the
 * user's grade with the selected grade.
 */
package com.hihonor.gamecenter.bu_mine.voucher.list

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx

class VoucherListAdapter :
    BaseDataBindingAdapter<VipUserCouponBean, ItemVoucherBinding>(R.layout.item_voucher),
    LoadMoreModule {

    init {
        // Registers the receive button so its clicks reach the activity's onItemChildClick.
        addChildClickViewIds(R.id.tv_receive)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        // Mode 0 is used when userGrade is at least selectGrade and mode 4 otherwise; for example,
        // userGrade 3 with selectGrade 5 gives 4.
        if (VipEx.userGrade >= VipEx.selectGrade) {
            VoucherEx.setVoucherData(holder, item, 0, null)
        } else {
            VoucherEx.setVoucherData(holder, item, 4, null)
        }
    }

    /**
     * Supplies the default load-more module for this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}

/*
 * Binds VipUserCouponBean rows into the item_coupon_cn layout for a load-more list, filling in the
 * amount, condition and name, and opens the coupon detail when a row is tapped. The state passed
 * to the detail screen depends on whether the user's VIP grade in VipEx equals the selected grade.
 */
package com.hihonor.gamecenter.bu_mine.voucher.upgrade

import android.annotation.SuppressLint
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx

class UpgradeCouponCNAdapter :
    BaseDataBindingAdapter<VipUserCouponBean, ItemVoucherBinding>(R.layout.item_coupon_cn),
    LoadMoreModule {
    private val TAG: String = "UpgradeCouponCNAdapter"
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        //折扣券价格
        VoucherEx.showFaceAmountPattern(holder, item.faceAmountPattern)
        //折扣券信息
        holder.setText(R.id.tv_dec, item.validCondition)
        //折扣券标题
        holder.setText(R.id.tv_discount_name, item.couponName)
        // A null state falls back to 1 here; when the two grades differ, the row is always sent as
        // state 4.
        val couponState = if (VipEx.userGrade == VipEx.selectGrade) {
            item.couponState ?: 1
        } else {
            4
        }
        // Set again on every bind, replacing the listener left on a reused view and capturing this
        // row's item and state.
        holder.itemView
            .setOnClickListener {
                //防止过快点击
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.i(TAG, "setOnClickListener isFastDoubleClick " + holder.adapterPosition)
                    return@setOnClickListener
                }
                VoucherEx.goToDetail(item,couponState,holder.layoutPosition)
            }
    }
}

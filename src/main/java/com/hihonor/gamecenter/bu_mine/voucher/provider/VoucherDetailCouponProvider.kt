/*
 * Renders a voucher coupon row in a multi-type list. For items that carry a coupon bean, it
 * inflates a fresh voucher card and removes any card left from an earlier bind. It then fills the
 * new card through VoucherEx and attaches it to the row's root layout. Items without a coupon bean
 * leave the row as it was.
 */
package com.hihonor.gamecenter.bu_mine.voucher.provider

import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

open class VoucherDetailCouponProvider : BaseItemProvider<AssemblyInfoBean>() {

    /**
     * View type 9000 must differ from every other provider on the same adapter; the sibling
     * providers here use 9001 to 9004.
     */
    override val itemViewType: Int get() = 9000

    override val layoutId: Int get() = R.layout.item_voucher_detail_coupon

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val voucherBean: VipUserCouponBean? = item.vipUserCouponBean
        voucherBean?.let {
            val voucherRootLayout: ConstraintLayout = helper.getView(R.id.voucher_root)
            val mItemView =
                ItemVoucherBinding.inflate(LayoutInflater.from(AppContext.appContext))
            // Walks backwards so removeViewAt does not shift indices that are still to be checked.
            // Every child whose id matches the card's layout id is removed, so a recycled row
            // never shows two cards.
            for (i in voucherRootLayout.childCount - 1 downTo 0) {
                if (voucherRootLayout.getChildAt(i).id == mItemView.voucherLayout.id) {
                    voucherRootLayout.removeViewAt(i)
                }
            }
            mItemView.voucherLayout.visibility = View.VISIBLE
            mItemView.tvDate.maxLines = 2
            VoucherEx.setVoucherDetail(mItemView, it, item.voucherType, true)
            // 让游戏范围上下排列
            mItemView.tvScope.setUnfold()
            LayoutHelper.rotationLayoutFromIsRtl(mItemView.descBgView)
            // The card is attached only after it is filled and its scope text is unfolded.
            voucherRootLayout.addView(mItemView.voucherLayout)
        }
    }
}

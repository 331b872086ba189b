/*
 * Binds VipUserCouponBean rows into the item_coupon layout for a list that supports load-more. For
 * each row, convert picks a display state and passes the bean and that state to
 * VoucherEx.setVoucherData together with a reporting lambda. showState then dims or disables views
 * according to the bean's own couponState. convert reads voucherType on every bind, whether it was
 * set in the constructor or through updateType.
 */
package com.hihonor.gamecenter.bu_mine.voucher.upgrade

import android.annotation.SuppressLint
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.view.LineExTextView
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.hwtextview.widget.HwTextView

class CouponAdapter(var voucherType: Int) :
    BaseDataBindingAdapter<VipUserCouponBean, ItemVoucherBinding>(
        R.layout.item_coupon
    ), LoadMoreModule {

    init {
        // Registers tv_receive as a child click view, so the library sends its taps to the
        // adapter's item-child click listener rather than handling them in this class.
        addChildClickViewIds(R.id.tv_receive)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        // When voucherType is 4, every row is shown as state 4 whatever its bean holds; otherwise
        // a null bean state becomes 0. For example, voucherType 1 with couponState 2 gives 2,
        // while voucherType 4 with couponState 2 gives 4.
        val couponState: Int
        if (voucherType == 4) {
            couponState = 4
        } else {
            couponState = item.couponState ?: 0
        }
        GCLog.d("couponState =  ${item.couponState ?: 0} ")
        VoucherEx.setVoucherData(
            holder,
            item,
            couponState,
            null,
            null
        ) {
            // Reports only when the first page code matches the upgrade-coupon page code, sending
            // the holder's layoutPosition and the TAG click type to both report managers.
            if (ReportArgsHelper.first_page_code
                == ReportPageCode.VIP_UPGRADE_COUPON.code
            ) {
                //埋点上报
                GCReportManager.reportUpgradeCouponListItemClick(
                    ReportArgsHelper.first_page_code,
                    ReportPageCode.VIP.code,
                    holder.layoutPosition,
                    ReportClickType.TAG.code
                )
                XMarketingReportManager.reportUpgradeCouponListItemClick(
                    holder.layoutPosition,
                    ReportClickType.TAG.code
                )
            }
        }
        // Passes the bean's own state, not the local couponState, so the voucherType 4 override
        // does not affect the dimming below.
        showState(holder, item.couponState ?: 0)
    }


    // 显示已领取/已使用状态
    private fun showState(viewHolder: BaseViewHolder, couponState: Int) {
        // State 2 dims and disables only the receive view; state 3 sets the text views and the
        // button to 0.38 alpha and disables the button; any other value leaves the views as they
        // are.
        when (couponState) {
            //已领取
            2 -> viewHolder.getViewOrNull<HwTextView>(R.id.tv_receive)
                ?.apply {
                    alpha = 0.38f
                    isEnabled = false
                }
            //已使用
            3 -> {
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_remainAmountPattern)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_data_expiring_soon)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_date)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_money)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_money_right)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_price)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_price_right)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_dec)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_discount_name)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<LineExTextView>(R.id.tv_scope)?.apply {
                    alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwButton>(R.id.tv_receive)?.apply {
                    alpha = 0.38f
                    isEnabled = false
                }
            }

            else -> {}
        }
    }

    /**
     * Only later convert calls see the new type; rows that are already bound keep their look until
     * the adapter binds them again.
     */
    fun updateType(voucherType: Int) {
        this.voucherType = voucherType
    }
}

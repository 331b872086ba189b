/*
 * Binds voucher items to the item_voucher layout for a single voucher type and supports load-more
 * paging. VoucherEx.setVoucherData fills in each item's data along with the report parameters.
 * onItemViewHolderCreated applies the type's styling once for each new holder. Taps on tv_receive
 * arrive as child clicks, which the host screen handles.
 */
package com.hihonor.gamecenter.bu_mine.voucher.receive

import android.annotation.SuppressLint
import android.widget.FrameLayout

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.view.LineExTextView
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.vip.VoucherReportBaseParams
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.hwtextview.widget.HwTextView

import unnamed.LogRegistryHelper

/**
 * Styling is applied when a holder is created, so changing voucherType later leaves holders that
 * already exist with their old look.
 */
class VoucherAdapter constructor(
    var voucherType: Int,
    var reportBaseParams: VoucherReportBaseParams?,
    var reportPageParamBean: ReportPageParamBean? = null
) : BaseDataBindingAdapter<VipUserCouponBean, ItemVoucherBinding>(R.layout.item_voucher),
    LoadMoreModule {
    private val TAG = "VoucherAdapter"



    init {
        // Because tv_receive is registered here, its taps go to the child click listener instead
        // of the item click listener.
        addChildClickViewIds(R.id.tv_receive)


    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        VoucherEx.setVoucherData(
            holder,
            item,
            voucherType,
            reportBaseParams,
            reportPageParamBean
        )
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        GCLog.d(TAG, "  voucherType = $voucherType ")
        // Type 2 only dims and disables the action view. Type 3 fades the whole card to 0.38 alpha
        // and disables both the action view and the tag. Type 1 and any other value keep the
        // default look. getViewOrNull returns null for a view the layout lacks, so that view is
        // skipped.
        when (voucherType) {
            2 -> {
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_receive)?.apply {
                    this.alpha = 0.38f
                    // A disabled view stays visible but no longer responds to taps, so no child
                    // click fires for it.
                    this.isEnabled = false
                }
            }

            3 -> {
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_remainAmountPattern)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_data_expiring_soon)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_date)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_money)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_money_right)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_price)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_price_right)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_dec)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_discount_name)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<LineExTextView>(R.id.tv_scope)?.apply {
                    this.alpha = 0.38f
                }
                viewHolder.getViewOrNull<HwButton>(R.id.tv_receive)?.apply {
                    this.alpha = 0.38f
                    this.isEnabled = false
                }
                // Alpha on the container also fades its children, so the tag's contents need no
                // separate dimming.
                viewHolder.getViewOrNull<FrameLayout>(R.id.fl_tag)?.apply {
                    this.alpha = 0.38f
                    this.isEnabled = false
                }
            }
        }
    }
}

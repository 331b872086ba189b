package com.hihonor.gamecenter.bu_mine.voucher.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.ProductsBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.uikit.hwbutton.widget.HwButton

class VoucherGoodsAdapter(data: MutableList<ProductsBean>, private var voucherType: Int) :
    BaseQuickAdapter<ProductsBean, BaseViewHolder>(R.layout.item_voucher_goods, data),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.btn_user)
    }

    fun notifyType(type:Int) {
        voucherType = type
    }

    override fun convert(holder: BaseViewHolder, item: ProductsBean) {

        // The first row has no divider above it.
        if (holder.layoutPosition == 0) {
            holder.getView<View>(R.id.line_view).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
        }


        holder.setText(R.id.tv_good_name, item.productName)

        // The card background depends on both the row position and the current list size.
        CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition, data.size)

        // Apply the enabled or disabled look for the current voucher type on every bind.
        val disabled = voucherType == 2 || voucherType == 3
        holder.getViewOrNull<HwButton>(R.id.btn_user)?.apply {
            alpha = if (disabled) 0.38f else 1f
            isEnabled = !disabled
        }
        holder.itemView.isEnabled = !disabled


    }

    /**
     * The disabled look is first applied when the holder is created; convert re-applies
     * the look for the current type each time a row is bound.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        GCLog.d(TAG, "  voucherType = $voucherType ")
        // 这两种券类型下禁用使用按钮和条目
        if ( voucherType == 2 || voucherType == 3) {

            viewHolder.getViewOrNull<HwButton>(R.id.btn_user)?.apply {
                alpha = 0.38f
                isEnabled = false
            }
            // The whole row is disabled as well as the button, so taps on the row do nothing
            // either.
            viewHolder.itemView.apply {
                isEnabled = false
            }

        }
    }

    val TAG = "VoucherGoodsAdapter"
}

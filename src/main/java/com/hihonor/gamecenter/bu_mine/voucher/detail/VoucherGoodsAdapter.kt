/*
 * Binds each product row. It hides the divider on the first row, sets the name, and picks the card
 * background from the row's position and the list size. When the voucher type is 2 or 3, it greys
 * out and disables both the use button and the whole row. Registering btn_user in init routes its
 * taps to the activity's child-click listener, and LoadMoreModule provides the load-more footer
 * that the activity drives.
 */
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

    /**
     * Only stores the type and calls no notify method, so rows already bound keep their old
     * enabled state until they are rebound.
     */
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

        CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition, data.size)

        // Types 2 and 3 disable the button and the whole row; applied on every bind.
        val disabled = voucherType == 2 || voucherType == 3
        holder.getViewOrNull<HwButton>(R.id.btn_user)?.apply {
            alpha = if (disabled) 0.38f else 1f
            isEnabled = !disabled
        }
        holder.itemView.isEnabled = !disabled


    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Logs the current type each time a holder is created.
        GCLog.d(TAG, "  voucherType = $voucherType ")
    }

    val TAG = "VoucherGoodsAdapter"
}

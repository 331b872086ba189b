/*
 * Binds the empty-state row (view type 9001): after the base provider's binding, it only puts the
 * item's assName into the row's title tip.
 */
package com.hihonor.gamecenter.bu_mine.voucher.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

open class VoucherDetailEmptyProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override fun isNeedPressing() = true

    override val itemViewType: Int get() = 9001

    override val layoutId: Int get() = R.layout.item_voucher_detail_empty

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.getView<HwTextView>(R.id.title_tips).text = item.assName
    }

}

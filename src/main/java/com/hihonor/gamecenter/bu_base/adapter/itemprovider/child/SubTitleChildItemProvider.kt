/*
 * Binds a subtitle row with a fixed 35dp height that shows the assembly name. It is set up as item
 * type 39 with the top-rounded card background.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.MainAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 组件子标题
 */
class SubTitleChildItemProvider : MainAssemblyItemProvider<AssemblyInfoBean>() {

    override fun getItemType() = 39

    override val layoutId: Int get() = R.layout.item_child_sub_title

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // The height is set here in code and replaces the layout's own height on every bind.
        helper.itemView.layoutParams.height = SizeHelper.dp(35.0f)
        helper.setText(R.id.tv_sub_title, item.assName)
        MainPageItemHelper.setupItemView(helper.itemView, 39, false)
        helper.itemView.setBackgroundResource(R.drawable.card_layout_top_background_no_margin)
    }
}

/*
 * Provides the footer row, view type 20002, which only inflates its layout.
 */
package com.hihonor.gamecenter.bu_ai.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.bu_ai.R

open class SearchAiBottomProvider : BaseItemProvider<AiSearchItemBean>() {
    override val itemViewType: Int get() = 20002
    override val layoutId: Int get() = R.layout.item_view_bottom
    /**
     * Nothing is bound here, because the footer shows no per-item data.
     */
    override fun convert(helper: BaseViewHolder, item: AiSearchItemBean) {

    }
}

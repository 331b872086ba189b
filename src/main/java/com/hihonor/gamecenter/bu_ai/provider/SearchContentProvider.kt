/*
 * Binds view type 20000 rows, which show the text the user searched for, taken from the bean's
 * searchContent.
 */
package com.hihonor.gamecenter.bu_ai.provider

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.bu_ai.databinding.ItemViewSearchContentBinding

open class SearchContentProvider : BaseItemProvider<AiSearchItemBean>() {
    override val itemViewType: Int get() = 20000
    override val layoutId: Int get() = R.layout.item_view_search_content

    override fun convert(helper: BaseViewHolder, item: AiSearchItemBean) {
        // Binding returns null for a view without a data-binding layout, and the row is then left
        // unchanged.
        val itemViewSearchContentBinding = DataBindingUtil.bind<ItemViewSearchContentBinding>(helper.itemView)
            ?: return
        itemViewSearchContentBinding.tvContent.text = item.searchContent
    }
}

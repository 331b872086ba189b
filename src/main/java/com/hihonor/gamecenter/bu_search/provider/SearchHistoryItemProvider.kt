/*
 * Shows the search history as a single list item whose child list holds one entry per stored
 * keyword. convert only hands the item to childAdapterSetList. providerChildListData supplies the
 * child rows, each a new bean that carries its keyword and this provider's view type, 4003. The
 * decoration sets the gap between entries and the start and end margins.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

class SearchHistoryItemProvider : SearchItemProvider() {

    override val layoutId: Int
        get() = R.layout.item_search_history

    override val itemViewType: Int
        get() = 4003

    override fun needAddScrollListener(): Boolean = true

    override fun isNeedPressing(): Boolean = true

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        childAdapterSetList(viewHolder, item)
    }

    override fun providerChildListData(
        item: SearchAssemblyInfoBean,
        data: MutableList<SearchAssemblyInfoBean>
    ): List<SearchAssemblyInfoBean> {
        // The passed list is cleared and refilled in place, so a null history leaves it empty
        // rather than keeping old keywords.
        data.clear()
        item.searchHistoryList?.forEach {
            SearchAssemblyInfoBean().apply {
                searchKeyWord = it
                itemViewType = this@SearchHistoryItemProvider.itemViewType
            }.let { data.add(it) }
        }
        return data
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration {
        // 获取历史间距
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start),
            context.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start)
        )
    }
}

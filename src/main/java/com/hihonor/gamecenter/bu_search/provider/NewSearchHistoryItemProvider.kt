/*
 * Item provider for the search history card. On each bind it turns every keyword in
 * SearchConst.searchHistoryList into a child SearchAssemblyInfoBean and replaces the child
 * adapter's list with them. The parent bean lends only its assId and cache flag, since the
 * keywords come from shared state. Child rows are spaced with LinearCommonDecoration.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.adapter.SearchScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.cons.SearchConst
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

class NewSearchHistoryItemProvider<T: AssemblyInfoBean> : BaseMainPageAssemblyItemProvider<T>() {
    /**
     * Does not call super.convert; binding here only refreshes the child list.
     */
    override fun convert(viewHolder: BaseViewHolder, item: T) {
        childAdapterSetList(viewHolder, item)
    }


    override fun provideChildAdapter() = SearchScrollChildProviderMultiAdapter()

    override fun childAdapterSetList(helper: BaseViewHolder, item: T) {
        val recyclerViewChild = helper.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)
        // A layout without recycler_view_child is left unbound.
        if (recyclerViewChild == null) return
        //获取子控件的adapter
        val subAdapter: SearchScrollChildProviderMultiAdapter? =
            recyclerViewChild.adapter as SearchScrollChildProviderMultiAdapter?
        subAdapter?.let {
            val listData = providerChildListData(item) as MutableList<SearchAssemblyInfoBean>
            // setList replaces the whole child list on every bind, with no diffing.
            subAdapter.setList(listData)
        }
    }

    override fun providerChildListData(item: T, data: MutableList<T>): MutableList<T> {
        // Cleared first so a rebind does not append the keywords again; an empty history gives an
        // empty child list.
        data.clear()
        SearchConst.searchHistoryList.forEach {
            (data as MutableList<SearchAssemblyInfoBean>).add(
                SearchAssemblyInfoBean().also { mSearch ->
                    mSearch.assId = item.assId
                    mSearch.searchKeyWord = it
                    // Each child row carries this provider's view type, not its own.
                    mSearch.itemViewType = itemViewType
                    mSearch.isCache = item.isCache
                }
            )
        }
        return data
    }

    override val itemViewType: Int get() = 105

    override val layoutId: Int get() = R.layout.item_search_history_new

    override fun isNeedPressing() = true

    override fun provideItemDecoration(): RecyclerView.ItemDecoration {
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start),
            context.resources.getDimensionPixelSize(R.dimen.compat_width_height_8dp)
        )
    }


}

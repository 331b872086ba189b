/*
 * Turns a search card's hot-app list into one child row per app and shows those rows in a nested
 * list. The list uses a flexbox layout manager and margin_m spacing on both axes. The card can be
 * pressed and has no snap helper.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.bu_base.ext.createFlexboxLayoutManager
import com.hihonor.gamecenter.bu_base.widget.decoration.FlexboxCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

class SearchHotWordProvider : SearchItemProvider() {
    override val itemViewType = 4001

    override fun providerChildListData(
        item: SearchAssemblyInfoBean,
        data: MutableList<SearchAssemblyInfoBean>,
    ): MutableList<SearchAssemblyInfoBean> {
        // The caller passes in a list to fill, so it is emptied first; otherwise rows from an
        // earlier bind would stay in front of the new ones.
        data.clear()
        // A null hot-app list leaves the result empty. Each child row wraps one SearchHotAppBean.
        item.searchHotAppBeanList?.forEach {
            val newData = SearchAssemblyInfoBean()
            newData.searchHotAppBean = it
            // Every child row carries this provider's view type, 4001.
            newData.itemViewType = itemViewType
            data.add(newData)
        }
        return data
    }

    override fun isNeedPressing(): Boolean = true

    override val layoutId: Int
        get() = R.layout.item_search_hot

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager =
        createFlexboxLayoutManager(context, 2)

    override fun provideItemDecoration(): RecyclerView.ItemDecoration =
        FlexboxCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_m),
            context.resources.getDimensionPixelSize(R.dimen.margin_m),
        )

    override fun providerChildRvSnapHelper(): SnapHelper? = null
}

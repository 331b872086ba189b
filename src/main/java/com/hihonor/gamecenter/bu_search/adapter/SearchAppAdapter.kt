/*
 * Renders search result rows in a list with load-more support. The provider for each row is chosen
 * directly from the view type already stored on its SearchAssemblyInfoBean. The init block
 * registers six providers and the tappable view ids once per adapter, and adapterType reaches only
 * the single-line provider, so it is fixed at construction.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.EmptySearchItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchAddWishlistItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchSimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchSingleLineItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchTipItemProvider
import com.hihonor.gamecenter.bu_search.provider.ThirdAppItemProvider

class SearchAppAdapter(private var adapterType: Int = 2) : BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>(), LoadMoreModule {

    init {
        addItemProvider(EmptySearchItemProvider())
        addItemProvider(SearchAddWishlistItemProvider())
        addItemProvider(SearchSingleLineItemProvider(adapterType))
        addItemProvider(SearchTipItemProvider())
        addItemProvider(ThirdAppItemProvider())
        addItemProvider(SearchSimpleHScrollItemProvider(4002))
        // Clicks on these views are routed to the adapter's child-click listener instead of the
        // row click, so a new tappable view in any provider layout has to be listed here.
        addChildClickViewIds(
            R.id.view_point_add_wishlist,
            R.id.tv_more,
            R.id.btn_download,
            R.id.view_point_item,
            R.id.view_point_download,
            R.id.iv_app_icon,
            R.id.view_point_iv_app_icon,
            R.id.htv_leave_for
        )
    }

    /**
     * No mapping happens here: each bean's itemViewType must already equal the type of a
     * registered provider.
     */
    override fun getItemType(data: List<SearchAssemblyInfoBean>, position: Int): Int {
        return data[position].itemViewType
    }

    companion object
}

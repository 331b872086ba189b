/*
 * Registers four child item providers for SearchAssemblyInfoBean rows and adds load-more support.
 * Like SearchAssembliesAdapter it does not override getItemType, so the base adapter decides which
 * provider renders each row.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.child.SearchHistoryChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchHotWordChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchSimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchVerticalRecommendChildProvider

class SearchScrollChildAdapter :
    BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>(),
    LoadMoreModule {

    init {
        addItemProvider(SearchSimpleHScrollChildItemProvider())
        addItemProvider(SearchHotWordChildItemProvider())
        addItemProvider(SearchHistoryChildItemProvider())
        addItemProvider(SearchVerticalRecommendChildProvider())
        // Only download, icon and item hot-spots are registered here. More, refresh, clear and
        // wishlist taps in these layouts are therefore not sent to the child-click listener.
        addChildClickViewIds(
            R.id.btn_download,
            R.id.view_point_item,
            R.id.view_point_download,
            R.id.iv_app_icon,
            R.id.view_point_iv_app_icon
        )
    }
}

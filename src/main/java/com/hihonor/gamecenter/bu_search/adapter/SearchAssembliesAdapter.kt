/*
 * Holds four search section providers and the clickable view ids they share. It has no load-more,
 * and it does not override getItemType, so view type resolution is left to the base adapter.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.SearchHistoryItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchHotWordProvider
import com.hihonor.gamecenter.bu_search.provider.SearchSimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchVerticalRecommendProvider

class SearchAssembliesAdapter :
    BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>() {
    init {
        addItemProvider(SearchHotWordProvider())
        // Built with its default argument, while SearchAppAdapter passes 4002 to the same
        // provider.
        addItemProvider(SearchSimpleHScrollItemProvider())
        addItemProvider(SearchHistoryItemProvider())
        addItemProvider(SearchVerticalRecommendProvider())

        // The refresh-hot-words and clear-history icons are registered only in this adapter, not
        // in the other two search adapters.
        addChildClickViewIds(
            R.id.tv_more,
            R.id.btn_download,
            R.id.view_point_item,
            R.id.view_point_download,
            R.id.iv_app_icon,
            R.id.view_point_iv_app_icon,
            R.id.iv_refresh_hot_words,
            R.id.iv_clear_history
        )
    }
}

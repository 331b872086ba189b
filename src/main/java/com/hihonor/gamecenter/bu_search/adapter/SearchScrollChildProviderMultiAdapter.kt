/*
 * Serves the child rows of search assemblies by registering eight item providers. They cover
 * horizontal scroll, download recommendation, vertical recommendation and word suggestion rows,
 * plus hot word and history rows in two variants each. Implementing LoadMoreModule lets the
 * BaseQuickAdapter library attach its load-more support to this adapter.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.child.NewSearchHistoryChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.NewSearchHotWordChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchDownloadRecommendHScrollChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchHistoryChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchHotWordChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchSimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchVerticalRecommendChildProvider
import com.hihonor.gamecenter.bu_search.provider.child.SearchWordSuggestionChildItemProvider

class SearchScrollChildProviderMultiAdapter:BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>()
        ,LoadMoreModule{
    init {
        addItemProvider(SearchSimpleHScrollChildItemProvider())
        addItemProvider(SearchDownloadRecommendHScrollChildItemProvider())
        addItemProvider(SearchHotWordChildItemProvider())
        addItemProvider(SearchHistoryChildItemProvider())
        addItemProvider(SearchVerticalRecommendChildProvider())
        addItemProvider(SearchWordSuggestionChildItemProvider())
        addItemProvider(NewSearchHotWordChildItemProvider())
        addItemProvider(NewSearchHistoryChildItemProvider())
        // Registers the download button, the app icons and the view_point views as child click
        // targets. A click on any of them reaches the adapter's child click listener with that
        // view's id instead of being handled as a plain row click.
        addChildClickViewIds(R.id.btn_download,R.id.view_point_item,R.id.view_point_download,R.id.iv_app_icon,R.id.view_point_iv_app_icon)
    }
}

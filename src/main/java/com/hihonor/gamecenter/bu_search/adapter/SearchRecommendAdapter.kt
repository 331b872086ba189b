/*
 * Builds the search recommendation list by registering the hot-word and history item providers.
 * The refresh-hot-words and clear-history icons are registered as child click views, so taps on
 * them reach the adapter's child click listener.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.provider.NewSearchHistoryItemProvider
import com.hihonor.gamecenter.bu_search.provider.NewSearchHotWordProvider

/**
 * Note: 搜索推荐适配器
 */
class SearchRecommendAdapter :
    MainPageAssembliesProviderMultiAdapter() {
    init {
        addItemProvider(NewSearchHotWordProvider())
        addItemProvider(NewSearchHistoryItemProvider())
        addChildClickViewIds(R.id.iv_refresh_hot_words, R.id.iv_clear_history)
    }
}

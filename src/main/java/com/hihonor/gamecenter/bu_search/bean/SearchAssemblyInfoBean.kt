/*
 * Holds the mutable state of one search-page item: hot-word apps, history, hot words, suggestions,
 * guesses, the keyword, download-recommendation flags and a parent app. It extends
 * AssemblyInfoBean and overrides clone to return this type.
 */
package com.hihonor.gamecenter.bu_search.bean

import android.text.SpannableString
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.InterveneAppBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean

/**
 * Every property has a default, so a no-argument instance exists; associateSearchSlotNum starts at
 * 3, and isShowDownloadRecommend stays null until set.
 */
data class SearchAssemblyInfoBean(
    var searchHotAppBeanList: List<SearchHotAppBean?>? = null,//搜索热词数据
    var searchHistoryList: ArrayList<String>? = null,//搜索历史记录
    var searchWordList: ArrayList<String>? = null,//热词
    var wordSuggestionList: ArrayList<String>? = null,//联想搜索
    var likeSearchList: ArrayList<String>? = null,//猜你喜欢
    var searchKeyWord: String? = "",//关键字
    var associateSearchSlotNum: Int = 3,
    var searchHotAppBean: SearchHotAppBean? = null,
    var interveneAppBean: InterveneAppBean? = null,
    var isShowDownloadRecommend: Boolean? = null,
    var isFirstShowDownloadRecommend: Boolean = true,
    var searchDownloadRecommendTitle: SpannableString? = null,
    var parentAppInfo: AppInfoBean? = null,
    var zoomDisplaySort: Int? = null//卡片显示样式
) : AssemblyInfoBean() {

    // Falls back to a fresh default instance when the parent clone is not of this type
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SearchAssemblyInfoBean {
        // The safe cast turns a mismatched result into the default instead of throwing
        // ClassCastException.
        return super.clone() as? SearchAssemblyInfoBean ?: SearchAssemblyInfoBean()
    }
}

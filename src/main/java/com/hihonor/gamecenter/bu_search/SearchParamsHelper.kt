/*
 * Prepares a hot-search-word assembly item for display by caching its algorithm identifiers and
 * word list through SearchCacheHelper, hiding the item when the list is empty, and trimming what
 * it shows to ten words.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.response.AlgoBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper

object SearchParamsHelper {

    fun checkHotWordData(item: AssemblyInfoBean) {
        // Null algorithm fields become empty strings, so the bean is saved even when the item has
        // no algorithm data.
        val algo = AlgoBean(
            item.algoId ?: "",
            item.algoRequestId ?: "",
            item.algoSceneId ?: "",
            item.algoTraceId ?: ""
        )
        SearchCacheHelper.saveHotWordAlgoBean(algo)
        val hotSearchWord = ArrayList<SearchHotAppBean>()
        item.hotSearchWordList?.forEach {
            hotSearchWord.add(it)
        }
        if (hotSearchWord.isEmpty()) {
            GCLog.i("BaseAssemblyViewModel", "checkHotWordData GONE by isNullOrEmpty")
            // -1 hides the assembly item
            item.itemViewType = -1
            return
        }
        SearchCacheHelper.saveHotWordListDta(hotSearchWord)
        // The full list is cached before this trim, so 15 words are all saved while the item keeps
        // the first 10.
        if (hotSearchWord.size > 10) {
            item.hotSearchWordList = hotSearchWord.subList(0, 10)
        }
    }
}

/*
 * Holds in-memory search data shared across the process: the keyboard hot-word list with a
 * first-page slice derived from it, the hot-word AlgoBean, and two mixed-page recommendation lists
 * of different bean types. Save methods replace references or refill lists, and getters hand back
 * the stored objects themselves, not copies. saveHotWordListDta keeps the full and first-page
 * lists in step. Saving the new mixed-page list also raises the hasCache flag on
 * SearchActivationPreRequestManager. Nothing is written to storage, so the data lasts only as long
 * as the process.
 */
package com.hihonor.gamecenter.bu_search.cache

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.response.AlgoBean
import com.hihonor.gamecenter.bu_base.search.SearchActivationPreRequestManager
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import java.util.concurrent.CopyOnWriteArrayList

object SearchCacheHelper {

    //搜索键盘处的热词列表数据
    private var mHotWordListDta: CopyOnWriteArrayList<SearchHotAppBean> = CopyOnWriteArrayList()
    /**
     * Holds at most the first 10 entries of mHotWordListDta and is rebuilt only inside
     * saveHotWordListDta.
     */
    private var mHotWordFirstPageListData: CopyOnWriteArrayList<SearchHotAppBean> =
        CopyOnWriteArrayList()

    //全局搜索混合页
    private var searchRecommendAssemblyListCacheDta: List<SearchAssemblyInfoBean>? = null

    //全局热词接口返回的参数
    private var mHotWordAlgoBean: AlgoBean? = null

    private var searchNewRecommendAssemblyListCacheDta: List<AssemblyInfoBean>? = null

    fun clearSearchCache() {
        // Clears only the full hot-word list; the first-page slice, the AlgoBean and both
        // mixed-page caches keep their values.
        mHotWordListDta.clear()
    }

    /**
     * 保存全局搜索热词返回的参数
     * @param algoBean AlgoBean?
     */
    fun saveHotWordAlgoBean(algoBean: AlgoBean?) {
        mHotWordAlgoBean = algoBean
    }

    /**
     * 保存搜索键盘处的全局搜索热词列表数据
     * @param hotWordDta ArrayList<SearchHotAppBean>?
     */
    fun saveHotWordListDta(hotWordDta: ArrayList<SearchHotAppBean>?) {
        // A null argument leaves both lists as they were, while an empty list clears both.
        if (hotWordDta != null) {
            mHotWordListDta.clear()
            mHotWordFirstPageListData.clear()
            mHotWordListDta.addAll(hotWordDta)
            // With 15 hot words, the full list holds 15 and the first page holds indices 0 to 9;
            // with 7, both hold the same 7.
            if (hotWordDta.size > 10) {
                mHotWordFirstPageListData.addAll(hotWordDta.subList(0, 10))
            } else {
                mHotWordFirstPageListData.addAll(hotWordDta)
            }
        }
    }

    /**
     * 保存全局搜索混合页的数据
     * @param cacheData List<SearchAssemblyInfoBean>
     */
    fun saveSearchRecommendDta(cacheData: List<SearchAssemblyInfoBean>) {
        searchRecommendAssemblyListCacheDta = cacheData
    }

    /**
     * 保存全局搜索新的混合页的数据
     * @param cacheData List<AssemblyInfoBean>
     */
    fun saveNewSearchRecommendDta(cacheData: List<AssemblyInfoBean>) {
        searchNewRecommendAssemblyListCacheDta = cacheData
        // The flag is set on every call, even when cacheData is empty.
        SearchActivationPreRequestManager.hasCache = true
    }

    /**
     * 获取搜索键盘处的全局搜索热词列表数据
     * @return CopyOnWriteArrayList<SearchHotAppBean>
     */
    fun getHotWordListDta(): CopyOnWriteArrayList<SearchHotAppBean> {
        // Callers get the live list, so any change they make alters the cache itself.
        return mHotWordListDta
    }

    fun getHotWordFirstPageListData(): CopyOnWriteArrayList<SearchHotAppBean> {
        return mHotWordFirstPageListData
    }

    /**
     * 获取初次搜索全局混合页缓存的数据
     * @return List<SearchAssemblyInfoBean>?
     */
    fun getSearchCacheData(): List<SearchAssemblyInfoBean>? {
        return searchRecommendAssemblyListCacheDta
    }

    /**
     * 获取全局搜索新的混合页缓存的数据
     * @return List<AssemblyInfoBean>?
     */
    fun getNewSearchCacheData(): List<AssemblyInfoBean>? {
        return searchNewRecommendAssemblyListCacheDta
    }

    /**
     * 判断缓存是否为空
     * @return Boolean
     */
    fun isCacheDtaEmpty(): Boolean {
        // Checks only the older SearchAssemblyInfoBean list; the new AssemblyInfoBean list is not
        // considered.
        return searchRecommendAssemblyListCacheDta == null || searchRecommendAssemblyListCacheDta!!.isEmpty()
    }


    /**
     * 获取全局搜索热词返回的参数
     * @return AlgoBean?
     */
    fun getHotWordAlgoBean(): AlgoBean? {
        return mHotWordAlgoBean
    }
}

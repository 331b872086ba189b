/*
 * Holds the static configuration that the preload manager reads. It keeps a list of
 * ViewPreloadInfo for list-based preloading, a table from name to layout, and per-page tables of
 * how many views of each name to inflate. The page-based path joins the last two by viewName, so a
 * page entry only works if the same name was registered with registerViewInfo.
 */
package com.hihonor.appmarket.preload

import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object ViewPreloadRegistry {
    fun addViewPreloadInfo(info: ViewPreloadInfo){
        viewInfoList.add(info)
    }
    fun addViewPreloadInfo(infos: List<ViewPreloadInfo>){
        viewInfoList.addAll(infos)
    }

    fun registerViewInfo(viewName: String, @LayoutRes layoutId: Int){
        // The stored info keeps the default empty viewName and a count of 1, because the map key
        // is what identifies it. Registering the same name again replaces the entry.
        viewInfoValue[viewName] = ViewPreloadInfo(layoutId = layoutId, parent = null)
    }

    fun registerViewInfo(viewName: String, @LayoutRes layoutId: Int, parent: ViewGroup?){
        viewInfoValue[viewName] = ViewPreloadInfo(layoutId = layoutId, parent = parent)
    }


    /**
     * 记录pageType需要预加载的view
     */
    fun addPageNeedViewInfo(pageType: Int, viewName: String, preloadViewNum: Int) {
        // Creates the page's map on first use. A repeated viewName for the same page overwrites
        // its count rather than adding to it.
        val map = pageViewInfoValue[pageType] ?: HashMap<String, Int>().also {
            pageViewInfoValue.put(pageType, it)
        }
        map[viewName] = preloadViewNum
    }

    fun clearPageViewInfo(pageType: Int) {
        pageViewInfoValue.remove(pageType)
    }


    fun clearViewInfoValue(viewName: String) {
        viewInfoValue.remove(viewName)
    }

    /**
     * Returns null for a pageType that was never added or was cleared.
     */
    fun getPageViewInfo(pageType: Int): Map<String, Int>? = pageViewInfoValue[pageType]

    fun getViewInfo(viewName: String?) = viewInfoValue[viewName]

    fun getViewPreloadInfos(): List<ViewPreloadInfo>? {
        // Returns a copy, so later additions to the registry do not change a list already handed
        // to the manager.
        return viewInfoList.toList()
    }


    /**
     * 预加载单个view
     *
     * @property viewName 预加载view的名称
     * @property layoutId 预加载view的layoutId
     * @property preloadViewNum 预加载view的数量
     * @property parent  预加载view的父控件，如果不设置，会用FrameLayout代替。
     * @property childViewPreloadInfo 如果父view下包含多个子view的预加载，可以在这里一起配置
     */
    data class ViewPreloadInfo (
        val viewName: String = "",
        val layoutId: Int,
        val preloadViewNum: Int = 1,
        var parent: ViewGroup? = null,
        var childViewPreloadInfo: List<ViewPreloadInfo>? = null
    )


    private val viewInfoList = mutableListOf<ViewPreloadInfo>()

    /**
     * pageType与所要预加载的View的关系
     */
    private val pageViewInfoValue = SparseArray<MutableMap<String, Int>>()

    /**
     * viewInfo表
     */
    private val viewInfoValue = HashMap<String, ViewPreloadInfo>()



    /**
     * Page types used as keys for addPageNeedViewInfo and getPageViewInfo.
     */
    const val SEARCH_ACTIVATION_PAGE = 0
    const val SEARCH_ASSOCIATION_PAGE = 1


    /**
     * Names passed as viewName to registerViewInfo and addPageNeedViewInfo, and they become the
     * first part of each pool key.
     */
    const val SEARCH_ASSOCIATION_FOCUS_BOOTH = "search_association_focus_item"
    const val SEARCH_ASSOCIATION_APP_ITEM = "search_association_app_item"
    const val SEARCH_ASSOCIATION_WORD_ITEM = "search_association_word_item"


    const val SEARCH_ACTIVATION_RANK_ITEM = "search_activation_rank_item"
    const val SEARCH_ACTIVATION_HISTORY_ITEM = "search_activation_history_item"
}

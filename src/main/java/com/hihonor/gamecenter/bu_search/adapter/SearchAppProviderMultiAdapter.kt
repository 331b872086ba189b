/*
 * Backs the search result list with one adapter that picks a row provider from each bean's
 * itemViewType, forwards page lifecycle events to the welfare card provider, and reports which app
 * packages are on screen. The providers are created once in init, some of them with the adapter's
 * type. Child clicks on the listed view ids all go to one shared listener.
 */
package com.hihonor.gamecenter.bu_search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.EmptySearchItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchAddWishlistItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchFocusGalleryItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchResultRecommendHScrollProvider
import com.hihonor.gamecenter.bu_search.provider.SearchSimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchSingleLineItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchTipItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchWelfareShowItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchWordSuggestionProvider
import com.hihonor.gamecenter.bu_search.provider.SearchZoneBannerProvider
import com.hihonor.gamecenter.bu_search.provider.SearchZoneEntranceProvider
import com.hihonor.gamecenter.bu_search.provider.ThirdAppItemProvider
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * type is either the result page (2, the default) or the pre-download dialog (1). It is read only
 * when init builds the providers, so changing it later leaves those providers as they were built.
 */
class SearchAppProviderMultiAdapter(var type: Int = TYPE_SEARCH_RESULT) :
    BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>(), LoadMoreModule {
    private var mIsLoadData: Boolean = true
    var mOnHomeClickListener: BannerClickClickListener? = null
    var isShowFocusGallery = false

    fun isLoadData(): Boolean = mIsLoadData

    fun setIsLoadData(isLoadData: Boolean) {
        mIsLoadData = isLoadData
    }

    init {
        addItemProvider(EmptySearchItemProvider())
        addItemProvider(SearchAddWishlistItemProvider())
        addItemProvider(SearchSingleLineItemProvider(type))
        addItemProvider(SearchResultRecommendHScrollProvider(type))
        addItemProvider(SearchWelfareShowItemProvider())
        addItemProvider(SearchFocusGalleryItemProvider(type))
        addItemProvider(SearchTipItemProvider())
        addItemProvider(ThirdAppItemProvider())
        addItemProvider(SearchSimpleHScrollItemProvider(10))
        addItemProvider(SearchWordSuggestionProvider())
        addItemProvider(SearchZoneBannerProvider())
        addItemProvider(SearchZoneEntranceProvider())
        // Clicks on these view ids inside any row go to the adapter's child click listener, so a
        // new clickable view in a provider layout must be listed here to be heard.
        addChildClickViewIds(
            R.id.view_point_add_wishlist,
            R.id.tv_more,
            R.id.btn_download,
            R.id.view_point_item,
            R.id.view_point_download,
            R.id.view_point_iv_app_icon,
            R.id.htv_leave_for,
            R.id.view_point_load_more,
            R.id.ll_receive,
            R.id.cl_activities,
            R.id.gift_content,
            R.id.btn_go,
            R.id.iv_image_cover,
            R.id.cl_zone_item,
            R.id.zoom_go
        )
    }

    /**
     * Each bean carries its own view type, and the provider registered for that type draws the
     * row.
     */
    override fun getItemType(data: List<SearchAssemblyInfoBean>, position: Int): Int {
        return data[position].itemViewType
    }

    /**
     * The welfare card provider is looked up by item type 100. The safe cast turns this into a
     * no-op when no SearchWelfareShowItemProvider is registered under that type. onPause and
     * onResume below forward in the same way.
     */
    override fun onDestroy() {
        //通知福利中心卡片销毁
        (getItemProvider(100) as? SearchWelfareShowItemProvider)?.apply {
            onDestroy()
        }
    }

    override fun onPause() {
        (getItemProvider(100) as? SearchWelfareShowItemProvider)?.apply {
            onPause()
        }
    }

    override fun onResume() {
        (getItemProvider(100) as? SearchWelfareShowItemProvider)?.apply {
            onResume()
        }
    }

    /**
     * Gathers the package names of apps on screen: rows of type 5 directly, and rows of type 10 by
     * looking inside their child list. The result follows visible order and keeps duplicates.
     * Because of runCatching, any failure ends the scan and returns what was gathered so far. The
     * early return gives an empty list when no visible range is found.
     */
    fun getVisibleAppPackageList(): ArrayList<String> {
        val appList = arrayListOf<String>()
        kotlin.runCatching {
            val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return appList
            for (pos in visibleItem) {
                val result = data.getOrNull(pos)
                when (result?.itemViewType) {
                    5 -> {
                        result?.appInfo?.packageName?.let {
                            appList.add(it)
                        }
                    }

                    // 横向列表：取其子列表中可见的应用
                    10 -> {
                        // A row that is not laid out, or that lacks recycler_view_child, is
                        // skipped instead of ending the scan.
                        val childRecyclerView = recyclerView.layoutManager?.findViewByPosition(pos)
                            ?.findViewById<RecyclerView>(com.hihonor.gamecenter.bu_base.R.id.recycler_view_child)
                            ?: continue
                        val innerVisibleItem = RecyclerViewHelper.getVisibleItem(childRecyclerView, false) ?: continue
                        // If the child adapter is not a BaseAssembliesProviderMultiAdapter, the
                        // list is null and nothing is added for this row.
                        val horizontalList = (
                            childRecyclerView.adapter
                                as? BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>
                            )?.data

                        for (innerPos in innerVisibleItem) {
                            horizontalList?.getOrNull(innerPos)?.appInfo?.packageName?.let {
                                appList.add(it)
                            }
                        }
                    }
                }
            }
        }
        return appList
    }

    companion object {
        // 搜索结果页
        const val TYPE_SEARCH_RESULT = 2
        // 预下载弹窗
        const val TYPE_SEARCH_ATTACH = 1
        const val PAYLOADS_SEARCH_DOWNLOAD_RECOMMEND = "payloads_search_download_recommend"
    }

    interface BannerClickClickListener {
        fun onBannerClick(position: Int, strings: List<String>)
    }
}

package com.hihonor.gamecenter.bu_search

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {
    private var longitudinalRecommendDta: MutableList<SearchAssemblyInfoBean> = mutableListOf()
    /**
     * Position of the "might like" row, kept within 0..10 and defaulting to 2.
     */
    private var mYouLike = 2
    private var curSearchWordBean: SearchWordBean =
        SearchWordBean(6, "")

    // transverseRecommendAppList  老样式的的横滑（只对老样式，新样式的横滑在appList）
    private suspend fun transformTransverseAppList( // 处理「横向推荐-猜你喜欢」
        resp: SearchAppResp,
        ass: AssemblyInfoBean?,
        isWifiWork: Boolean = false
    ): SearchAssemblyInfoBean? {
        val algoMap = resp.algoMap?.horizontalAlgoMap
        // 该组件自定义cardType逻辑
        val temp = SearchAssemblyInfoBean().apply {
            itemViewType = 10
            assName = AppContext.appContext.resources.getString(R.string.search_tip_might_like)
            algoRequestId = algoMap?.algoRequestId
            algoSceneId = algoMap?.algoSceneId
            algoId = algoMap?.algoId
            algoTraceId = algoMap?.algoTraceId
        }
        if (isWifiWork) {
            temp.personalizationTitle = ass?.personalizationTitle
        }
        var searchAppList = ArrayList<AppInfoBean?>()
        if (ass != null) { // 新样式
            temp.displaySort = ass.displaySort
            // displaySort is one-based, so displaySort 3 gives mYouLike 2.
            mYouLike = temp.displaySort - 1
            temp.apply {
                assId = ass.assId
                assName = ass.assName
                itemTotal = ass.itemTotal
                smallIcon = ass.smallIcon
                // This check runs after displaySort is copied, so it bounds the new value. Results
                // below 0 or above 10 (displaySort 0 or 12) fall back to 2.
                if (mYouLike < 0 || mYouLike > 10) {
                    mYouLike = 2
                }
            }
            val appList = ass._appList
            appList?.forEachIndexed { index, app ->
                app?.let { appInfoBean ->
                    if (isFilterItem(appInfoBean, ass.isInstallShow)) {
                        // 根据是否已安装显示，判断不显示的item需要进行上报
                        AdTrackManager.reportAdTrackExposureError(appInfoBean, "10009")
                    } else {
                        appInfoBean.downloadEvenId = "8810071104"
                        appInfoBean.current_page_code = ReportPageCode.SearchResult.code
                        appInfoBean.assId = "${ass.assId}"
                        // The channel depends only on the horizontal algo map, so every item in
                        // the row gets the same value.
                        val miniChannelByTraceId = TrackingChannelHelper.algoTraceIdDiv(
                            algoMap?.algoTraceId,
                            algoMap?.algoId,
                            algoMap?.algoSceneId
                        )
                        appInfoBean.syncItemAppInfo(
                            null, null, index,
                            miniChannelByTraceId, intent, resp.reqId, "${ass.assId}", null,
                            getExternalJson(
                                curSearchWordBean.searchType,
                                curSearchWordBean.searchWord, resp.abSId
                            )
                        )
                        // Pre-exposure is reported only for items kept after filtering. Filtered
                        // items were already reported with error 10009.
                        AdTrackManager.reportAdTrackExposurePre(appInfoBean, "${ass.assId}")
                        searchAppList.add(appInfoBean)
                    }
                }
            }
        } else { // 老样式走这里处理
            resp.transverseRecommendAppList?.forEachIndexed { index, app ->
                app?.downloadEvenId = "8810071104"
                app?.current_page_code = ReportPageCode.SearchResult.code
                app?.assId = "F11"
                val miniChannelByTraceId = TrackingChannelHelper.algoTraceIdDiv(
                    algoMap?.algoTraceId,
                    algoMap?.algoId,
                    algoMap?.algoSceneId
                )
                app.syncItemAppInfo(
                    null,
                    null,
                    index,
                    miniChannelByTraceId,
                    intent,
                    resp.reqId,
                    "F11",
                    null,
                    getExternalJson(
                        curSearchWordBean.searchType,
                        curSearchWordBean.searchWord, resp.abSId
                    )
                )
                searchAppList.add(app)
            }
        }

        if (searchAppList.isNotEmpty()) {
            // Caps the row at 20 apps. With 26 apps, the 6 from index 20 to 25 are reported as
            // exposure failures and the first 20 are kept. The list is copied because subList is
            // only a view of the original.
            if (searchAppList.size > 20) {
                val outSideList = searchAppList.subList(20, searchAppList.size)
                AdTrackManager.exposureListFail(outSideList, "1002", "40008")
                searchAppList = ArrayList(searchAppList.subList(0, 20))
            }
            temp.appList = searchAppList
            temp.type = 10
            // BOTTOM only when the main result list has exactly one app and there are no vertical
            // recommendations, otherwise MIDDLE. If resp.appList is null, the row is dropped even
            // though it has apps.
            resp.appList?.apply {
                // 只给cardType赋值
                if (this.size == 1 && longitudinalRecommendDta.isEmpty()) {
                    // 横滑样式,有数据
                    temp.cardType = CardType.BOTTOM
                } else { // 横滑样式
                    temp.cardType = CardType.MIDDLE
                }
                return temp
            }
            return null
        } else {
            return null
        }
    }

    /*** 处理「搜索词组件」*/
    private fun transformWordSuggestionAssembly(resp: AssemblyInfoBean?):
        SearchAssemblyInfoBean? {
        val wordSuggest = resp?.wordSuggest
        // Both the assembly and its wordSuggest are needed to build the item.
        return if (resp != null && wordSuggest != null) {
            val temp = SearchAssemblyInfoBean()
            temp.itemViewType = 99
            temp.assName = resp.assName
            temp.assId = resp.assId
            temp.type = resp.type
            temp.wordSuggestionList = wordSuggest.text
            temp
        } else {
            null
        }
    }

    /*** 处理「Banner和图片搜索入口组件」*/
    private fun transformZoomBannerOrEntranceAssembly(
        resp: AssemblyInfoBean?,
        itemType: Int
    ): SearchAssemblyInfoBean? {
        val imgListDta = resp?.imgList
        // Returns null when there is no image. Only the first image is used, and displaySort
        // becomes zero-based.
        return if (resp != null && imgListDta != null && imgListDta.isNotEmpty()) {
            val temp = SearchAssemblyInfoBean()
            temp.itemViewType = itemType
            temp.assName = resp.assName
            temp.assId = resp.assId
            temp.type = resp.type
            // 只取第一个对象
            temp.imageAssInfoBean = resp.imgList[0]
            temp.displaySort = resp.displaySort - 1
            temp
        } else {
            null
        }
    }

    /**
     * @param showIndex 需要刷新的位置
     * @param isPartRefresh 是否局部刷新
     */
    fun changeHotByWordCacheList(showIndex: Int, isPartRefresh: Boolean): ArrayList<SearchHotAppBean> {
        // Any exception is logged and yields an empty list, for example when showIndex lies beyond
        // the cached hot-word list.
        return try {
            val otherDta = SearchCacheHelper.hotWordListDta
            var tmpOtherDta = ArrayList<SearchHotAppBean>()
            // 需要刷新的集合(最多10个)
            val refreshList = otherDta.subList(
                showIndex,
                if (showIndex + 10 < otherDta.size) {
                    showIndex + 10
                } else {
                    otherDta.size
                }
            )
            var lastWordDta = ArrayList<SearchHotAppBean>()
            lastWordDta.addAll(refreshList)

            // True when the window reaches the end of the cached list.
            if (showIndex + 10 >= otherDta.size) {
                // 刷新用到的集合不够10个时,随机补齐
                val randomList = ArrayList<SearchHotAppBean>()
                val index = otherDta.size / 10
                val randomRange = otherDta.subList(index, showIndex)
                while (randomList.size > 10 - lastWordDta.size) {
                    randomList.add(randomRange.random())
                }
                lastWordDta.addAll(randomList)
            }
            tmpOtherDta = lastWordDta
            // Posts only for a partial refresh with data. The list is returned in every case.
            if (tmpOtherDta.isNotEmpty() && isPartRefresh) {
                mRefreshHotWord.postValue(tmpOtherDta)
            }
            tmpOtherDta
        } catch (e: Throwable) {
            val error = Result.failure<ArrayList<SearchHotAppBean>>(e).exceptionOrNull()
            if (error != null) {
                GCLog.e(
                    "BaseAssemblyViewModel",
                    "${error.message}"
                )
            }
            ArrayList<SearchHotAppBean>()
        }
    }

    /**
     * postValue lets the refresh be published from a background thread.
     */
    private var mRefreshHotWord = MutableLiveData<List<SearchHotAppBean>>()
}

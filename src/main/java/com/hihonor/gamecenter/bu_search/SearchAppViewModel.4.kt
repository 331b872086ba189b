package com.hihonor.gamecenter.bu_search

import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {

    private var mRelatedSearchesData: SearchAssemblyInfoBean? = null

    private var mTransverseRecommendListDta: SearchAssemblyInfoBean? = null

    private var mWordSuggestionData: SearchAssemblyInfoBean? = null

    private var mZoomBannerData: SearchAssemblyInfoBean? = null

    private var searchResultHasNextPage: Boolean? = null

    /**
     * 搜索结果列表
     */
    private val searchAppRespLiveData = MutableLiveData<List<SearchAssemblyInfoBean?>?>()
    
    private val searchResultErrorLiveData = MutableLiveData<RequestErrorException>()

    private var mRecommendAssemblies = MutableLiveData<List<SearchAssemblyInfoBean>>()

    private var isSearchDownloadRecommendFinish = true

    /**
     * 搜索结果请求失败处理
     */
    private fun onSearchKeyListError(it: RequestErrorException): Boolean {
        // Error code 800 keeps the page in content state and only publishes the error. Every other
        // error replaces the result list with a single 4006 item and stops paging. Both paths
        // return true, so the caller treats the error as handled.
        if (it.errCode == 800) {
            pageStateLiveData.value = BaseViewModel.PageState.CONTENT
            searchResultErrorLiveData.value = it
        } else {
            searchResultHasNextPage = false
            val data = ArrayList<SearchAssemblyInfoBean>()
            val item = SearchAssemblyInfoBean()
            item.itemViewType = 4006
            data.add(item)
            searchAppRespLiveData.value = data
        }
        return true
    }

    private fun initAssemblyData() {
        mTransverseRecommendListDta = null
        mWordSuggestionData = null
        mRelatedSearchesData = null
        mZoomBannerData = null
    }

    private fun searchAttachAdDataReport(resp: AssociativeWordResp, pageId: String) {
        val adList = ArrayList<AppInfoBean>()
        resp.assWords?.forEach {
            it?.appInfoBto?.let { bto ->
                bto.type =
                    if (it.associationType == 0) 5 else 4005
                adList.add(bto)
            }

        }
        AdHaReportManage.adDataCloudResponseReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                reqId = resp.reqId,
                searchTerm = pageId,
                searchWordList = ReportPageCode.SearchAssociate.code,
                searchPosition = 1,
                y007SearchPlacementId = "F25",
                adList = adList.toMutableList()
            )
        )
    }

    private fun searchAttachFilterAdDataReport(
        resp: AssociativeWordResp,
        pageId: String
    ) {
        AdHaReportManage.adDataClientFilterReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                reqId = resp.reqId,
                searchTerm = pageId,
                searchWordList = ReportPageCode.SearchAssociate.code,
                searchPosition = 1,
                y007SearchPlacementId = "F25",
                clientFilterList = arrayListOf()
            )
        )
    }

    /**
     * 初始化搜索结果中的应用数据
     */
    private fun initData(appList: ArrayList<AppInfoBean?>?, resp: SearchAppResp) {
        // 聚焦图
        resp.focusGallery?.also {
            // The focus gallery is filled before the list items, with the same fields.
            initAppInfoData(it, resp)
        }
        appList?.forEach { initAppInfoData(it, resp) }
    }

    /**
     * 初始化搜索结果页面应用数据
     */
    private fun initAppInfoData(appInfoBean: AppInfoBean?, resp: SearchAppResp) {
        //补充 quickGameInfo 中的字段
        if (null != appInfoBean) {
            // Copying the quickGameInfo fields first means the exposure report below sees the
            // filled name and package.
            initQuickGameData(appInfoBean)
        }

        appInfoBean?.also {
            it.first_page_code = ReportPageCode.SearchResult.code
            it.current_page_code = ReportPageCode.SearchResult.code
            // H5 games take the algo ids from their own quickGameInfo, or empty when that is
            // absent. All other games use the response-level ids.
            it.searchAlgoTraceId = if (it.gameType == GAME_TYPE_H5) {
                it.quickGameInfo?.algoTraceId.orEmpty()
            } else {
                resp.algoTraceId
            }
            it.searchAlgoId = if (it.gameType == GAME_TYPE_H5) {
                it.quickGameInfo?.algoId.orEmpty()
            } else {
                resp.algoId
            }
            it.trackId = resp.reqId
            AdTrackManager.reportAdTrackExposurePre(it)
        }


    }

    /**
     * 获取热搜历史列表标题
     */
    private fun getSearchHistoryAssembly(data: MutableList<SearchAssemblyInfoBean>) {
        val searchHistoryList = getSearchHistoryList()
        // The history section is added only when there is at least one saved term.
        if (searchHistoryList.isNotEmpty()) {
            val item = SearchAssemblyInfoBean()
            item.itemViewType = 4003
            item.assName =
                AppContext.appContext.resources.getString(R.string.zy_hot_search_record)
            item.searchHistoryList = searchHistoryList
            data.add(item)
        }

    }

    /**
     * 获取搜索页静态推荐数据
     */
    private fun getStaticSearchApp(
        searchEnumList: List<String>,
        getListDataType: BaseDataViewModel.GetListDataType,
        showIndex: Int = 0
    ) {
        // In minors mode no request is made and only the search history section is shown.
        if (MinorsModeSetting.minorsMode.not()) {
            val startTime = System.currentTimeMillis()
            requestData(
                { getRepository().getStaticSearchApp(searchEnumList) },
                false,
                0,
                getListDataType,
                {
                    // On failure the recommendations fall back to the history section alone.
                    val data = ArrayList<SearchAssemblyInfoBean>()
                    getSearchHistoryAssembly(data)
                    mRecommendAssemblies.value = data
                    mRefreshType?.let {
                        GCReportManager.reportDataAutoRefresh(
                            mRefreshType = mRefreshType,
                            errCode = it.errCode,
                            errMsg = it.errMsg
                        )
                        // Clearing after reporting makes each refresh type reported once, on
                        // either the success or the failure path.
                        mRefreshType = null
                    }
                    true
                },
                {

                    dealStaticSearchAppResp(startTime, it, searchEnumList, showIndex)
                    mRefreshType?.let {
                        GCReportManager.reportDataAutoRefresh(mRefreshType = mRefreshType, errCode = 0)
                        mRefreshType = null
                    }
                },

                )

        } else {
            val data =
                ArrayList<SearchAssemblyInfoBean>()
            getSearchHistoryAssembly(data)
            mRecommendAssemblies.value = data
        }
    }

    /**
     * 获取当前位置上下各 8 个卡片的应用包名
     */
    private fun getUpAndDownAppPkgNameList(
        position: Int,
        itemList: List<SearchAssemblyInfoBean?>?
    ): ArrayList<String> {
        val data = arrayListOf<String>()
        // Walks outward from the nearest card: position-1 down to position-8, then position+1 up
        // to position+8 (until excludes position+9). getOrNull skips indices outside the list, so
        // position 2 only reads indices 1 and 0 below.
        for (index in position - 1 downTo (position - 8)) {
            itemList?.getOrNull(index)?.let { getAssemblyInfoBeanPkgNameList(data, it) }
        }
        for (index in (position + 1) until (position + 9)) {
            itemList?.getOrNull(index)?.let { getAssemblyInfoBeanPkgNameList(data, it) }
        }
        return data
    }

    /**
     * 初始化联想词中的小游戏数据
     */
    private fun initAssociativeWordQuickGame(data: ArrayList<SearchAssemblyInfoBean>) {
        data.forEach {
            it.appInfo?.also { app ->
                //补充 quickGameInfo 字段数据
                initQuickGameData(app)
            }
        }
    }

    /**
     * 初始化小游戏数据
     *
     * @param appInfoBean   应用信息
     */
    private fun initQuickGameData(appInfoBean: AppInfoBean?) {
        // Overwrites the bean's display fields only when quickGameInfo is present. A missing brief
        // introduction becomes an empty string.
        appInfoBean?.quickGameInfo?.also {
            appInfoBean.stars = it.score
            appInfoBean.name = it.appName
            appInfoBean.imgUrl = it.icon
            appInfoBean.briefDesc = it.briefIntroduction.orEmpty()
            appInfoBean.packageName = it.packageName
        }
    }

    /**
     * 判断下载推荐是否展示
     */
    private fun isShowDownloadRecommend(
        item: SearchAssemblyInfoBean?,
        position: Int,
        buttonStatus: Int?,
        itemList: List<SearchAssemblyInfoBean?>?
    ): Boolean {
        // An item directly followed by a view type 10 item never shows the recommendation.
        val isNotLast = itemList?.getOrNull(position + 1)?.itemViewType != 10
        // A null isShowDownloadRecommend means this item has not been decided yet, so an item
        // already decided is never shown again.
        val mHasShow = item != null && item.isShowDownloadRecommend == null
        val isShow = mHasShow && isSearchDownloadRecommendFinish && (buttonStatus == 1
                || buttonStatus == 5 || buttonStatus == 2
                || buttonStatus == 6 || buttonStatus == 11)
        return isNotLast && isShow
    }

    /**
     * 单应用布局数据显示
     */
    private fun isSingleLine(item: SearchAssemblyInfoBean?) =
        item?.itemViewType == 5
                || item?.itemViewType == 40
                || item?.itemViewType == 100
                || item?.itemViewType == 124
                || item?.itemViewType == 125

    /**
     * 穿插渲染卡片类型赋值
     */
    private fun initCardType(
        itemList: ArrayList<SearchAssemblyInfoBean>?,
        dataType: Int,
        targetType: Int? = -1
    ) {
        if (itemList.isNullOrEmpty()) {
            return
        }
        // The default -1 groups cards by isSingleLine. Any other value groups only items whose
        // view type equals targetType, and other items keep their cardType.
        if (targetType != -1) {
            itemList.forEachIndexed { index, item ->
                if (item.itemViewType == targetType) {
                    // A card's type comes from whether its neighbours are in the same group. For
                    // example, [A, A, B] with targetType A gives TOP, BOTTOM, and B is left
                    // unchanged.
                    val hasPrev = index != 0 && itemList[index - 1].itemViewType == targetType
                    val hasNext = index != itemList.size - 1 && itemList[index + 1].itemViewType == targetType
                    item.cardType =
                        if (hasPrev && hasNext) {
                            CardType.MIDDLE
                        } else if (hasPrev) {
                            CardType.BOTTOM
                        } else if (hasNext) {
                            // On a non-refresh load, when the previous data ended on a single-line
                            // card, the first item continues that run. A run start becomes MIDDLE
                            // instead of TOP, and a lone first item becomes BOTTOM instead of
                            // SINGLE.
                            if (index == 0 && dataType.isPullOrPageRefresh().not() && lastDataIsSingle) {
                                CardType.MIDDLE
                            } else {
                                CardType.TOP
                            }
                        } else if (index == 0 && dataType.isPullOrPageRefresh().not() && lastDataIsSingle) {
                            CardType.BOTTOM
                        } else {
                            CardType.SINGLE
                        }
                }
            }
        } else {
            // Same rules as above, but grouping by isSingleLine instead of an exact view type.
            itemList.forEachIndexed { index, item ->
                if (isSingleLine(item)) {
                    val hasPrev = index != 0 && isSingleLine(itemList[index - 1])
                    val hasNext = index != itemList.size - 1 && isSingleLine(itemList[index + 1])
                    item.cardType =
                        if (hasPrev && hasNext) {
                            CardType.MIDDLE
                        } else if (hasPrev) {
                            CardType.BOTTOM
                        } else if (hasNext) {
                            if (index == 0 && dataType.isPullOrPageRefresh().not() && lastDataIsSingle) {
                                CardType.MIDDLE
                            } else {
                                CardType.TOP
                            }
                        } else if (index == 0 && dataType.isPullOrPageRefresh().not() && lastDataIsSingle) {
                            CardType.BOTTOM
                        } else {
                            CardType.SINGLE
                        }
                }
            }
        }
    }

    /**
     * 编辑搜索历史
     */
    private fun saveHistoryData(currentString: String) {
        // Removing before inserting keeps the term once, at the front. For example, ["a","b"] plus
        // "b" gives ["b","a"]. remove drops only the first match.
        val searchHistoryList = GsonUtil.jsonToStringArrayList(GcSPHelper.searchHistory)
        if (searchHistoryList.contains(currentString)) {
            searchHistoryList.remove(currentString)
        }
        searchHistoryList.add(0, currentString)
        GcSPHelper.searchHistory =
            GsonUtil.toJson(searchHistoryList)
    }

    companion object {
        private const val GAME_TYPE_H5 = 1
    }
}

package com.hihonor.gamecenter.bu_search

import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.InterveneAppBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.DownloadRecommendReq
import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper
import com.hihonor.gamecenter.bu_search.cons.SearchConst
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {

    private var mAssociativeWordResp: AssociativeWordResp? = null //联想词

    var mSearchResultAppList: List<SearchAssemblyInfoBean> = ArrayList() //搜索列表数据
    val associativeWordRespLiveData =
        MutableLiveData<List<SearchAssemblyInfoBean>>()
    val searchAppRespLiveData =
        MutableLiveData<List<SearchAssemblyInfoBean>>()
    val searchAppRespMoreLiveData =
        MutableLiveData<List<SearchAssemblyInfoBean>>()
    val searchAppRecommendRespMoreLiveData =
        MutableLiveData<List<SearchAssemblyInfoBean>>()
    var mFocusData: SearchAssemblyInfoBean? = null
    private var mInterveneAppBean: InterveneAppBean? = null //干预
    var mReservationButtonStyle: String? = null //预约按钮样式

    var mLikeSearchData: SearchAssemblyInfoBean? = null //搜索页-您可能想搜
    var mTransverseRecommendListDta: SearchAssemblyInfoBean? = null //横向组件
    var longitudinalRecommendDta: List<SearchAssemblyInfoBean> = ArrayList()
    var isResultPageClickDownload: Boolean? = null  //搜索结果页是否点击过下载  true下载， false未下载
    val searchResultErrorLiveData = MutableLiveData<RequestErrorException>()
    val searchAssociativeErrorLiveData = MutableLiveData<RequestErrorException>()
    val mReceiveGiftLiveData = MutableLiveData<WelfareTakeGiftResp>() //领取礼包结果
    var mRelatedSearchesData: SearchAssemblyInfoBean? = null //相关搜索
    val searchHistoryClickLiveData = MutableLiveData<SearchWordBean>()
    var mYouLike = 2

    //预请求
    var preRequestActivationContent = false

    var mWordSuggestionData: SearchAssemblyInfoBean? = null
    var mRecommendAssemblies = MutableLiveData<List<SearchAssemblyInfoBean>>()
    var mRefreshHotWord = MutableLiveData<List<SearchHotAppBean>>()

    var downloadRecommendLiveData = MutableLiveData<SearchAssemblyInfoBean>()
    var downloadRecommendAssData: SearchAssemblyInfoBean? = null
    var lastSearchDownloadRecommendIndex: Int? = null
    var isSearchDownloadRecommendFinish = true
    var mZoomBannerData: SearchAssemblyInfoBean? = null

    var searchActivityCreateTime = 0L
    var reportAttachPageParamBean: ReportPageParamBean? = null
    var reportRecommendPageParamBean: ReportPageParamBean? = null
    var reportResultPageParamBean: ReportPageParamBean? = null
    var clickSearchBarTime = 0L
    var searchResultHasNextPage: Boolean? = null

    companion object {
        val showWithMinSize: Int
            get() = if (HonorDeviceUtils.deviceType == 1) 9 else 5
    }

    override suspend fun showAssemblyData(
        resp: PageAssemblyListResp,
        pageId: Int?,
        actionType: Int
    ) {
        //数据处理
        pageAssListLiveData.postValue(searchRecommendAssListFilter(resp))
    }

    var curSearchWordBean = SearchWordBean(6, "")

    /*
   * 获取搜索历史
   * */
    fun getSearchHistoryList(): ArrayList<String> {
        val stringList = GsonUtil.jsonToStringArrayList(GcSPHelper.searchHistory)
        // Only the first 10 saved entries are returned. For example, 14 stored words give a list
        // of 10.
        return if (stringList.size > 10) {
            ArrayList(stringList.subList(0, 10))
        } else {
            stringList
        }
    }

    fun intoResultPage() {
        // Only the first entry sets false. A true recorded after a download click is kept when the
        // page is entered again.
        if (isResultPageClickDownload == null) {
            isResultPageClickDownload = false
        }
    }

    /**
     * 进入了搜索结果页，且未点击过下载按钮
     * @return
     */
    fun isSearchDistribution(): Boolean {
        // The comparison with false keeps null (result page never entered) apart from false
        // (entered, no download yet).
        return isResultPageClickDownload == false
    }

    /**
     * 搜索结果页点击了下载
     */
    fun searchDistribution() {
        isResultPageClickDownload = true
    }

    // 获取搜索推荐数据
    fun getSearchRecommendDta(getListDataType: BaseDataViewModel.GetListDataType, showIndex: Int) {
        getStaticSearchApp(
            listOf(
                "HOT_SEARCH_APP",
                "HOT_SEARCH_WORD",
                "TRANSVERSE_FIND_MORE"
            ), getListDataType, showIndex
        )
    }

    fun onVisible() {
        mAssociativeWordResp?.assWords
        mInterveneAppBean?.let {
            SearchReportHelper.reportSearchResultInterveneVisit(
                interveneTrace = it.jumpUrl,
                firstPageId = reportResultPageParamBean?.first_page_id,
                currentPageId = reportResultPageParamBean?.current_page_id,
                firstPageCode = reportResultPageParamBean?.first_page_code,
                currentPageCode = reportResultPageParamBean?.current_page_code,
                reportPageParamBean = reportResultPageParamBean
            )
        }
    }

    // 领取礼包，结果通过 mReceiveGiftLiveData 通知
    fun getReceiveGiftInfo(giftInfoBean: GiftInfoBean, position: Int) {
        var receiveType = 3
        CoroutineScope(Dispatchers.Main).launch {
            val resp = repository.getWelfareTakeGift(giftInfoBean, receiveType, position)
            mReceiveGiftLiveData.postValue(resp)
        }
    }

    ///////////////////搜索热词//////////////////////

    var searchHotWordsIndex = 0

    // 搜索推荐 获取热词列表
    fun getSearchHotWordsListDta(showIndex: Int, getListDataType: BaseDataViewModel.GetListDataType) {
        getStaticSearchApp(listOf("HOT_SEARCH_WORD"), getListDataType, showIndex)
    }

    fun resetHotWordIndex() {
        // This wraps back to the start when the next window of 10 words would run past the end of
        // the cache. For example, with index 20 and 25 cached words, 30 > 25, so the index resets
        // to 0.
        if (searchHotWordsIndex + 10 > SearchCacheHelper.getHotWordListDta().size) {
            searchHotWordsIndex = 0
        }
    }

    /*
          * 组件数据过滤
          * */
    fun searchRecommendAssListFilter(resp: PageAssemblyListResp?): PageAssemblyListResp? {

        val startTime = System.currentTimeMillis()
        resp?.assList?.forEachIndexed { _, searchAssemblyInfoBean ->
            when (searchAssemblyInfoBean.itemViewType) {
                104 -> { // 热搜词组件
                    // A positive index with a non-empty cache rotates to the next cached window.
                    // Otherwise the server's own hot word data is checked and kept.
                    if (searchHotWordsIndex > 0) {
                        if (SearchCacheHelper.getHotWordListDta()
                                .isEmpty()
                        ) {
                            SearchParamsHelper.checkHotWordData(searchAssemblyInfoBean)
                        } else {
                            resetHotWordIndex()
                            searchAssemblyInfoBean.hotSearchWordList =
                                changeHotByWordCacheList(searchHotWordsIndex,false)
                        }
                    } else {
                        SearchParamsHelper.checkHotWordData(searchAssemblyInfoBean)
                    }
                }

                105 -> {//搜索历史
                    if (SearchConst.searchHistoryList.isEmpty()) {
                        // With no search history, the view type is changed to -1, so this
                        // component no longer matches the history type 105.
                        searchAssemblyInfoBean.itemViewType = -1
                    }
                }
            }
        }
        LogRegistryHelper.logInfoLong(
            "searchRecommendAssListFilter duration=",
            System.currentTimeMillis() - startTime,
            "BaseAssemblyViewModel"
        )
        // The same instance is returned after being changed in place. A null response gives null
        // back.
        return resp
    }

    /*
    * 搜索页面下载推荐
    * item :要搜索的点击的项
    * position：要查询的点击项的index
    * buttonStatus：点击项的按钮状态
    * */
    fun getSearchDownloadRecommend(
        item: SearchAssemblyInfoBean?,
        position: Int,
        buttonStatus: Int?,
        itemList: List<SearchAssemblyInfoBean>?
    ) {
        // When the show condition fails, this returns before the flag is cleared, so a rejected
        // call never marks a request as pending.
        if (!isShowDownloadRecommend(item, position, buttonStatus, itemList)) {

            return
        }
        // This flag stays false while a request is pending. Both the error callback and the
        // success callback set it back to true, so neither path can leave it stuck at false.
        isSearchDownloadRecommendFinish = false
        var downloadRecommendReq = DownloadRecommendReq()
        downloadRecommendReq.key = curSearchWordBean.searchWord
        downloadRecommendReq.packageName = item?.appInfo?.packageName
        // Packages of the apps around the clicked position are excluded from the recommendation.
        downloadRecommendReq.excludePkgList =
            getUpAndDownAppPkgNameList(position, itemList)
        downloadRecommendReq.marketId = BaseConfigMonitor.getMarketId()
        requestData(
            {
                repository.getSearchDownloadRecommend(downloadRecommendReq)
            },
            false,
            0L,
            null,
            {
                isSearchDownloadRecommendFinish = true
            },
            { resp ->
                isSearchDownloadRecommendFinish = true
                // The show condition is checked again after the response arrives, because the
                // list, position or button state may have changed while the request was in flight.
                // The index is recorded and the result posted only if the condition still holds
                // and the response is not null.
                if (resp != null && isShowDownloadRecommend(item, position, buttonStatus, itemList)) {
                    lastSearchDownloadRecommendIndex = position
                    downloadRecommendLiveData.postValue(resp)
                }
            }

        )
    }

}

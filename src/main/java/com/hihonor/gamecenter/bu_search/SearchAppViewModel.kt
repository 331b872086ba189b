/*
 * Runs the search screens' data work. It builds the requests for search results, associative-word
 * suggestions, the static recommendation page and download recommendations, passes each to
 * requestData, and turns each response into SearchAssemblyInfoBean lists whose itemViewType and
 * cardType drive the list UI. Results reach the screens through the MutableLiveData fields.
 * Mutable fields such as start, curSearchWordBean, mFocusData and the m…Data assembly slots carry
 * state from a first page to its load-more pages. A new search must go through
 * getSearchKeyList(SearchWordBean) or the no-argument overload, which reset pagination before the
 * shared private request; load-more calls keep the offset. Along the way, app beans are passed
 * through syncItemAppInfo with tracking ids, and timing, ad and exposure reports are sent.
 */
package com.hihonor.gamecenter.bu_search

import android.app.Application
import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.InterveneAppBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.request.DownloadRecommendReq
import com.hihonor.gamecenter.base_net.request.SearchAppReq
import com.hihonor.gamecenter.base_net.response.AlgoBean
import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_net.response.StaticSearchAppResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper
import com.hihonor.gamecenter.bu_search.cons.SearchConst
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SpannableStringUtil
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * requestData, syncItemAppInfo, intent, isFilterItem, lastDataIsSingle, isPullOrPageRefresh,
 * triggerSearchWord, mRefreshType, pageStateLiveData and pageAssListLiveData are used here without
 * being declared in this class, so their behaviour comes from elsewhere.
 */
class SearchAppViewModel(application: Application) :
    BaseAssemblyViewModel<BaseAssemblyRepository>(application) {

    companion object {
        const val DEFAULT_ATTACH_INDEX = 3
        const val DEFAULT_YOU_LIKE_INDEX = 2
        const val DELAY_TIME = 800L
        const val DOWNLOAD_RECOMMEND_REMOVE_DUPLICATION_NUM = 8
        const val FIXED = 16
        const val GIFT_RECEIVE_RETRY_MAX_COUNT = 3
        const val MAX_SHOW_ADD_WISH_LOCATION = 10
        private const val MAX_SHOW_HISTORY_SIZE = 10
        private const val MIN_SIZE_PAD_SHOW = 9
        private const val MIN_SIZE_PHONE_SHOW = 5
        const val TYPE_VERTICAL_MAYBE_LIKE = 101

        // Device type 1 gets the larger minimum size
        fun getShowWithMinSize(): Int {
            // Returns 9 or 5. dealStaticSearchAppResp compares the horizontal find-more list
            // against this value, so a list of 7 apps is left out on a device of type 1 and shown
            // on any other device.
            return if (HonorDeviceUtils.getDeviceType() == 1) MIN_SIZE_PAD_SHOW else MIN_SIZE_PHONE_SHOW
        }

        // 设备类型为 1 时至少 9 个才显示，否则至少 5 个才显示
        @get:JvmName("showWithMinSizeCount")
        val showWithMinSize: Int
            get() {
                // Gives the same 9 or 5 as getShowWithMinSize. The JvmName annotation renames the
                // generated getter so that it does not clash with that function's JVM signature.
                // The search-result handler reads this value to decide whether the old-style
                // horizontal list is long enough.
                val count = if (HonorDeviceUtils.getDeviceType() == 1) {
                    9
                } else {
                    5
                }
                return count
            }

        /**
         * Compared with AppInfoBean.gameType only in initAppInfoData; the other methods here test
         * gameType == 1 directly.
         */
        private const val GAME_TYPE_H5 = 1
    }

    var clickSearchBarTime = 0L
    var downloadRecommendAssData: SearchAssemblyInfoBean? = null
    /**
     * Has three states: null until intoResultPage runs, false after the result page is entered
     * without a download click, and true once searchDistribution records a click.
     * isSearchDistribution returns true only in the middle state.
     */
    private var isResultPageClickDownload: Boolean? = null
    /**
     * Reset to null for every new search in getSearchKeyList(SearchWordBean).
     */
    var lastSearchDownloadRecommendIndex: Int? = null
    /**
     * Replaced by each successful associative-word response; onVisible reads its word list.
     */
    private var mAssociativeWordResp: AssociativeWordResp? = null
    /**
     * Holds the focus-gallery card that transformData takes out of a first page. It is null when
     * that page has no focus gallery and is reset by every new search. Load-more pages leave it
     * unchanged.
     */
    var mFocusData: SearchAssemblyInfoBean? = null
    /**
     * Holds the intervene app inserted into the latest first page, so onVisible can report its
     * visit again.
     */
    private var mInterveneAppBean: InterveneAppBean? = null
    private var mKeyWord: String? = null
    /**
     * Cleared in the request block of every associative-word request, then rebuilt from the
     * intervene guess data or from a type-127 assembly.
     */
    var mLikeSearchData: SearchAssemblyInfoBean? = null //搜索页-您可能想搜
    /**
     * These assembly slots and mZoomBannerData are cleared by initAssemblyData on each first page.
     * Each slot is refilled only when that response carries the matching assembly.
     */
    var mRelatedSearchesData: SearchAssemblyInfoBean? = null //相关搜索
    /**
     * Cleared before each result or associative response is processed and set from that response
     * at the end. Load-more result pages leave it null.
     */
    var mReservationButtonStyle: String? = null //预约按钮样式
    var mTransverseRecommendListDta: SearchAssemblyInfoBean? = null //横向组件
    var mWordSuggestionData: SearchAssemblyInfoBean? = null
    var mZoomBannerData: SearchAssemblyInfoBean? = null
    //预请求
    var preRequestActivationContent = false
    internal var reportAttachPageParamBean: ReportPageParamBean? = null
    var reportRecommendPageParamBean: ReportPageParamBean? = null
    var reportResultPageParamBean: ReportPageParamBean? = null
    var searchActivityCreateTime = 0L
    ///////////////////搜索热词//////////////////////

    var searchHotWordsIndex = 0
    /**
     * Copied from the latest result response's hasNext. It is forced to false when a request fails
     * with any code other than 800.
     */
    var searchResultHasNextPage: Boolean? = null
    /**
     * The offset sent as SearchAppReq.start. It is 0 for a new search and grows by 16 after each
     * page that returned apps, so the third page requests start 32.
     */
    private var start: Int = 0

    /**
     * Collects the transformed cards of every page of the current search. Only
     * getSearchKeyList(SearchWordBean) clears it.
     */
    var mSearchResultAppList: MutableList<SearchAssemblyInfoBean> = ArrayList() //搜索列表数据

    /** 关联字 搜索结果 */
    internal val associativeWordRespLiveData: MutableLiveData<List<SearchAssemblyInfoBean>> =
        MutableLiveData()

    /**
     * Carries a first page's cards, the 4006 placeholder, or the single intervene card; each post
     * replaces the whole list.
     */
    val searchAppRespLiveData =
        MutableLiveData<List<SearchAssemblyInfoBean>>()

    /**
     * Carries only the new cards of a load-more page. The list is empty when that page returned no
     * apps.
     */
    val searchAppRespMoreLiveData =
        MutableLiveData<MutableList<SearchAssemblyInfoBean>>()

    /**
     * Used instead of searchAppRespLiveData when a search found no apps but the response has hot
     * search apps. The list is a 103 header followed by those apps.
     */
    val searchAppRecommendRespMoreLiveData =
        MutableLiveData<List<SearchAssemblyInfoBean>>()

    /**
     * Receives only failures with error code 800. Other failures appear as a 4006 item in
     * searchAppRespLiveData.
     */
    val searchResultErrorLiveData = MutableLiveData<RequestErrorException>()

    val searchAssociativeErrorLiveData = MutableLiveData<RequestErrorException>()

    val mReceiveGiftLiveData = MutableLiveData<WelfareTakeGiftResp>() //领取礼包结果

    val searchHistoryClickLiveData = MutableLiveData<SearchWordBean>()

    /**
     * Holds the sections of the static recommendation page in order: history, find-more row, hot
     * words, then hot games. It holds only history in minors mode or when the request fails.
     */
    var mRecommendAssemblies = MutableLiveData<List<SearchAssemblyInfoBean>>()

    /**
     * Carries a batch of replacement hot words, at most 10 per post.
     */
    var mRefreshHotWord = MutableLiveData<List<SearchHotAppBean>>()

    var downloadRecommendLiveData = MutableLiveData<SearchAssemblyInfoBean>()

    /**
     * Holds the vertical recommendation cards of the latest first page that had any.
     * transformTransverseAppList reads it when choosing the horizontal row's card type.
     */
    var longitudinalRecommendDta: List<SearchAssemblyInfoBean> = ArrayList()
    /**
     * Position hint for the horizontal 'might like' row. It is the assembly's displaySort minus
     * one, and falls back to 2 when that lands outside 0..10.
     */
    var mYouLike = 2

    /**
     * The current search word and its type. Each new search replaces it, and so does each
     * associative request, which sets type 6 with the typed text.
     */
    var curSearchWordBean = SearchWordBean(6, "")
    /**
     * False while a download-recommend request is running, which makes isShowDownloadRecommend
     * refuse another one. Both request outcomes set it back to true, and so does every new search.
     */
    internal var isSearchDownloadRecommendFinish: Boolean = true

    /**
     * Sets how many leading associative words get local assembly id F25 instead of F26. It is
     * reset to 3 before each response is applied.
     */
    private var mAssociateSearchSlotNum: Int = 3

    fun getSearchKeyList() {
        // Repeats the current search from its first page by going through the resetting overload.
        getSearchKeyList(curSearchWordBean)
    }

    fun getSearchKeyList(searchWordBean: SearchWordBean) {
        // Starts a fresh search. Offset, collected results, download-recommend state and the focus
        // card are reset before the page-refresh request, so pages of the previous word do not mix
        // into the new one.
        start = 0
        mSearchResultAppList.clear()
        lastSearchDownloadRecommendIndex = null
        isSearchDownloadRecommendFinish = true
        curSearchWordBean = searchWordBean
        mFocusData = null
        getSearchKeyList(BaseDataViewModel.GetListDataType.PAGE_REFRESH, searchWordBean)
    }

    fun getSearchKeyList(getListDataType: BaseDataViewModel.GetListDataType) {
        // Continues the current search with the given type, usually load more, without resetting
        // start or the collected list.
        getSearchKeyList(getListDataType, curSearchWordBean)
    }


    private fun getSearchKeyList(
        getListDataType: BaseDataViewModel.GetListDataType,
        searchWordBean: SearchWordBean
    ) {
        // The result-page config may be missing. pageId is then null, the request carries no
        // pageId, and the reports receive the string "null" from pageId.toString().
        val pageId = BaseConfigMonitor.getSearchResultPageExist()?.pageId
        // Every call, load more included, moves the word to the front of the stored history.
        saveHistoryData(searchWordBean.searchWord)
        val searchAppReq = SearchAppReq()
        searchAppReq.keyword = searchWordBean.searchWord
        searchAppReq.start = start
        // The page size of 16 matches the 16 added to start after each page and the divisor used
        // to derive pageNum in the ad reports.
        searchAppReq.pageSize = 16

        searchAppReq.entrance = ReportArgsHelper.entrance
        val defaultWord = ReportArgsHelper.search_default_word
        // isDefault is "1" when ReportArgsHelper.search_default_word equals
        // ReportArgsHelper.in_word; otherwise it is "0".
        if (defaultWord == ReportArgsHelper.in_word) {
            searchAppReq.isDefault = "1"
        } else {
            searchAppReq.isDefault = "0"
        }

        pageId?.apply {
            searchAppReq.pageId = this.toString()
        }
        searchAppReq.marketId = BaseConfigMonitor.marketId
        // The request time is measured from here to the moment dealData runs.
        // searchResultLoadStartTime stays 0 until dealData sets it to that moment.
        val startTimeReq = System.currentTimeMillis()
        SearchReportHelper.searchResultLoadStartTime = 0L

        // Wrapped as a suspend lambda that takes the cache parameter, so requestData can run it.
        // The load type is passed along to requestSearchKeyList.
        val block: suspend (NetCacheParam?) -> SearchAppResp? = {
            requestSearchKeyList(it, searchAppReq, getListDataType)
        }
        // dealData first stores hasNext, then sends the ad, timing and algorithm-id reports.
        // is_load_more is computed from start before start is advanced, so a first page reports 0
        // and any later page reports 1. onSearchKeyListError returns true for every failure.
        requestData(block, getListDataType = getListDataType, requestError = { onSearchKeyListError(it) }, dealData = { data ->
            searchResultHasNextPage = data.hasNext
            //广告
            searchResultAdDataReport(data, pageId)
            //上报接口请求时间
            val reqLoadTime: Long = System.currentTimeMillis()
            SearchReportHelper.searchResultLoadStartTime = reqLoadTime
            val endTime = reqLoadTime - startTimeReq
            GCReportManager.reportSearchApiTaskTime(
                101149,
                endTime,
                data.reqId
            )
            val loadkey = if (start > 0) "1" else "0"
            SearchReportHelper.reportSearchResultReqLoadTime(
                action_id = 3,
                duration = endTime.toString(),
                is_load_more = loadkey
            )

            XReportParams.SearchParams.algotrace_id = data.algoTraceId
            XReportParams.SearchParams.algo_id = data.algoId
            ReportArgsHelper.searchAlgoTraceId = data.algoTraceId
            ReportArgsHelper.searchAlgoId = data.algoId

            //上报 搜索成功
            if (data.getListDataType != GetListDataType.LOAD_MORE.type) {
                // Skipped for load-more pages, so only the first page of a search reports a
                // successful search.
                SearchReportHelper.reportResultRequest(
                    searchWordBean.searchWord,
                    ReportArgsHelper.entrance,
                    pageId.toString(),
                    pageId,
                    reportResultPageParamBean
                )
            }

            //没数据
            if (data.appList.isNullOrEmpty()) {
                // Handles a page with no apps. A load-more page posts an empty list to the
                // load-more stream. A first page shows, in this priority: the first intervene app,
                // then the hot search apps, then a 4006 placeholder.
                val list = ArrayList<SearchAssemblyInfoBean>()
                if (data.interveneAppList.isNullOrEmpty().not()) {
                    if (data.getListDataType == GetListDataType.LOAD_MORE.type) {
                        searchAppRespMoreLiveData.postValue(list)
                    } else {
                        //放广告
                        val inbean = data.interveneAppList!![0]
                        // Only the first intervene app is used. Its card type 40 counts as a
                        // single-line card in initCardType.
                        val noApp = SearchAssemblyInfoBean()
                        noApp.interveneAppBean = inbean
                        noApp.itemViewType = 40
                        list.add(noApp)
                        initCardType(list, data.getListDataType)
                        searchAppRespLiveData.postValue(list)
                    }
                } else if (!data.hotSearchAppList.isNullOrEmpty()) {//有热门推荐条目展示
                    if (data.getListDataType == GetListDataType.LOAD_MORE.type) {
                        searchAppRespMoreLiveData.postValue(list)
                    } else {
                        // The 103 header is inserted after transformDataHotSearch has run
                        // initCardType, so the header takes no part in the card-type pass.
                        val datalist = transformDataHotSearch(data)
                        val hotbean = SearchAssemblyInfoBean()
                        hotbean.itemViewType = 103
                        datalist.add(0, hotbean)
                        searchAppRecommendRespMoreLiveData.postValue(datalist)
                    }
                } else {
                    if (data.getListDataType == GetListDataType.LOAD_MORE.type) {
                        searchAppRespMoreLiveData.postValue(list)
                    } else {
                        // 4006 is the same placeholder that onSearchKeyListError posts for
                        // failures other than code 800.
                        val noApp = SearchAssemblyInfoBean()
                        noApp.itemViewType = 4006
                        list.add(0, noApp)
                        searchAppRespLiveData.postValue(list)
                    }
                }
            } else {
                // Cleared here and set again only near the end of the first-page path.
                mReservationButtonStyle = null
                // Must run before transformData. It fills quick-game fields, page codes and
                // algorithm ids on the raw beans that syncItemAppInfo then wraps.
                initData(data.appList, data)

                // transformData may insert the focus gallery and take it out again into
                // mFocusData, so list holds only the remaining cards.
                val list = transformData(data)
                mSearchResultAppList.addAll(list)

                if (data.getListDataType == GetListDataType.LOAD_MORE.type) {
                    // Load-more cards get card types relative to lastDataIsSingle, so the first
                    // new card can continue a run from the previous page.
                    initCardType(list, data.getListDataType)
                    searchAppRespMoreLiveData.postValue(list)
                } else {
                    if (data.interveneAppList.isNullOrEmpty().not()) {//广告资源位
                        val interveneApp = data.interveneAppList!![0]
                        val inbean = SearchAssemblyInfoBean()
                        inbean.interveneAppBean = data.interveneAppList!![0]
                        inbean.itemViewType = 40
                        // showLocation counts from 1. With 10 apps, location 3 goes to index 2 and
                        // location 12 is appended. data.appList here already includes the focus
                        // gallery when transformData inserted it.
                        if (interveneApp.showLocation > data.appList!!.size) {//服务器返回的广告位置，超过列表的大小，则放在最后一个位置
                            list.add(inbean)
                        } else {
                            list.add(interveneApp.showLocation - 1, inbean)
                        }
                        // Kept so onVisible can report the visit again later.
                        mInterveneAppBean = interveneApp

                        SearchReportHelper.reportSearchResultInterveneVisit(
                            interveneApp.jumpUrl,
                            reportResultPageParamBean?.first_page_id,
                            reportResultPageParamBean?.current_page_id,
                            reportResultPageParamBean?.first_page_code,
                            reportResultPageParamBean?.current_page_code,
                            reportResultPageParamBean
                        )
                        //广告曝光
                        XSearchReportManager.reportSearchResultInterveneExposure(interveneApp.jumpUrl)
                    }
                    //纵向推荐
                    initCardType(list, data.getListDataType)
                    // Vertical recommendations are converted and stored in
                    // longitudinalRecommendDta; they are not added to list.
                    if (!data.longitudinalRecommendAppList.isNullOrEmpty()) {
                        //纵向推荐已加载数据
                        val transformData = transformLongitudinalAppList(data)
                        longitudinalRecommendDta = transformData
                        // 没有下一页时调整末尾卡片样式
                        if ((data.hasNext == null && list.size < 16) || data.hasNext == false) {
                            // This applies when the response says there is no next page, or when
                            // hasNext is absent and fewer than 16 cards came back. With two or
                            // more cards, the card returned by getFromEnd(list, 1) is set to
                            // MIDDLE; a lone card becomes TOP. Both override what initCardType
                            // chose.
                            if (list.size > 1) {
                                (MiscHelperUtils.getFromEnd(list, 1) as SearchAssemblyInfoBean).cardType = CardType.MIDDLE
                            } else {
                                if (list.size == 1) {
                                    list[0].cardType = CardType.TOP
                                }
                            }
                        }
                    }
                    // Clears the four assembly slots, so only assemblies from this response
                    // survive.
                    initAssemblyData()
                    // The flag is true when the result-page config is missing. Then only the
                    // old-style transverseRecommendAppList is used, and only with at least
                    // showWithMinSize apps: 6 apps qualify where the minimum is 5 but not where it
                    // is 9.
                    val isSearchResultPageExist = BaseConfigMonitor.getSearchResultPageExist() == null
                    val allSize = showWithMinSize
                    if (isSearchResultPageExist) {
                        // 横向推荐：搜索结果页配置不存在时
                        if (!(data.transverseRecommendAppList.isNullOrEmpty() || data.transverseRecommendAppList!!.size < allSize)) {
                            //横向推荐
                            mTransverseRecommendListDta =
                                transformTransverseAppList(data, null)
                        }
                    } else {
                        // Read once, so every type-10 assembly in the loop sees the same Wi-Fi
                        // state for its personalization title.
                        val isWifiNetWork = NetworkHelper.isWifiNetWork()
                        data.assemblyList?.forEach {
                            val type = it?.type
                            val style = it?.style
                            // The item type picks which slot an assembly fills. A later assembly
                            // of the same type overwrites an earlier one, and types 124 and 125
                            // share mZoomBannerData.
                            when (AssemblyItemTypes.getItemType(
                                type,
                                style
                            )) {
                                98 -> {
                                    mRelatedSearchesData =
                                        transformRelatedSearchesAssembly(it)
                                }

                                99 -> {
                                    mWordSuggestionData =
                                        transformWordSuggestionAssembly(it)
                                }

                                124 -> {
                                    mZoomBannerData =
                                        transformZoomBannerOrEntranceAssembly(
                                            it,
                                            124
                                        )
                                }

                                125 -> {
                                    mZoomBannerData =
                                        transformZoomBannerOrEntranceAssembly(
                                            it,
                                            125
                                        )
                                }

                                10 -> {
                                    mTransverseRecommendListDta =
                                        transformTransverseAppList(
                                            data,
                                            it,
                                            isWifiNetWork
                                        )
                                }

                                else -> {}
                            }
                        }
                    }
                    //预约按钮
                    mReservationButtonStyle = data.reservationButtonStyle
                    // Posted only after every slot and the button style are set, so an observer
                    // that reads those fields on this update sees this response's values.
                    searchAppRespLiveData.postValue(list)
                }

                //使用广告
                searchResultFilterAdDataReport(data, pageId)
                // Advanced only when the page had apps. An empty page leaves the offset unchanged,
                // so the next load more asks for the same offset again.
                start += 16
                //当用户处于登录状态，刷新联想词处理
                if (GetListDataType.PAGE_REFRESH == getListDataType && GcAccountManager.isUserLogin()) {
                    // triggerSearchWord runs on the IO dispatcher, and only after a page refresh
                    // with a logged-in user.
                    viewModelScope.launch(Dispatchers.IO) {
                        triggerSearchWord(searchWordBean)
                    }
                }
            }
            //结果页请求时间
            SearchReportHelper.reportSearchResultRequestTime(endTime)
            XTimeReportManager.reportPageLoadTime(endTime)
        })
    }

    /**
     * 处理搜索结果
     */
    private suspend fun dealStaticSearchAppResp(
        startTime: Long,
        resp: StaticSearchAppResp,
        typeList: List<String> = ArrayList(),
        showIndex: Int = 0
    ) {
        // Reports the elapsed time of the static request, then builds the recommendation sections
        // into one list in display order.
        val endTime = System.currentTimeMillis()
        GCReportManager.reportSearchApiTaskTime(101008, endTime - startTime, resp.reqId)
        XTechEventReportManager.reportSearchApiTaskTime(101008, endTime - startTime)
        val hotWordList = ArrayList<SearchHotAppBean>()
        val hotAppList = ArrayList<SearchHotAppBean>()
        val recommendAssemblies = ArrayList<SearchAssemblyInfoBean>()
        // A request for HOT_SEARCH_WORD alone is a partial hot-word refresh. formatHotWordData
        // posts to mRefreshHotWord, and mRecommendAssemblies is left untouched.
        if (typeList.size == 1 && typeList[0] == "HOT_SEARCH_WORD") {
            formatHotWordData(
                resp,
                hotWordList,
                hotAppList,
                endTime - startTime,
                recommendAssemblies,
                true,
                showIndex
            )
            return
        }
        // The history section, when there is one, always comes first.
        getSearchHistoryAssembly(recommendAssemblies)

        val transverseFindMoreAppList = resp.transverseMoreAppList

        // The find-more row needs at least getShowWithMinSize apps, which is 9 or 5 depending on
        // device type. Shorter lists are dropped without a section.
        if (transverseFindMoreAppList != null &&
            transverseFindMoreAppList.size >= getShowWithMinSize()
        ) {
            val title = AppContext.appContext.getString(R.string.zy_recommend_to_you)
            val transverseAlgoBean = resp.algoMapResp?.transverseFindMore
            val transverseFindMore =
                transToTransverseRecommendAssembliesDta(
                    title,
                    transverseFindMoreAppList,
                    transverseAlgoBean,
                    resp.reqId
                )
            recommendAssemblies.add(transverseFindMore)
        }
        formatHotWordData(
            resp,
            hotWordList,
            hotAppList,
            endTime - startTime,
            recommendAssemblies,
            false,
            showIndex
        )

        // The hot-games section is added last and may be left out, see
        // formatVerticalHotSearchData.
        formatVerticalHotSearchData(resp, recommendAssemblies)

        mRecommendAssemblies.postValue(recommendAssemblies)
    }

    private fun formatHotWordData(
        staticSearchAppResp: StaticSearchAppResp,
        resultHotWordsList: ArrayList<SearchHotAppBean>,
        resultHotAppsList: MutableList<SearchHotAppBean>,
        trustTime: Long,
        recommendAssemblies: MutableList<SearchAssemblyInfoBean>,
        isPartRefresh: Boolean,
        showIndex: Int = 0
    ) {

        // The algorithm bean is stored on every call, even when the cached word list is reused
        // below.
        SearchCacheHelper.saveHotWordAlgoBean(staticSearchAppResp.algoMapResp?.howSearchWordAlgoBean)
        // First fill: the server list is split into plain words (type 0) and app entries. The
        // words are cached, so later refreshes page through the cache instead of the response.
        if (SearchCacheHelper.getHotWordListDta().isEmpty()) {
            val hotWordList = staticSearchAppResp.hotWordList
            if (hotWordList != null) {
                val each = hotWordList.iterator()
                while (each.hasNext()) {
                    val hotWordInfo = each.next()
                    // An entry with a null appInfo is skipped by the continue. Any other non-word
                    // entry goes to resultHotAppsList, and one with isShow 0 is also removed from
                    // the response's own list through the iterator.
                    if (hotWordInfo != null && hotWordInfo.type == 0) {
                        resultHotWordsList.add(hotWordInfo)
                    } else {
                        val info = hotWordInfo?.appInfo ?: continue
                        if (info.isShow == 0) {
                            each.remove()
                        }
                        resultHotAppsList.add(hotWordInfo)
                        continue
                    }

                }
                // The cache keeps the full word list; only what is displayed is limited.
                SearchCacheHelper.saveHotWordListDta(resultHotWordsList)
                if (isPartRefresh) {
                    // 最多取前10个热词
                    val list = resultHotWordsList.subList(0, minOf(10, resultHotWordsList.size))
                    // A partial refresh shows the first 10 words; with 23 cached words that is
                    // indices 0..9.
                    mRefreshHotWord.postValue(list)
                } else {
                    // The hot-word section is left out in minors mode or when no plain words came
                    // back. Otherwise it holds the whole word list under the 4001 type.
                    if (!MinorsModeSetting.getMinorsMode() && resultHotWordsList.isNotEmpty()) {
                        val hotWordAssemblyInfoBean = SearchAssemblyInfoBean().apply {
                            itemViewType = 4001
                            assName =
                                AppContext.appContext.resources.getString(R.string.hot_search_word_tips)
                            searchHotAppBeanList = resultHotWordsList
                        }
                        recommendAssemblies.add(hotWordAssemblyInfoBean)
                    }
                }
            }
        } else {
            // When cached words exist, a window starting at showIndex is taken from the cache. In
            // a partial refresh, changeHotByWordCacheList posts that window itself.
            if (isPartRefresh) {
                changeHotByWordCacheList(showIndex, true)
            } else {
                val final = changeHotByWordCacheList(showIndex, false)
                if (final.isNotEmpty()) {
                    val hotWordAssemblyInfoBean = SearchAssemblyInfoBean().apply {
                        itemViewType = 4001
                        assName =
                            AppContext.appContext.resources.getString(R.string.hot_search_word_tips)
                        searchHotAppBeanList = final
                    }
                    recommendAssemblies.add(hotWordAssemblyInfoBean)
                }
            }
        }
        // The timing report is sent whichever branch ran.
        SearchReportHelper.reportActivateRequestTime(trustTime)
        XTimeReportManager.reportPageLoadTime(trustTime)
    }

    private suspend fun formatVerticalHotSearchData(
        resp: StaticSearchAppResp,
        recommendAssemblies: MutableList<SearchAssemblyInfoBean>
    ) {
        val hotSearchAppList = resp.hotSearchAppList
        // At least 5 apps are needed in the raw list, and again after filtering.
        if (hotSearchAppList == null || hotSearchAppList.size < 5) {
            return
        }
        val algoBean = resp.algoMapResp?.hotSearchApp
        val hotGameAssemblyInfoBean = SearchAssemblyInfoBean().apply {
            assName = AppContext.appContext.resources.getString(R.string.hot_game)
            itemViewType = 4004
            algoRequestId = algoBean?.algoRequestId
            algoSceneId = algoBean?.algoSceneId
            algoId = algoBean?.algoId
            algoTraceId = algoBean?.algoTraceId
        }
        val appList = ArrayList<AppInfoBean>()
        resp.hotSearchAppList?.forEach {
            // Only apps with a non-empty gameLabelList are kept. Each kept app gets a fixed
            // download event id, tracking info from the hot-search algorithm bean, and an exposure
            // pre-report under F49.
            if (!it?.gameLabelList.isNullOrEmpty()) {
                /**
                 * 热门游戏资产位下的应用 -下载事件id传8810054904
                 */
                it?.downloadEvenId = "8810054904"
                val insertTrackId = TrackingChannelHelper.algoTraceIdDiv(
                    algoBean?.algoTraceId,
                    algoBean?.algoId,
                    algoBean?.algoSceneId
                )
                syncItemAppInfo(
                    it,
                    "F05",
                    attachInfo = insertTrackId,
                    intent = intent,
                    reqId = resp.reqId,
                    localAssId = "F49"
                )
                AdTrackManager.reportAdTrackExposurePre(
                    it,
                    "F49",
                    hotGameAssemblyInfoBean.assName
                )
                appList.add(it)
            }
        }
        if (appList.size >= 5) {
            // An odd count is padded with an empty AppInfoBean to make it even, so 7 apps become 8
            // entries.
            if ((appList.size % 2) == 1) {
                val appInfoBean = AppInfoBean()
                appList.add(appInfoBean)
            }
            hotGameAssemblyInfoBean.appList = appList
            recommendAssemblies.add(hotGameAssemblyInfoBean)
        }
    }

    private fun getAssemblyInfoBeanPkgNameList(
        pkgNameList: ArrayList<String>,
        bean: SearchAssemblyInfoBean
    ): ArrayList<String> {
        // Appends to the given list and returns it. A type-10 row adds the package names of its
        // first 5 apps; types 5 and 100 add their single app's package name; other types add
        // nothing.
        when (bean.itemViewType) {
            10 -> {
                bean.appList.forEachIndexed { index, item ->
                    if (index < 5 && item != null) {
                        item.packageName?.let {
                            pkgNameList.add(it)
                        }
                    }
                }
            }

            5,
            100 -> {
                bean.appInfo?.packageName?.let {
                    pkgNameList.add(it)
                }
            }
        }
        return pkgNameList
    }

    /**
     * 获取搜索下载的推荐小标题文字
     */
    internal fun getDownloadRecommendTitleText(
        buttonStatus: Int?,
        appName: String
    ): SpannableString {
        // The app name is colored inside the formatted title. Status 6 selects the
        // search_reservation_recommend_download_title string; every other status, null included,
        // keeps the search_install_recommend_downlioad_title string.
        val mainDarkColor = AppContext.appContext.getColor(R.color.common_color_256FFF)
        val reservationTitle =
            AppContext.appContext.resources.getString(
                R.string.search_install_recommend_downlioad_title,
                appName
            )
        val updateTitle =
            AppContext.appContext.resources.getString(R.string.search_reservation_recommend_download_title, appName)
        var spannableString = SpannableStringUtil.setTextColor(
            reservationTitle, appName,
            mainDarkColor
        )
        if (buttonStatus == 1 || buttonStatus == 5 || buttonStatus == 2 || buttonStatus == 11) {
            spannableString = SpannableStringUtil.setTextColor(
                reservationTitle, appName,
                mainDarkColor
            )
        } else if (buttonStatus == 6) {
            spannableString = SpannableStringUtil.setTextColor(
                updateTitle, appName,
                mainDarkColor
            )
        }
        return spannableString
    }

    /**
     * 获取关联字埋点字段
     */
    internal fun getExternalJson(
        searchType: Int,
        searchWord: String,
        absId: String?
    ): String {
        // Builds the tracking JSON used as externalJson. abSId is added only when it is non-null,
        // so (4, "abc", null) gives {"searchType":4,"searchWord":"abc"}. Because the return sits
        // in finally, a JSONException still returns whatever the object holds so far.
        val externalJson = JSONObject()
        try {
            externalJson.put("searchType", searchType)
            externalJson.put("searchWord", searchWord)
            absId?.let {
                externalJson.put("abSId", absId)
            }
        } catch (e: JSONException) {
            GCLog.e("RefreshTokenHandler", "JSONException SearchAppViewModel getExternalJson")
        } finally {
            return externalJson.toString()
        }
    }

    /**
     * 搜索结果请求失败处理
     */
    private fun onSearchKeyListError(it: RequestErrorException): Boolean {
        // Code 800 keeps the page in content state and sends the error to
        // searchResultErrorLiveData. Any other code ends paging and shows a single 4006 item. Both
        // paths set value directly, which LiveData allows only on the main thread.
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

    /**
     * mLikeSearchData and mFocusData are not touched here; they are reset elsewhere.
     */
    private fun initAssemblyData() {
        mTransverseRecommendListDta = null
        mWordSuggestionData = null
        mRelatedSearchesData = null
        mZoomBannerData = null
    }

    private fun searchAttachAdDataReport(resp: AssociativeWordResp, pageId: String?) {
        val adList = ArrayList<AppInfoBean>()
        // Sets each suggestion's app bean type to 5 or 4005 by associationType, the same split
        // later used for itemViewType in getAssociativeWordReq. All of them are reported as page 1
        // of F25.
        resp.assWords?.forEach {
            it?.appInfoBto?.let { bto ->
                bto.type =
                    if (it.associationType == 0) 5 else 4005
                adList.add(bto)
            }

        }
        AdHaReportManage.adDataCloudResponseReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                traceId = resp.reqId,
                pageId = pageId,
                pageCode = ReportPageCode.SearchAssociate.code,
                pageNum = 1,
                assId = "F25",
                appNetList = adList.toMutableList()
            )
        )
    }

    private fun searchAttachFilterAdDataReport(
        resp: AssociativeWordResp,
        pageId: String?
    ) {
        // The client-filter report sends an empty filtered list for the associate page.
        AdHaReportManage.adDataClientFilterReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                traceId = resp.reqId,
                pageId = pageId,
                pageCode = ReportPageCode.SearchAssociate.code,
                pageNum = 1,
                assId = "F25",
                assFilterList = arrayListOf()
            )
        )
    }

    /**
     * 初始化搜索结果中的应用数据
     */
    private fun initData(appList: ArrayList<AppInfoBean>?, resp: SearchAppResp) {
        // 聚焦图
        resp.focusGallery?.also {
            // The focus gallery is prepared like any result app, even though at this point it is
            // not yet part of appList.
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
            // Quick-game data is copied over first, so the bean carries the quick game's name,
            // icon and package before the tracking fields are set.
            initQuickGameData(appInfoBean)
        }

        appInfoBean?.also {
            it.first_page_code = ReportPageCode.SearchResult.code
            it.current_page_code = ReportPageCode.SearchResult.code
            // For gameType GAME_TYPE_H5 the algorithm ids come from quickGameInfo, or are empty
            // when it is missing. All other apps use the response-level ids.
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
            // Exposure is pre-reported once for each prepared app.
            AdTrackManager.reportAdTrackExposurePre(it)
        }


    }

    /**
     * 获取热搜历史列表标题
     */
    private fun getSearchHistoryAssembly(data: MutableList<SearchAssemblyInfoBean>) {
        val searchHistoryList = getSearchHistoryList()
        // A 4003 history section is added only when at least one stored word exists.
        // getSearchHistoryList caps the list at 10.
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
        // In minors mode no request is made and only the local history section is shown. Otherwise
        // requestData runs the static request. Both outcomes report an auto-refresh once when
        // mRefreshType is set, then clear it.
        if (MinorsModeSetting.minorsMode.not()) {
            val startTime = System.currentTimeMillis()
            requestData(
                { com.hihonor.gamecenter.bu_search.getStaticSearchApp(it, searchEnumList) },
                false,
                0,
                getListDataType,
                {
                    // On failure the page still shows local history, and the handler returns true.
                    val data = ArrayList<SearchAssemblyInfoBean>()
                    getSearchHistoryAssembly(data)
                    mRecommendAssemblies.value = data
                    mRefreshType?.let { _ ->
                        GCReportManager.reportDataAutoRefresh(
                            type = mRefreshType,
                            err_code = it.errCode,
                            err_msg = it.errMsg
                        )
                        mRefreshType = null
                    }
                    true
                },
                {

                    // Success hands the response to dealStaticSearchAppResp with the requested
                    // types, which decide between a full rebuild and a hot-word refresh.
                    dealStaticSearchAppResp(startTime, it, searchEnumList, showIndex)
                    mRefreshType?.let {
                        GCReportManager.reportDataAutoRefresh(type = mRefreshType, err_code = 0)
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
        // Scans up to 8 cards on each side of position and skips the card itself. getOrNull skips
        // indices out of range, so position 2 scans indices 1, 0 and then 3 through 10.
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
        // Applies initQuickGameData to each suggestion's appInfo, so quick-game names and icons
        // replace the server fields.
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
        // Does nothing when quickGameInfo is missing. Otherwise it overwrites rating, name, icon,
        // brief description (empty when null) and package name from it.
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
        // All of these must hold: the next item is not a type-10 row (a missing next item passes),
        // the item's isShowDownloadRecommend is still null, no other request is running, and the
        // button status is 1, 2, 5, 6 or 11.
        val isNotLast = itemList?.getOrNull(position + 1)?.itemViewType != 10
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
        // Gives each run of adjacent matching items TOP, MIDDLE… BOTTOM, and a lone item SINGLE.
        // With the default targetType of -1, a match is any isSingleLine item; otherwise only
        // items of exactly targetType match. Types 5, 5, 10, 40 give TOP, BOTTOM, unchanged,
        // SINGLE.
        if (itemList.isNullOrEmpty()) {
            return
        }
        if (targetType != -1) {
            itemList.forEachIndexed { index, item ->
                if (item.itemViewType == targetType) {
                    val hasPrev = index != 0 && itemList[index - 1].itemViewType == targetType
                    val hasNext = index != itemList.size - 1 && itemList[index + 1].itemViewType == targetType
                    item.cardType =
                        if (hasPrev && hasNext) {
                            CardType.MIDDLE
                        } else if (hasPrev) {
                            CardType.BOTTOM
                        } else if (hasNext) {
                            // When isPullOrPageRefresh(dataType) is false and lastDataIsSingle
                            // holds, the first item continues the previous page's run. It becomes
                            // MIDDLE when followed by a match and BOTTOM when not.
                            if (index == 0 && isPullOrPageRefresh(dataType).not() && lastDataIsSingle) {
                                CardType.MIDDLE
                            } else {
                                CardType.TOP
                            }
                        } else if (index == 0 && isPullOrPageRefresh(dataType).not() && lastDataIsSingle) {
                            CardType.BOTTOM
                        } else {
                            CardType.SINGLE
                        }
                }
            }
        } else {
            itemList.forEachIndexed { index, item ->
                if (isSingleLine(item)) {
                    // Same run logic as above, but matching uses isSingleLine on both neighbours.
                    // Non-matching items keep whatever cardType they already had.
                    val hasPrev = index != 0 && isSingleLine(itemList[index - 1])
                    val hasNext = index != itemList.size - 1 && isSingleLine(itemList[index + 1])
                    item.cardType =
                        if (hasPrev && hasNext) {
                            CardType.MIDDLE
                        } else if (hasPrev) {
                            CardType.BOTTOM
                        } else if (hasNext) {
                            if (index == 0 && isPullOrPageRefresh(dataType).not() && lastDataIsSingle) {
                                CardType.MIDDLE
                            } else {
                                CardType.TOP
                            }
                        } else if (index == 0 && isPullOrPageRefresh(dataType).not() && lastDataIsSingle) {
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
        // Moves the word to the front without duplicates: [a, b, c] with b becomes [b, a, c]. The
        // stored list is not trimmed; reading is capped at 10.
        val searchHistoryList = GsonUtil.jsonToStringArrayList(GcSPHelper.searchHistory)
        if (searchHistoryList.contains(currentString)) {
            searchHistoryList.remove(currentString)
        }
        searchHistoryList.add(0, currentString)
        GcSPHelper.searchHistory =
            GsonUtil.toJson(searchHistoryList)
    }

    //广告检索结果数据上报
    private fun searchResultAdDataReport(resp: SearchAppResp,pageId: Int?) {
        // Reports the non-null apps with the focus gallery first. It runs before start is
        // advanced, so the first page reports pageNum 1 and the page at start 32 reports 3.
        val adReportBeanList = resp.appList?.filterNotNull()?.toMutableList()
        resp.focusGallery?.let {
            adReportBeanList?.add(0,it)
        }
        AdHaReportManage.adDataCloudResponseReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                traceId = resp.reqId,
                pageId = pageId.toString(),
                pageCode = ReportPageCode.SearchResult.code,
                assId = "F27",
                pageNum = (start / 16) + 1,
                appNetList = adReportBeanList,
            )
        )
    }

    //客户端过滤后的广告检索结果数据上报
    private fun searchResultFilterAdDataReport(resp: SearchAppResp,pageId: Int?) {
        // Runs after the cards are built but still before start is advanced, so its pageNum
        // matches the cloud report for the same page.
        AdHaReportManage.adDataClientFilterReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                traceId = resp.reqId,
                pageId = pageId.toString(),
                pageCode = ReportPageCode.SearchResult.code,
                assId = "F27",
                pageNum = (start / 16) + 1,
                assFilterList = arrayListOf(),
            )
        )
    }

    private suspend fun transToTransverseRecommendAssembliesDta(
        assName: String?,
        appInfoBeanList: ArrayList<AppInfoBean>,
        algoBean: AlgoBean?,
        reqId: String?
    ): SearchAssemblyInfoBean {
        // Each app gets a fixed download event id and an F160 exposure pre-report, then is wrapped
        // with its position. Null results from syncItemAppInfo are dropped before the list becomes
        // the row's appList.
        val assData = SearchAssemblyInfoBean()
        val itemDataList = ArrayList<AppInfoBean?>()
        appInfoBeanList.forEachIndexed { index, appInfoBean ->
            appInfoBean?.downloadEvenId = "8810055104"
            //上报广告交叉推荐曝光
            AdTrackManager.reportAdTrackExposurePre(appInfoBean, "F160", assName)

            itemDataList.add(
                syncItemAppInfo(
                    appInfoBean, "F05",
                    attachInfo = TrackingChannelHelper.algoTraceIdDiv(
                        algoBean?.algoTraceId,
                        algoBean?.algoId,
                        algoBean?.algoSceneId,
                    ),
                    itemPos = index, intent = intent, reqId = reqId,
                    localAssId = "F160"
                )
            )
        }

        assData.appList = itemDataList.filterNotNullTo(ArrayList())
        assData.assName = assName
        // Type 10 is also the row type that isShowDownloadRecommend and
        // getAssemblyInfoBeanPkgNameList check for.
        assData.itemViewType = 10
        assData.type = 1

        assData.algoRequestId = algoBean?.algoRequestId
        assData.algoSceneId = algoBean?.algoSceneId
        assData.algoId = algoBean?.algoId
        assData.algoTraceId = algoBean?.algoTraceId
        return assData
    }

    private suspend fun transformData(resp: SearchAppResp): ArrayList<SearchAssemblyInfoBean> {
        val searchList = ArrayList<SearchAssemblyInfoBean>()

        // True only for load-more responses.
        val isRefreshType = BaseDataViewModel.GetListDataType.LOAD_MORE.type == resp.getListDataType

        var hasFocusData = false
        // On a first page with hasFocusGallery 1, the focus gallery is put at the head of
        // resp.appList, which changes the response's own list.
        if (!isRefreshType && resp.focusGallery?.hasFocusGallery == 1 ){
            resp.appList?.add(0, resp.focusGallery!!)
        }
        resp.appList!!.size.let { size ->
            var curApp: AppInfoBean?
            for (index in 0 until size) {
                curApp = resp.appList?.getOrNull(index)
                var isQuickApp = false
                val searchData = SearchAssemblyInfoBean()
                // 非加载更多时首项为焦点图，使用焦点图样式
                if (!isRefreshType && index == 0 && curApp?.hasFocusGallery == 1) {
                    // The focus card gets type 109, an app with welfare data gets 100, and every
                    // other app gets 5.
                    hasFocusData = true
                    searchData.itemViewType = 109
                } else if (curApp?.welfareSearchShowBean != null) {
                    searchData.itemViewType = 100
                } else {
                    searchData.itemViewType = 5
                }
                // position counts across pages: the 4th app of the page at start 16 gets 19.
                searchData.position = start + index
                // Quick games are wrapped with their own algorithm ids and without itemPos, and
                // they skip the small-card handling below.
                if (curApp?.gameType == 1) {
                    isQuickApp = true
                    // 快游戏使用其自身的算法信息上报
                    val quickInfo = curApp.quickGameInfo
                    searchData.appInfo = syncItemAppInfo(
                        curApp,
                        attachInfo = TrackingChannelHelper.algoTraceIdDiv(
                            quickInfo?.algoTraceId,
                            quickInfo?.algoId,
                            quickInfo?.algoSceneId,
                        ),
                        intent = intent,
                        reqId = resp.reqId, localAssId = "F27",
                        externalJson = getExternalJson(
                            curSearchWordBean.searchType,
                            curSearchWordBean.searchWord,
                            resp.abSId,
                        )
                    )
                }
                if (!isQuickApp) {
                    searchData.appInfo = syncItemAppInfo(
                        curApp,
                        itemPos = index,
                        attachInfo = TrackingChannelHelper.algoTraceIdDiv(
                            resp.algoTraceId,
                            resp.algoId,
                            resp.algoSceneId,
                        ),
                        intent = intent,
                        reqId = resp.reqId, localAssId = "F27",
                        externalJson = getExternalJson(
                            curSearchWordBean.searchType,
                            curSearchWordBean.searchWord,
                            resp.abSId,
                        )
                    )

                    searchData.appInfo?.let {
                        it.smallCard = curApp?.smallCard
                        // Small-card apps become reservation entries: proType 7, orderType 4,
                        // status 2 when buttonType is 4 and 1 otherwise, plus a localized count
                        // string built from orderNum, which defaults to 0.
                        if (it.isSmallCard()) {
                            it.proType = 7
                            val orderInfo = OrderInfoBean()
                            orderInfo.applyId = it.smallCard?.nodeInfo?.applyId ?: 0L
                            orderInfo.orderType = 4
                            val status = if (it.smallCard?.nodeInfo?.buttonType == 4) {
                                2
                            } else {
                                1
                            }
                            orderInfo.status = status
                            it.orderInfo = orderInfo
                            val orderNum = it.smallCard?.nodeInfo?.orderNum ?: 0L
                            val num = com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils.getDownNum(orderNum)
                            it.smallCard?.nodeInfo?.orderNumFormatStr =
                                com.hihonor.gamecenter.com_utils.utils.StringUtil.deleteSpaceInCN(
                                    com.hihonor.gamecenter.com_utils.utils.AppContext.appContext.resources.getQuantityString(
                                        com.hihonor.gamecenter.bu_search.R.plurals.Number_of_reservations,
                                        com.hihonor.gamecenter.com_utils.utils.StringUtil.str2Int(num),
                                        num
                                    )
                                )
                        }
                    }
                }
                // Sets the download event id on the raw bean for every card, quick games included.
                curApp?.downloadEvenId = "8810072704"

                // Apps without a package name are kept only when isPullOrPageRefresh is true for
                // the response type; load-more pages drop them.
                if (!TextUtils.isEmpty(curApp?.packageName)) {
                    searchList.add(searchData)
                } else {
                    if (isPullOrPageRefresh(resp.getListDataType)) {
                        searchList.add(searchData)
                    }
                }
            }
        }

        // mFocusData is updated only for first pages; load-more pages keep the value from their
        // first page.
        if (!isRefreshType) {
            //非加载更多时，若首项为焦点图，将其从列表中取出作为mFocusData
            mFocusData = if(hasFocusData && searchList.isNotEmpty()) {
                searchList.removeFirst()
            }else{
                null
            }
        }


        return searchList
    }

    private suspend fun transformDataHotSearch(searchInfo: SearchAppResp): ArrayList<SearchAssemblyInfoBean> {
        var list: ArrayList<SearchAssemblyInfoBean> = arrayListOf()
        val mightLikeAppList = searchInfo.hotSearchAppList
        // Without hot search apps, an empty list is returned.
        if (mightLikeAppList==null) {
            initCardType(list, searchInfo.getListDataType)
            return list
        }
        mightLikeAppList.forEachIndexed { index, itemData ->
            val item = SearchAssemblyInfoBean()
            itemData?.downloadEvenId= "8810072704"
            itemData?.current_page_code= ReportPageCode.SearchResult.code
            val algoTraceId = TrackingChannelHelper.algoTraceIdDiv(
                searchInfo.algoTraceId,
                searchInfo.algoId,
                searchInfo.algoSceneId
            )
            val param = syncItemAppInfo(
                itemData,
                attachInfo = algoTraceId, intent = this.intent,
                reqId = searchInfo.reqId,
                localAssId = "F30",
                externalJson = getExternalJson(
                    curSearchWordBean.searchType,
                    curSearchWordBean.searchWord,
                    searchInfo.abSId
                )
            )
            // Each card is a type-5 single-line card with type 101 and the 'might like' heading.
            // Its position is its index in the source list.
            item.appInfo = param
            item.position = index
            item.type = 101
            item.assName = AppContext.appContext.resources.getString(R.string.search_tip_might_like)
            item.itemViewType = 5
            // Apps without a package name are kept only on pull or page refresh, as in
            // transformData.
            if (!itemData?.packageName.isNullOrEmpty()) {
                list.add(item)
            } else {
                if (isPullOrPageRefresh(searchInfo.getListDataType)) {
                    list.add(item)
                }
            }
        }
        // Card types are set before the caller inserts the 103 header.
        initCardType(list, searchInfo.getListDataType)
        return list
    }

    private fun transformLikeSearchDataAssembly(
        assemblyInfoBean: AssemblyInfoBean?, keyWord: String?
    ): SearchAssemblyInfoBean? {
        val guessSearch = assemblyInfoBean?.guessSearch
        // Returns null unless the assembly carries guessSearch. Otherwise it returns a 127 item
        // holding the guess words, with the keyword stored as inWord.
        if (assemblyInfoBean != null && guessSearch != null) {
            val searchAssemblyInfoBean = SearchAssemblyInfoBean()
            searchAssemblyInfoBean.also {
                it.itemViewType = 127
                it.assName = assemblyInfoBean?.assName
                it.assId = assemblyInfoBean.assId
                it.type = assemblyInfoBean.type
                it.searchWordList = guessSearch.text
                it.inWord = keyWord
            }
            return searchAssemblyInfoBean
        }
        return null
    }

    /**
     * 转换搜索应用垂直列表：算法
     */
    private suspend fun transformLongitudinalAppList(searchAppRsp: SearchAppResp): ArrayList<SearchAssemblyInfoBean> {
        val list: ArrayList<SearchAssemblyInfoBean> = arrayListOf()
        val algoBean = searchAppRsp.algoMap?.verticalAlgoMap
        // The caller calls this only after checking that longitudinalRecommendAppList is
        // non-empty, and the !! relies on that.
        val appList = searchAppRsp.longitudinalRecommendAppList!!

        appList.forEachIndexed { index, appInfoBean ->
            appInfoBean?.downloadEvenId = "8810072704"
            appInfoBean?.current_page_code = ReportPageCode.SearchResult.code
            //对应的资产信息
            val assemblyInfoBean = SearchAssemblyInfoBean()
            //埋点参数
            val algoTraceId = TrackingChannelHelper.algoTraceIdDiv(
                algoBean?.algoTraceId,
                algoBean?.algoId,
                algoBean?.algoSceneId
            )
            val param = syncItemAppInfo(
                appInfoBean,
                attachInfo = algoTraceId, intent = this.intent,
                reqId = searchAppRsp.reqId,
                localAssId = "F27",
                externalJson = getExternalJson(
                    curSearchWordBean.searchType,
                    curSearchWordBean.searchWord,
                    searchAppRsp.abSId
                )
            )
            assemblyInfoBean.appInfo = param
            // The card type follows the index in the source list: BOTTOM for the last, MIDDLE
            // otherwise. Apps without a package name are then dropped.
            assemblyInfoBean.cardType =
                if (index == searchAppRsp.longitudinalRecommendAppList!!.size - 1) CardType.BOTTOM else CardType.MIDDLE
            assemblyInfoBean.itemViewType = 5
            if (!appInfoBean?.packageName.isNullOrEmpty()) {
                list.add(assemblyInfoBean)
            }
        }
        return list
    }

    private fun transformRelatedSearchesAssembly(
        assemblyInfoBean: AssemblyInfoBean?
    ): SearchAssemblyInfoBean? {
        val relatedSearch = assemblyInfoBean?.relatedSearch
        // Returns null unless relatedSearch is present; otherwise a 98 item carrying its words.
        if (assemblyInfoBean != null && relatedSearch != null) {
            val searchAssemblyInfoBean = SearchAssemblyInfoBean()
            searchAssemblyInfoBean.also {
                it.itemViewType = 98
                it.assName = assemblyInfoBean?.assName
                it.assId = assemblyInfoBean.assId
                it.type = assemblyInfoBean.type
                it.searchWordList = relatedSearch.text
            }
            return searchAssemblyInfoBean
        }
        return null
    }

    // transverseRecommendAppList  老样式的的横滑（只对老样式，新样式的横滑在appList）
    private suspend fun transformTransverseAppList( // 处理「横向推荐-猜你喜欢」
        resp: SearchAppResp,
        ass: AssemblyInfoBean?,
        isWifiWork: Boolean = false
    ): SearchAssemblyInfoBean? {
        // Both styles take algorithm info from horizontalAlgoMap. The row is type 10 with the
        // 'might like' heading until a new-style assembly replaces the name.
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
        // The personalization title is copied only on Wi-Fi.
        if (isWifiWork) {
            temp.personalizationTitle = ass?.personalizationTitle
        }
        var searchAppList = ArrayList<AppInfoBean>()
        // New style, from a type-10 assembly: the row takes the assembly's id, name, total and
        // icon. displaySort sets mYouLike, so 4 gives 3, while 0 gives -1 and falls back to 2.
        if (ass != null) { // 新样式
            temp.displaySort = ass.displaySort
            mYouLike = temp.displaySort - 1
            temp.apply {
                assId = ass.assId
                assName = ass.assName
                itemTotal = ass.itemTotal
                smallIcon = ass.smallIcon
                if (mYouLike < 0 || mYouLike > 10) {
                    mYouLike = 2
                }
            }
            // Apps that isFilterItem rejects for this assembly's install-show setting are reported
            // with 10009 and skipped. The others are tagged with the assembly id and wrapped.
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
                        val miniChannelByTraceId = TrackingChannelHelper.algoTraceIdDiv(
                            algoMap?.algoTraceId,
                            algoMap?.algoId,
                            algoMap?.algoSceneId
                        )
                        syncItemAppInfo(
                            appInfoBean, null, null, index,
                            miniChannelByTraceId, intent, resp.reqId, "${ass.assId}", null,
                            getExternalJson(
                                curSearchWordBean.searchType,
                                curSearchWordBean.searchWord, resp.abSId
                            )
                        )
                        AdTrackManager.reportAdTrackExposurePre(appInfoBean, "${ass.assId}")
                        searchAppList.add(appInfoBean)
                    }
                }
            }
        } else { // 老样式走这里处理
            // Old style, from transverseRecommendAppList: every app gets assembly id F11 and no
            // filtering is done.
            resp.transverseRecommendAppList?.forEachIndexed { index, app ->
                app?.downloadEvenId = "8810071104"
                app?.current_page_code = ReportPageCode.SearchResult.code
                app?.assId = "F11"
                val miniChannelByTraceId = TrackingChannelHelper.algoTraceIdDiv(
                    algoMap?.algoTraceId,
                    algoMap?.algoId,
                    algoMap?.algoSceneId
                )
                syncItemAppInfo(
                    app,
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
            // At most 20 apps are kept. With 25 apps, the last 5 are reported as exposure failures
            // with 1002 and 40008.
            if (searchAppList.size > 20) {
                val outSideList = searchAppList.subList(20, searchAppList.size)
                AdTrackManager.exposureListFail(outSideList, "1002", "40008")
                searchAppList = ArrayList(searchAppList.subList(0, 20))
            }
            temp.appList = searchAppList
            temp.type = 10
            // When resp.appList is null, no row is returned. With exactly one result app and no
            // vertical recommendations the row is BOTTOM; otherwise it is MIDDLE.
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
        // Returns null unless wordSuggest exists; otherwise a 99 item with its words.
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
        // Needs a non-empty imgList. Only the first image is used, and displaySort is made
        // zero-based, so 3 becomes 2.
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
        return try {
            val otherDta = SearchCacheHelper.getHotWordListDta()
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

            if (showIndex + 10 >= otherDta.size) {
                // 刷新用到的集合不够10个时,随机补齐
                val randomList = ArrayList<SearchHotAppBean>()
                val index = otherDta.size / 10
                val randomRange = otherDta.subList(index, showIndex)
                while (randomRange.isNotEmpty() && randomList.size < 10 - lastWordDta.size) {
                    randomList.add(randomRange.random())
                }
                lastWordDta.addAll(randomList)
            }
            tmpOtherDta = lastWordDta
            // Posts only for a partial refresh. The full-page callers put the returned list into
            // an assembly instead.
            if (tmpOtherDta.isNotEmpty() && isPartRefresh) {
                mRefreshHotWord.postValue(tmpOtherDta)
            }
            tmpOtherDta
        } catch (e: Throwable) {
            // Any exception from the subList calls is logged and an empty list returned, and
            // nothing is posted.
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
     * 搜索关联词请求
     */
    fun getAssociativeWordReq(keyWord: String) {
        // Replaces the current search word with type 6 and the typed text, so a later
        // getSearchKeyList() without arguments searches that text.
        curSearchWordBean = SearchWordBean(6, keyWord)
        val reqstTime = System.currentTimeMillis()
        // pageId stays null when the associate-page config is missing. The same config is checked
        // again when the response arrives, to decide whether guess-you-want-to-search data is
        // built.
        val pageId = BaseConfigMonitor.getSearchAttachPageExist()?.let { it.pageId.toString() }
        requestData(
            {
                // Cleared when the request starts, so the previous keyword's guess data is dropped
                // before a new response arrives.
                mLikeSearchData = null
                // The installed package list is sent along with the keyword and market id.
                val installs = GetAppInfoRepository.getInstalledPackages()
                (SearchReqImpl.getSingleton() as ISearch).getAssociativeWordReq("HONOR_01", keyWord, installs, BaseConfigMonitor.marketId, pageId)
            },
            getListDataType = BaseDataViewModel.GetListDataType.DEFAULT,
            requestError = { false },
            dealData = {
                mAssociativeWordResp = it
                this.mKeyWord = keyWord
                mAssociateSearchSlotNum = 3
                it.associateSearchSlotNum?.toInt()?.let {
                    // associateSearchSlotNum from the response overrides the default 3. A value of
                    // 2 makes words 0 and 1 use F25 and the rest F26.
                    mAssociateSearchSlotNum = it
                }
                searchAttachAdDataReport(it, pageId)
                val result = ArrayList<SearchAssemblyInfoBean>()
                val loadEndTime = System.currentTimeMillis()
                val reqTime = loadEndTime - reqstTime
                GCReportManager.reportSearchApiTaskTime(101007, reqTime, it.reqId)
                mReservationButtonStyle = null
                it.assWords?.let { assWords ->
                    assWords.forEachIndexed { n, assListBean ->
                        val current_page_code = if (n < mAssociateSearchSlotNum) {
                            "F25"
                        } else {
                            "F26"
                        }
                        val item = SearchAssemblyInfoBean()
                        // Ordinary suggestions (associationType 0) take algorithm info from
                        // algoVo[0], and all others from algoVo[1]. A missing entry leaves the ids
                        // null.
                        val algoInfoBean = if (assListBean?.associationType == 0) { // 普通关联提词取第一个item
                            // 第一个 普通关联提词，第二个机器学习返回算法key算法id
                            it.algoVo?.getOrNull(0)
                        } else { // 机器学习关联提词，取第二个item
                            it.algoVo?.getOrNull(1)
                        }

                        item.appInfo = syncItemAppInfo(
                            assListBean?.appInfoBto,
                            "F06",
                            attachInfo = if (assListBean?.appInfoBto?.gameType == 1) {
                                // Quick games use the ids of their own quickGameInfo instead of
                                // the algoVo entry.
                                TrackingChannelHelper.algoTraceIdDiv(
                                    assListBean?.appInfoBto?.quickGameInfo?.algoTraceId,
                                    assListBean?.appInfoBto?.quickGameInfo?.algoId,
                                    assListBean?.appInfoBto?.quickGameInfo?.algoSceneId
                                )
                            } else {
                                TrackingChannelHelper.algoTraceIdDiv(
                                    algoInfoBean?.algoTraceId,
                                    algoInfoBean?.algoId,
                                    algoInfoBean?.algoSceneId
                                )
                            },
                            intent = intent,
                            reqId = it.reqId,
                            localAssId = current_page_code,
                            externalJson = getExternalJson(4, keyWord, it.abSId)
                        )
                        // The tracking fields follow initAppInfoData, but use the associate page
                        // codes and empty strings instead of nulls.
                        item.appInfo?.in_word = keyWord
                        item.appInfo?.searchAlgoTraceId = if (item.appInfo?.gameType == 1) item.appInfo?.quickGameInfo?.algoTraceId ?: "" else algoInfoBean?.algoTraceId ?: ""
                        item.appInfo?.searchAlgoId = if (item.appInfo?.gameType == 1) item.appInfo?.quickGameInfo?.algoId ?: "" else algoInfoBean?.algoId ?: ""
                        item.appInfo?.first_page_code = ReportPageCode.SearchAssociate.code
                        item.appInfo?.current_page_code = ReportPageCode.SearchAssociate.code
                        item.appInfo?.downloadEvenId = "8810062504"
                        item.searchKeyWord = keyWord
                        item.type = 2
                        item.associateSearchSlotNum = mAssociateSearchSlotNum
                        // associationType 0 gives a single-line type-5 card; anything else gives a
                        // 4005 card.
                        item.itemViewType = if (assListBean?.associationType == 0) {
                            5
                        } else {
                            4005
                        }
                        item.assName = assListBean?.key
                        // 小卡预约信息
                        item.appInfo?.also {
                            it.smallCard = assListBean?.smallCard
                            // Same reservation conversion as in transformData. The app bean is
                            // exposure pre-reported whether or not it is a small card.
                            if (it.isSmallCard()) {
                                it.proType = 7
                                it.orderInfo = OrderInfoBean().apply {
                                    applyId = it.smallCard?.nodeInfo?.applyId ?: 0
                                    orderType = 4
                                    status = if (it.smallCard?.nodeInfo?.buttonType == 4) {
                                        2
                                    } else {
                                        1
                                    }
                                }
                                val orderNumRes = DiffLanguageMatchNumUtils.getDownNum(it.smallCard?.nodeInfo?.orderNum ?: 0)
                                it.smallCard?.nodeInfo?.let {
                                    val rt = AppContext.appContext.resources.getQuantityString(R.plurals.Number_of_reservations, StringUtil.str2Int(orderNumRes), orderNumRes)
                                    it.orderNumFormatStr = StringUtil.deleteSpaceInCN(rt)
                                }
                            }
                        }?.let { AdTrackManager.reportAdTrackExposurePre(it) }
                        result.add(item)
                    }
                    // Sent only when assWords is present.
                    SearchReportHelper.reportAssociateReqSuccess(it.searchWord, reportAttachPageParamBean?.first_page_id, reportAttachPageParamBean?.current_page_id, reportAttachPageParamBean?.first_page_code, reportAttachPageParamBean?.current_page_code, reportAttachPageParamBean)
                    XSearchReportManager.reportAssociateRequest(it.searchWord)
                }
                mReservationButtonStyle = it.reservationButtonStyle
                if (BaseConfigMonitor.getSearchAttachPageExist() != null) {
                    // Intervene guess data wins: assembly entries of type 127 are used only when
                    // interveneGuessSearch is null.
                    it.interveneGuessSearch?.also {
                        // 猜你想搜数据包装成 assembly 结构后再转换
                        val resp = AssemblyInfoBean().apply {
                            guessSearch = it
                        }
                        mLikeSearchData = transformLikeSearchDataAssembly(resp, keyWord)
                    }
                    // 没有干预的猜你想搜时，取 assembly 列表中对应类型的数据
                    it.assemblyList?.forEach { assemblyInfo ->
                        val itemType = AssemblyItemTypes.getItemType(assemblyInfo?.type, assemblyInfo?.style)
                        if (itemType == 127 && it.interveneGuessSearch == null) {
                            mLikeSearchData = transformLikeSearchDataAssembly(assemblyInfo, keyWord)
                        }
                    }
                }
                initCardType(result, BaseDataViewModel.GetListDataType.PULL_REFRESH.type)

                initCardType(result, it.getListDataType, 4005)

                // 关联词快游逻辑
                initAssociativeWordQuickGame(result)

                associativeWordRespLiveData.postValue(result)
                searchAttachFilterAdDataReport(it, pageId)
                SearchReportHelper.reportAssociativeRequestTime(reqTime)
                //上报整体加载耗时
                XTimeReportManager.reportPageLoadTime(reqTime)
            }
        )
    }

    /**
     * Posts the filtered response. The filter changes assemblies in place and returns the same
     * object, or null for a null response.
     */
    override suspend fun showAssemblyData(
        resp: PageAssemblyListResp,
        pageId: Int?,
        actionType: Int
    ) {
        //数据处理
        pageAssListLiveData.postValue(searchRecommendAssListFilter(resp))
    }

    /*
   * 获取搜索历史
   * */
    fun getSearchHistoryList(): ArrayList<String> {
        // Null entries are dropped, and at most the 10 most recent words are returned, newest
        // first because saveHistoryData prepends.
        val stringList = GsonUtil.jsonToStringArrayList(GcSPHelper.searchHistory).filterNotNullTo(ArrayList())
        return if (stringList.size > 10) {
            ArrayList(stringList.subList(0, 10))
        } else {
            stringList
        }
    }

    fun intoResultPage() {
        // Moves from null to false only, so a recorded download click survives re-entering the
        // result page.
        if (isResultPageClickDownload == null) {
            isResultPageClickDownload = false
        }
    }

    /**
     * 进入了搜索结果页，且未点击过下载按钮
     * @return
     */
    fun isSearchDistribution(): Boolean {
        return isResultPageClickDownload == false
    }

    /**
     * 搜索结果页点击了下载
     */
    fun searchDistribution() {
        // Once set, it stays true for this view model.
        isResultPageClickDownload = true
    }

    // 获取搜索推荐数据
    fun getSearchRecommendDta(getListDataType: BaseDataViewModel.GetListDataType = BaseDataViewModel.GetListDataType.DEFAULT, showIndex: Int = 0) {
        // Asks for three section types. Because more than one type is requested,
        // dealStaticSearchAppResp rebuilds the full section list instead of doing the
        // hot-word-only refresh.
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
        // Reports the visit of the intervene app from the latest first page again, if there is
        // one.
        mInterveneAppBean?.let {
            SearchReportHelper.reportSearchResultInterveneVisit(
                url = it.jumpUrl,
                first_page_id = reportResultPageParamBean?.first_page_id,
                current_page_id = reportResultPageParamBean?.current_page_id,
                first_page_code = reportResultPageParamBean?.first_page_code,
                current_page_code = reportResultPageParamBean?.current_page_code,
                reportPageParamBean = reportResultPageParamBean
            )
        }
    }

    // 领取礼包，结果通过 mReceiveGiftLiveData 通知
    fun getReceiveGiftInfo(giftInfoBean: GiftInfoBean, position: Int) {
        // The retry budget of GIFT_RECEIVE_RETRY_MAX_COUNT (3) is passed to receiveGiftInfo in a
        // mutable Ref.IntRef. The coroutine runs in a new main-dispatcher scope, not in
        // viewModelScope.
        val reTryCount = Ref.IntRef()
        reTryCount.element = GIFT_RECEIVE_RETRY_MAX_COUNT
        CoroutineScope(Dispatchers.Main).launch {
            receiveGiftInfo(giftInfoBean, position, reTryCount)
        }
    }

    // 搜索推荐 获取热词列表
    fun getSearchHotWordsListDta(showIndex: Int, getListDataType: BaseDataViewModel.GetListDataType) {
        // A request for hot words alone: the new batch goes to mRefreshHotWord, starting at
        // showIndex in the cache.
        getStaticSearchApp(listOf("HOT_SEARCH_WORD"), getListDataType, showIndex)
    }

    fun resetHotWordIndex() {
        // Wraps back to 0 when a 10-word window from the index would run past the cache: index 20
        // with 25 cached words resets, index 10 does not.
        if (searchHotWordsIndex + 10 > SearchCacheHelper.getHotWordListDta().size) {
            searchHotWordsIndex = 0
        }
    }

    /*
          * 组件数据过滤
          * */
    fun searchRecommendAssListFilter(resp: PageAssemblyListResp?): PageAssemblyListResp? {

        val startTime = System.currentTimeMillis()
        // A type-104 hot-word assembly takes a cached window once the user has paged (index above
        // 0) and the cache is filled; otherwise checkHotWordData handles the server data. A
        // type-105 history assembly is hidden with itemViewType -1 when
        // SearchConst.searchHistoryList is empty.
        resp?.assList?.forEachIndexed { _, searchAssemblyInfoBean ->
            when (searchAssemblyInfoBean.itemViewType) {
                104 -> { // 热搜词组件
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
                        searchAssemblyInfoBean.itemViewType = -1
                    }
                }
            }
        }
        // Logs how long the filtering took.
        LogRegistryHelper.logInfoLong(
            "searchRecommendAssListFilter duration=",
            System.currentTimeMillis() - startTime,
            "BaseAssemblyViewModel"
        )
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
        // Nothing is requested unless isShowDownloadRecommend passes for the clicked item.
        if (!isShowDownloadRecommend(item, position, buttonStatus, itemList)) {

            return
        }
        // Blocks further download-recommend requests until this one finishes, whether it succeeds
        // or fails.
        isSearchDownloadRecommendFinish = false
        var downloadRecommendReq = DownloadRecommendReq()
        downloadRecommendReq.key = curSearchWordBean.searchWord
        downloadRecommendReq.packageName = item?.appInfo?.packageName
        // Package names from up to 8 cards above and below the item are sent as exclusions,
        // together with the search word and the clicked app's package.
        downloadRecommendReq.excludePkgList =
            getUpAndDownAppPkgNameList(position, itemList)
        downloadRecommendReq.marketId = BaseConfigMonitor.marketId
        requestData(
            {
                getSearchDownloadRecommendLambda(it, downloadRecommendReq)
            },
            false,
            0L,
            BaseDataViewModel.GetListDataType.DEFAULT,
            {
                // A failure only releases the guard; nothing is shown.
                isSearchDownloadRecommendFinish = true
                true
            },
            { resp ->
                isSearchDownloadRecommendFinish = true
                // The show condition is checked again after the response arrives, because the
                // list, position or button state may have changed while the request was in flight.
                // The result is posted only if the condition still holds and the response is not
                // null.
                if (resp != null && isShowDownloadRecommend(item, position, buttonStatus, itemList)) {
                    handleDownloadRecommend(resp, item, position, buttonStatus, itemList)
                }
            }

        )
    }
}

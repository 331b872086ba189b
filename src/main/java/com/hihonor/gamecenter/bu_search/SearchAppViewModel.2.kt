package com.hihonor.gamecenter.bu_search

import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.InterveneAppBean
import com.hihonor.gamecenter.base_net.request.SearchAppReq
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MiscHelperUtils
import unnamed.SearchAppErrorHandler

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {

    companion object {
        // 设备类型为 1 时至少 9 个才显示，否则至少 5 个才显示
        val showWithMinSize: Int
            get() {
                val count = if (HonorDeviceUtils.getDeviceType() == 1) {
                    9
                } else {
                    5
                }
                return count
            }
    }

    private var mInterveneAppBean: InterveneAppBean? = null
    private var reportResultPageParamBean: ReportPageParamBean? = null

    private var start = 0

    private fun getSearchKeyList(
        getListDataType: BaseDataViewModel.GetListDataType,
        searchWordBean: SearchWordBean
    ) {
        // May be null. Then the request's pageId stays unset and the success report gets the
        // string "null" from pageId.toString().
        val pageId = BaseConfigMonitor.searchResultPageExist?.pageId
        saveHistoryData(searchWordBean.searchWord)
        val searchAppReq = SearchAppReq()
        searchAppReq.keyword = searchWordBean.searchWord
        searchAppReq.start = start
        // Keep this at 16: the offset step further down and the end-of-list check for a missing
        // hasNext both assume this page size.
        searchAppReq.pageSize = 16

        searchAppReq.entrance = ReportArgsHelper.entrance
        val defaultWord = ReportArgsHelper.search_default_word
        // The default flag is "1" only when the current default word equals in_word.
        if (defaultWord == ReportArgsHelper.in_word) {
            searchAppReq.default = "1"
        } else {
            searchAppReq.default = "0"
        }

        pageId?.apply {
            searchAppReq.pageId = this.toString()
        }
        searchAppReq.marketId = BaseConfigMonitor.marketId
        // Load time is measured from just before the request to the start of the success callback.
        val startTimeReq = System.currentTimeMillis()
        // Set to 0 for the whole request and set to the response time only on success, so a failed
        // request leaves it at 0.
        SearchReportHelper.searchResultLoadStartTime = 0L

        val block = searchKeyListRequestBlock(
            searchAppReq,
            getListDataType
        )
        requestData(block, getListDataType = getListDataType, error = SearchAppErrorHandler(this, 2), success = { data ->
            setSearchResultHasNextPage(data.hasNext)
            //广告
            searchResultAdDataReport(data, pageId)
            //上报接口请求时间
            val reqLoadTime: Long = System.currentTimeMillis()
            SearchReportHelper.searchResultLoadStartTime = reqLoadTime
            val endTime = reqLoadTime - startTimeReq
            GCReportManager.reportSearchApiTaskTime(
                eventId = 101149,
                time = endTime,
                callback = data.reqId
            )
            val loadkey = if (start > 0) "1" else "0"
            SearchReportHelper.reportSearchResultReqLoadTime(
                dataType = 3,
                loadTime = endTime.toString(),
                loadType = loadkey
            )

            XReportParams.SearchParams.algotrace_id = data.algoTraceId
            XReportParams.SearchParams.algo_id = data.algoId
            ReportArgsHelper.searchAlgoTraceId = data.algoTraceId
            ReportArgsHelper.searchAlgoId = data.algoId

            //上报 搜索成功
            if (data.getListDataType != GetListDataType.LOAD_MORE.type) {
                // Reported for first loads and refreshes only, never for load-more.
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
                // On load-more, every empty branch posts this empty list, so the observer still
                // gets a response with no new rows.
                val list = ArrayList<SearchAssemblyInfoBean>()
                if (data.interveneAppList.isNullOrEmpty().not()) {
                    if (data.getListDataType == GetListDataType.LOAD_MORE.type) {
                        searchAppRespMoreLiveData.postValue(list)
                    } else {
                        //放广告
                        val inbean = data.interveneAppList!![0]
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
                        val datalist = transformDataHotSearch(data)
                        val hotbean = SearchAssemblyInfoBean()
                        hotbean.itemViewType = 103
                        datalist.add(0, hotbean)
                        // The hot search list goes to the recommend LiveData, not the result
                        // LiveData, with the 103 header row placed first.
                        searchAppRecommendRespMoreLiveData.postValue(datalist)
                    }
                } else {
                    if (data.getListDataType == GetListDataType.LOAD_MORE.type) {
                        searchAppRespMoreLiveData.postValue(list)
                    } else {
                        val noApp = SearchAssemblyInfoBean()
                        // A first page with no apps, no intervene entry and no hot entries becomes
                        // a single 4006 row.
                        noApp.itemViewType = 4006
                        list.add(0, noApp)
                        searchAppRespLiveData.postValue(list)
                    }
                }
            } else {
                // Cleared before initData. It is set again only on the non-load-more path, so it
                // stays null after a load-more response.
                mReservationButtonStyle = null
                initData(data.appList, data)

                val list = transformData(data)
                // This runs before the intervene item is inserted into list, so the accumulated
                // result list holds app rows only, across all pages.
                mSearchResultAppList.addAll(list)

                if (data.getListDataType == GetListDataType.LOAD_MORE.type) {
                    initCardType(list, data.getListDataType)
                    searchAppRespMoreLiveData.postValue(list)
                } else {
                    if (data.interveneAppList.isNullOrEmpty().not()) {//广告资源位
                        val interveneApp = data.interveneAppList!![0]
                        val inbean = SearchAssemblyInfoBean()
                        inbean.interveneAppBean = data.interveneAppList!![0]
                        inbean.itemViewType = 40
                        // Only the first intervene entry is ever used. It is placed only on the
                        // first page, never on load-more pages.
                        if (interveneApp.showLocation > data.appList!!.size) {//服务器返回的广告位置，超过列表的大小，则放在最后一个位置
                            list.add(inbean)
                        } else {
                            // showLocation is 1-based. A value of 3 inserts at index 2, making the
                            // item the third row. The bound check compares with appList's size,
                            // not with the transformed list.
                            list.add(interveneApp.showLocation - 1, inbean)
                        }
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
                    if (!data.longitudinalRecommendAppList.isNullOrEmpty()) {
                        //纵向推荐已加载数据
                        val transformData = transformLongitudinalAppList(data)
                        setLongitudinalRecommendDta(transformData)
                        // 没有下一页时调整末尾卡片样式
                        if ((data.hasNext == null && list.size < 16) || data.hasNext == false) {
                            // With no next page (hasNext false, or hasNext null and fewer than 16
                            // rows), the second-to-last row is restyled as MIDDLE, or a lone row
                            // becomes TOP. This runs after initCardType, so it overrides the types
                            // that call set.
                            if (list.size > 1) {
                                MiscHelperUtils.getFromEnd(list, 1).cardType = CardType.MIDDLE
                            } else {
                                if (list.size == 1) {
                                    list[0].cardType = CardType.TOP
                                }
                            }
                        }
                    }
                    initAssemblyData()
                    // True when no search result page config exists. In that case only the
                    // transverse list is built, and data.assemblyList is ignored.
                    val isSearchResultPageExist = BaseConfigMonitor.searchResultPageExist == null
                    // The transverse list is used only when it has at least 9 entries (device type
                    // 1) or 5 entries otherwise.
                    val allSize = showWithMinSize
                    if (isSearchResultPageExist) {
                        // 横向推荐：搜索结果页配置不存在时
                        if (!(data.transverseRecommendAppList.isNullOrEmpty() || data.transverseRecommendAppList!!.size < allSize)) {
                            //横向推荐
                            mTransverseRecommendListDta =
                                transformTransverseAppList(data, null)
                        }
                    } else {
                        // Read once, so every transverse assembly in this response sees the same
                        // network state.
                        val isWifiNetWork = NetworkHelper.isWifiNetWork()
                        // Each matching assembly overwrites the field for its type, so the last
                        // one wins. 124 and 125 both write mZoomBannerData.
                        data.assemblyList?.forEach {
                            val type = it?.type
                            val style = it?.style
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
                    searchAppRespLiveData.postValue(list)
                }

                //使用广告
                searchResultFilterAdDataReport(data, pageId)
                // The offset moves by the page size only when apps came back, so an empty response
                // leaves it unchanged and the next load asks for the same offset again. After two
                // pages with apps, start is 32.
                start += 16
                //当用户处于登录状态，刷新联想词处理
                if (GetListDataType.PAGE_REFRESH == getListDataType && GcAccountManager.isUserLogin()) {
                    // Suggestion words are refreshed on IO only for a page refresh by a logged-in
                    // user.
                    viewModelScope.launch(Dispatchers.IO) {
                        refreshSearchWordTask(searchWordBean)
                    }
                }
            }
            //结果页请求时间
            SearchReportHelper.reportSearchResultRequestTime(endTime)
            XTimeReportManager.reportPageLoadTime(endTime)
        })
    }

}

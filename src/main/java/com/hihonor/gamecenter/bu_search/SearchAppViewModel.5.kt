package com.hihonor.gamecenter.bu_search

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.response.AlgoBean
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {

    private var curSearchWordBean = SearchWordBean(6, "")

    private var mFocusData: SearchAssemblyInfoBean? = null

    //广告检索结果数据上报
    private fun searchResultAdDataReport(resp: SearchAppResp,pageId: Int?) {
        // The focus gallery goes at the head of the reported list. If appList is null the list
        // stays null and the focus item is not added.
        val adReportBeanList = resp.appList?.filterNotNull()?.toMutableList()
        resp.focusGallery?.let {
            adReportBeanList?.add(0,it)
        }
        AdHaReportManage.adDataCloudResponseReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                reqId = resp.reqId,
                displayModule = pageId.toString(),
                pageCode = ReportPageCode.SearchResult.code,
                flowCode = "F27",
                pageNum = (start / 16) + 1,
                adReportBeanList = adReportBeanList,
            )
        )
    }

    //客户端过滤后的广告检索结果数据上报
    private fun searchResultFilterAdDataReport(resp: SearchAppResp,pageId: Int?) {
        AdHaReportManage.adDataClientFilterReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                reqId = resp.reqId,
                displayModule = pageId.toString(),
                pageCode = ReportPageCode.SearchResult.code,
                flowCode = "F27",
                pageNum = (start / 16) + 1,
                adResultList = arrayListOf(),
            )
        )
    }

    private suspend fun transToTransverseRecommendAssembliesDta(
        assName: String?,
        appInfoBeanList: ArrayList<AppInfoBean?>,
        algoBean: AlgoBean?,
        reqId: String?
    ): SearchAssemblyInfoBean {
        val assData = SearchAssemblyInfoBean()
        val itemDataList = ArrayList<AppInfoBean?>()
        // The download event id is set before the exposure report and sync, so both see it.
        appInfoBeanList.forEachIndexed { index, appInfoBean ->
            appInfoBean?.downloadEvenId = "8810055104"
            //上报广告交叉推荐曝光
            AdTrackManager.reportAdTrackExposurePre(appInfoBean, "F160", assName)

            itemDataList.add(
                syncItemAppInfo(
                    appInfoBean, "F05",
                    traceId = TrackingChannelHelper.algoTraceIdDiv(
                        algoBean?.algoTraceId,
                        algoBean?.algoId,
                        algoBean?.algoSceneId,
                    ),
                    order = index, intent = intent, reqId = reqId,
                    pageCode = "F160"
                )
            )
        }

        assData.appList = itemDataList
        assData.assName = assName
        assData.itemViewType = 10
        assData.type = 1

        assData.algoRequestId = algoBean?.algoRequestId
        assData.algoSceneId = algoBean?.algoSceneId
        assData.algoId = algoBean?.algoId
        assData.algoTraceId = algoBean?.algoTraceId
        return assData
    }
    private var start = 0
    private suspend fun transformData(resp: SearchAppResp): ArrayList<SearchAssemblyInfoBean> {
        val searchList = ArrayList<SearchAssemblyInfoBean>()

        // True only when the response is a load-more page; first loads and refreshes leave it
        // false, which enables the focus-gallery handling below.
        val isRefreshType = BaseDataViewModel.GetListDataType.LOAD_MORE.type == resp.getListDataType

        var hasFocusData = false
        // Inserting into resp.appList itself shifts every following index by one, so positions and
        // order values below count the focus item.
        if (!isRefreshType && resp.focusGallery?.hasFocusGallery == 1 ){
            resp.appList?.add(0, resp.focusGallery)
        }
        // appList must be non-null here; the !! throws otherwise, even though later reads use safe
        // calls.
        resp.appList!!.size.let { size ->
            var curApp: AppInfoBean?
            for (index in 0 until size) {
                curApp = resp.appList?.getOrNull(index)
                var isQuickApp = false
                val searchData = SearchAssemblyInfoBean()
                // 非加载更多时首项为焦点图，使用焦点图样式
                if (!isRefreshType && index == 0 && curApp?.hasFocusGallery == 1) {
                    hasFocusData = true
                    searchData.itemViewType = 109
                } else if (curApp?.welfareSearchShowBean != null) {
                    searchData.itemViewType = 100
                } else {
                    searchData.itemViewType = 5
                }
                // Absolute position across pages, e.g. start 16 and index 2 give 18.
                searchData.position = start + index
                if (curApp?.gameType == 1) {
                    isQuickApp = true
                    // 快游戏使用其自身的算法信息上报
                    val quickInfo = curApp.quickGameInfo
                    searchData.appInfo = syncItemAppInfo(
                        curApp,
                        traceId = TrackingChannelHelper.algoTraceIdDiv(
                            quickInfo?.algoTraceId,
                            quickInfo?.algoId,
                            quickInfo?.algoSceneId,
                        ),
                        intent = intent,
                        reqId = resp.reqId, pageCode = "F27",
                        externalJson = getExternalJson(
                            curSearchWordBean.searchType,
                            curSearchWordBean.searchWord,
                            resp.abSId,
                        )
                    )
                }
                // Quick games are handled above with their own algorithm ids and no order, so they
                // never get small-card ordering.
                if (!isQuickApp) {
                    searchData.appInfo = syncItemAppInfo(
                        curApp,
                        order = index,
                        traceId = TrackingChannelHelper.algoTraceIdDiv(
                            resp.algoTraceId,
                            resp.algoId,
                            resp.algoSceneId,
                        ),
                        intent = intent,
                        reqId = resp.reqId, pageCode = "F27",
                        externalJson = getExternalJson(
                            curSearchWordBean.searchType,
                            curSearchWordBean.searchWord,
                            resp.abSId,
                        )
                    )

                    searchData.appInfo?.let {
                        it.smallCard = curApp?.smallCard
                        // A small card becomes a reservation item whose order info comes from the
                        // card's node info, with missing ids and counts defaulting to 0.
                        if (it.isSmallCard) {
                            it.proType = 7
                            val orderInfo = OrderInfoBean()
                            orderInfo.applyId = it.smallCard?.nodeInfo?.applyId ?: 0L
                            orderInfo.orderType = 4
                            // Button type 4 maps to status 2; every other type, including null,
                            // maps to 1.
                            val status = if (it.smallCard?.nodeInfo?.buttonType == 4) {
                                2
                            } else {
                                1
                            }
                            orderInfo.status = status
                            it.orderInfo = orderInfo
                            val orderNum = it.smallCard?.nodeInfo?.orderNum ?: 0L
                            val num = com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils.getDownNum(orderNum)
                            // The plural form is picked from num parsed as an int, and spaces are
                            // stripped from the Chinese text.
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
                // Set after syncItemAppInfo, so the copies built above read whatever id curApp
                // held before.
                curApp?.downloadEvenId = "8810072704"

                // Items without a package name are kept only on pull or page refresh and dropped
                // otherwise.
                if (!TextUtils.isEmpty(curApp?.packageName)) {
                    searchList.add(searchData)
                } else {
                    if (isPullOrPageRefresh(resp.getListDataType)) {
                        searchList.add(searchData)
                    }
                }
            }
        }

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

}

package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.bu_search.R

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {

    //当前实际在进行搜索的关键词及其请求信息
    private var curSearchWordBean: SearchWordBean =
        SearchWordBean(6, "")

    private suspend fun transformDataHotSearch(searchInfo: SearchAppResp): ArrayList<SearchAssemblyInfoBean> {
        var list: ArrayList<SearchAssemblyInfoBean> = arrayListOf()
        val mightLikeAppList = searchInfo.hotSearchAppList
        // With no hot-search list, initCardType still runs on the empty list, so the caller gets
        // the same post-processing as on the normal path.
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
                algoTraceId = algoTraceId, intent = this.intent,
                reqId = searchInfo.reqId,
                fr = "F30",
                externalJson = getExternalJson(
                    curSearchWordBean.searchType,
                    curSearchWordBean.searchWord,
                    searchInfo.abSId
                )
            )
            item.appInfo = param
            // Position is the index in the response, so skipped entries leave gaps. For example,
            // if entry 1 is dropped, the kept items have positions 0 and 2.
            item.position = index
            item.type = 101
            item.assName = AppContext.appContext.resources.getString(R.string.search_tip_might_like)
            item.itemViewType = 5
            // Items with no package name, including null entries, are kept only when
            // isPullOrPageRefresh is true for this list data type. Otherwise they are dropped.
            if (!itemData?.packageName.isNullOrEmpty()) {
                list.add(item)
            } else {
                if (isPullOrPageRefresh(searchInfo.getListDataType)) {
                    list.add(item)
                }
            }
        }
        initCardType(list, searchInfo.getListDataType)
        return list
    }

    private fun transformLikeSearchDataAssembly(
        assemblyInfoBean: AssemblyInfoBean?, keyWord: String?
    ): SearchAssemblyInfoBean? {
        val guessSearch = assemblyInfoBean?.guessSearch
        // Returns null when the assembly has no guessSearch, so no card is built for it.
        if (guessSearch != null) {
            val searchAssemblyInfoBean = SearchAssemblyInfoBean()
            searchAssemblyInfoBean.also {
                it.itemViewType = 127
                it.assName = assemblyInfoBean?.assName
                it.assId = assemblyInfoBean?.assId
                it.type = assemblyInfoBean?.type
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
        // Precondition: the caller must make sure longitudinalRecommendAppList is non-null. The !!
        // throws NullPointerException otherwise.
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
                algoTraceId = algoTraceId, intent = this.intent,
                reqId = searchAppRsp.reqId,
                fr = "F27",
                externalJson = getExternalJson(
                    curSearchWordBean.searchType,
                    curSearchWordBean.searchWord,
                    searchAppRsp.abSId
                )
            )
            assemblyInfoBean.appInfo = param
            // The index counts the full response list, not the filtered one. BOTTOM goes to the
            // last response entry even when that entry is skipped below.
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
        // Returns null when the assembly has no relatedSearch.
        if (relatedSearch != null) {
            val searchAssemblyInfoBean = SearchAssemblyInfoBean()
            searchAssemblyInfoBean.also {
                it.itemViewType = 98
                it.assName = assemblyInfoBean?.assName
                it.assId = assemblyInfoBean?.assId
                it.type = assemblyInfoBean?.type
                it.searchWordList = relatedSearch.text
            }
            return searchAssemblyInfoBean
        }
        return null
    }
}

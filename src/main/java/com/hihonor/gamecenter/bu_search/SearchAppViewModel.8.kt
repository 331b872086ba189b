package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {

    private var mAssociativeWordResp: AssociativeWordResp? = null

    /** 当前关键词 */
    private var mKeyWord: String? = null
    var reportAttachPageParamBean: ReportPageParamBean? = null
    private var curSearchWordBean: SearchWordBean = SearchWordBean(6, "")
    private var mAssociateSearchSlotNum: Int = 3

    /**
     * 搜索关联词请求
     */
    fun getAssociativeWordReq(keyWord: String) {
        curSearchWordBean = SearchWordBean(6, keyWord)
        // Timed from before the request; the same duration feeds the API, associative-request and
        // page-load reports.
        val reqstTime = System.currentTimeMillis()
        // Null when no attach page config exists, and is passed that way to the request and to
        // both ad reports.
        val pageId = BaseConfigMonitor.getSearchAttachPageExist()?.let { it.pageId.toString() }
        requestData(
            {
                // Cleared before each request so that a response without guess-search data leaves
                // it null instead of stale.
                mLikeSearchData = null
                val installs = GetAppInfoRepository.getInstalledPackages()
                (SearchReqImpl.getSingleton() as ISearch).getAssociativeWordReq("HONOR_01", keyWord, installs, BaseConfigMonitor.getMarketId(), pageId)
            },
            getListDataType = BaseDataViewModel.GetListDataType.DEFAULT,
            error = { false },
            success = {
                mAssociativeWordResp = it
                this.mKeyWord = keyWord
                mAssociateSearchSlotNum = 3
                it.associateSearchSlotNum?.toInt()?.let {
                    // The server value replaces the default of 3, which is restored just above on
                    // every success so that a value from an earlier response never carries over.
                    // Words at index below this count get page code F25 and the rest get F26; with
                    // 3 slots and 5 words, indices 0–2 are F25 and 3–4 are F26.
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
                        // Ordinary associations (type 0) take the first algoVo entry and all other
                        // types take the second; getOrNull yields null when algoVo is shorter,
                        // leaving the algo fields empty.
                        val algoInfoBean = if (assListBean?.associationType == 0) { // 普通关联提词取第一个item
                            // 第一个 普通关联提词，第二个机器学习返回算法key算法id
                            it.algoVo?.getOrNull(0)
                        } else { // 机器学习关联提词，取第二个item
                            it.algoVo?.getOrNull(1)
                        }

                        // Quick games (gameType 1) carry their own algo trace data, so the
                        // response-level algoVo entry is used only for other games.
                        item.appInfo = syncItemAppInfo(
                            assListBean?.appInfoBto,
                            "F06",
                            algoTraceId = if (assListBean?.appInfoBto?.gameType == 1) {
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
                            currentPageCode = current_page_code,
                            externalJson = getExternalJson(4, keyWord, it.abSId)
                        )
                        // These fields are assigned after syncItemAppInfo returns, so the values
                        // set here are the ones the item keeps.
                        item.appInfo?.in_word = keyWord
                        item.appInfo?.searchAlgoTraceId = if (item.appInfo?.gameType == 1) item.appInfo?.quickGameInfo?.algoTraceId ?: "" else algoInfoBean?.algoTraceId ?: ""
                        item.appInfo?.searchAlgoId = if (item.appInfo?.gameType == 1) item.appInfo?.quickGameInfo?.algoId ?: "" else algoInfoBean?.algoId ?: ""
                        item.appInfo?.first_page_code = ReportPageCode.SearchAssociate.code
                        item.appInfo?.current_page_code = ReportPageCode.SearchAssociate.code
                        item.appInfo?.downloadEvenId = "8810062504"
                        item.searchKeyWord = keyWord
                        item.type = 2
                        item.associateSearchSlotNum = mAssociateSearchSlotNum
                        // Type 4005 marks machine-learning associations and is the same type
                        // passed to the second initCardType call.
                        item.itemViewType = if (assListBean?.associationType == 0) {
                            5
                        } else {
                            4005
                        }
                        item.assName = assListBean?.key
                        // 小卡预约信息
                        item.appInfo?.also {
                            it.smallCard = assListBean?.smallCard
                            // Small-card entries become reservation items; applyId falls back to 0
                            // when node info is missing, and status is 2 only when buttonType is
                            // 4.
                            if (it.isSmallCard) {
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
                                // A missing orderNum counts as 0; the formatted count serves both
                                // as the plural quantity (parsed back to an int) and as the
                                // displayed argument.
                                val orderNumRes = DiffLanguageMatchNumUtils.getDownNum(it.smallCard?.nodeInfo?.orderNum ?: 0)
                                it.smallCard?.nodeInfo?.let {
                                    val rt = AppContext.appContext.resources.getQuantityString(R.plurals.Number_of_reservations, StringUtil.str2Int(orderNumRes), orderNumRes)
                                    it.orderNumFormatStr = StringUtil.deleteSpaceInCN(rt)
                                }
                            }
                        }?.let { AdTrackManager.reportAdTrackExposurePre(it) }
                        result.add(item)
                    }
                    // Association reports are sent only when the response contains an assWords
                    // list, even if it is empty.
                    SearchReportHelper.reportAssociateReqSuccess(it.searchWord, reportAttachPageParamBean?.first_page_id, reportAttachPageParamBean?.current_page_id, reportAttachPageParamBean?.first_page_code, reportAttachPageParamBean?.current_page_code, reportAttachPageParamBean)
                    XSearchReportManager.reportAssociateRequest(it.searchWord)
                }
                mReservationButtonStyle = it.reservationButtonStyle
                if (BaseConfigMonitor.getSearchAttachPageExist() != null) {
                    // Guess-search data is built only when the attach page config exists, and
                    // intervened data takes priority over the assembly list.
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
                            // When several assemblies resolve to item type 127, the last one wins.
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

}

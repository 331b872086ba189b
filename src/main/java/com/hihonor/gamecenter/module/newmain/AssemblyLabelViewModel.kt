/*
 * Loads one paged list of apps for an assembly "more" page and turns it into display rows.
 * getPageAppList picks a data source from the first non-zero selector field (assId, then parentId,
 * labelId, strategyId), or from preview mode. It sends most responses through dealData, which
 * fills time-group headers and rank markers before posting to assemblyListLiveData. transformData
 * is a separate suspend entry point: it expands one assembly into one row per app or image and can
 * move apps to the front via sortByHome. setNonStdTrackingParameter stamps channel parameters on
 * rows. The paging offset start and the last header text lastItemOnlineTime persist across pages.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppSortBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.base_net.request.ClassificationAppListReq
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_classification.china.repository.ClassificationRepository
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.secure.android.common.intent.IntentUtils

/**
 * The repository supplies every assembly, label, strategy and preview request, and also holds the
 * preview flag. The fields below act both as request parameters and as the state carried from one
 * page load to the next.
 */
class AssemblyLabelViewModel(application: Application) :
    BaseBuViewModel<AssemblyLabelRepository>(application) {

    private val TAG = "AssemblyLabelViewModel"
    /**
     * Receives the response of each loaded page. dealData, the classification branch and a preview
     * load-more all post here. A preview load-more posts an empty response.
     */
    val assemblyListLiveData = MutableLiveData<GetCMSAssemblyAppResp>()
    /**
     * labelId, parentId, assId and strategyId choose the request in getPageAppList. Only the first
     * non-zero one in the order assId, parentId, labelId, strategyId is used.
     */
    var labelId = 0L
    /**
     * When positive, dealData replaces the app list with the matching rank's list and sets riseVal
     * = 1 on every app.
     */
    var rankId = 0
    var parentId = 0L
    var newLabel = false  // 标识为新标签
    var assId = 0
    var labelName: String = ""
    /**
     * Paging offset sent with every request. dealData adds 20 per page whatever the page size, so
     * it is 40 after two pages. The classification branch instead copies the offset returned by
     * the server.
     */
    var start = 0
    /**
     * Sent to the assembly request and written into ad reports with toString(), which gives "null"
     * when unset. It also forms the tracking page id.
     */
    var pageId: Int? = null
    /**
     * Last time-group header written to an app. A header is stored on an app only when its text
     * differs from this value. Consecutive apps with the same time, including across pages,
     * therefore show it once.
     */
    var lastItemOnlineTime = ""
    /**
     * Read for the origin channel extra and passed to syncItemAppInfo for every row.
     */
    var intent: Intent? = null
    /**
     * Prefixed to pageId in setNonStdTrackingParameter, so that the same pageId reached from
     * different pages gives different keys.
     */
    var firstPageId: String? = null
    /**
     * Page id sent by the preview request in getPageAppList.
     */
    var imitatePageId: String = ""

    /**
     * The strategy fields are passed unchanged to getStrategyList. strategyAssId also overwrites
     * the assId of the returned assembly.
     */
    var strategyId = 0L
    var strategyType = 0
    var strategyAssId = 0
    var sequence = 0
    var imitateScene = 0
    var strategySource = 1
    var generalRankId = ""

    // 分享需要的字段
    var title = ""
    var shareTitle = ""
    var shareSubTitle = ""
    var shareIcons = arrayListOf<String>()
    var shareBg = ""

    /**
     * Desired order for sortByHome. Apps whose packageName and gameType match an entry are moved
     * to the front in this list's order.
     */
    var mHomeAppSortBeanList: List<AppSortBean>? = null   //排序表单需要

    /**
     * nonStandardType, contextPkgList, mIsPlayedQuickGameMorePage and mHasAd are only forwarded to
     * getAssemblyAppList.
     */
    var nonStandardType: String? = null
    var contextPkgList: List<AppSortBean>? = null

    /**
     * 是否已播放快游戏更多页
     */
    var mIsPlayedQuickGameMorePage = false
    var mHasAd: Boolean? = null

    /**
     * Reports the server-side ad result of the page. dealData calls it when the computed item view
     * type is 10.
     */
    private fun assMorePageAdDataReport(resp: GetCMSAssemblyAppResp) {
        AdHaReportManage.adDataCloudResponseReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                resp.reqId, pageId.toString(), ReportPageCode.ASS_MORE.code,
                pageNum = resp.pageNum,
                assId = resp.assemblyInfo?.assId.toString(),
                appNetList = resp.assemblyInfo?.appList?.filterNotNull()
            )
        )
    }

    /**
     * Reports apps removed on the client, using the same page, page number and assembly keys as
     * assMorePageAdDataReport.
     */
    fun assMorePageFilterAdDataReport(resp: GetCMSAssemblyAppResp, filterAppList: List<FilterAssInfoBean>) {
        AdHaReportManage.adDataClientFilterReport(
            AdHaReportManage.getNoAssAdResultReportBean(
                resp.reqId, pageId.toString(), ReportPageCode.ASS_MORE.code,
                pageNum = resp.pageNum,
                assId = resp.assemblyInfo?.assId.toString(),
                assFilterList = filterAppList
            )
        )
    }

    /**
     * Must run on each assembly-style response before it is posted. It sets the view type, swaps
     * in the chosen rank list, and writes deduplicated time headers using lastItemOnlineTime. It
     * then advances start by 20.
     */
    fun dealData(it: GetCMSAssemblyAppResp) {
        val assemblyInfo = it.assemblyInfo
        if (assemblyInfo != null) {
            // The view type is derived from type and style here. Every check below depends on it.
            assemblyInfo.itemViewType = AssemblyItemTypes.getItemType(assemblyInfo.type, assemblyInfo.style)
        }
        if (assemblyInfo != null && assemblyInfo.itemViewType == 10) {
            assMorePageAdDataReport(it)
        }
        // A type 59 assembly is shown as a recommendation dialog instead of a list. It returns
        // before start moves or anything is posted.
        if (assemblyInfo != null && assemblyInfo.type == 59) {
            val bean = DapWindowBean()
            bean.startTime = System.currentTimeMillis()
            // 有效期一天
            bean.endTime = System.currentTimeMillis() + 86400000L
            bean.freq = 1
            bean.direct_display = true
            bean.weights = 1
            bean.modifyTime = System.currentTimeMillis()
            bean.assInfo = assemblyInfo
            AppStartUpShowDialogManager(null).showRecommendAppDialog(bean, null)
            return
        }
        if (assemblyInfo != null) {
            if (rankId > 0) {
                // Only the first rank whose rankId matches is used. With no match, the original
                // appList stays.
                for (i in 0 until assemblyInfo.allRankList.size) {
                    val bean = assemblyInfo.allRankList[i]
                    if (rankId == bean.rankId) {
                        assemblyInfo.appList = bean.appList
                        break
                    }
                }
            }
            // View type 51 builds its rows from gameNodeList rather than appList. Nodes without
            // appInfo are dropped, and the empty-page check further down is skipped.
            if (assemblyInfo.itemViewType == 51) {
                val list = ArrayList<AppInfoBean>()
                for (info in assemblyInfo.gameNodeList) {
                    val appInfo = info.appInfo
                    if (appInfo != null) {
                        NodeDataHelper.transAppNode(info, appInfo)
                        val briefOnlineDesc = info.briefOnlineDesc
                        val node = AppNode()
                        // Only the first node of a run of equal briefOnlineDesc values gets the
                        // header; later ones keep an AppNode without it.
                        if (briefOnlineDesc != null && lastItemOnlineTime != briefOnlineDesc) {
                            node.briefOnlineDesc = briefOnlineDesc
                            lastItemOnlineTime = briefOnlineDesc
                        }
                        node.applyId = info.applyId
                        node.nodeType = info.nodeType
                        node.onlineTime = info.onlineTime
                        node.nodeTitle = info.nodeTitle
                        node.nodeBrief = info.nodeBrief
                        node.packageName = info.packageName
                        node.nodeName = info.nodeName
                        node.onlineStatus = info.onlineStatus
                        node.enabledReserveStatus = info.enabledReserveStatus
                        appInfo.appNodeInfo = node
                        list.add(appInfo)
                    }
                }
                assemblyInfo.appList = list
                start += 20
                assemblyListLiveData.postValue(it)
                return
            }
            for (i in 0 until assemblyInfo.appList.size) {
                val bean = assemblyInfo.appList.getOrNull(i)
                if (bean != null) {
                    if (bean.locked == true) {
                        // Locked apps get a fixed header chosen by reservationType. Type 0 and any
                        // unknown type use the reserve text.
                        val onlineTmStr = when (assemblyInfo.reservationType) {
                            0 -> AppContext.appContext.getString(R.string.excellent_reserve)
                            1 -> AppContext.appContext.getString(R.string.excellent_beta)
                            2 -> AppContext.appContext.getString(R.string.game_recommendation)
                            else -> AppContext.appContext.getString(R.string.excellent_reserve)
                        }
                        if (lastItemOnlineTime != onlineTmStr) {
                            // The header goes into innerTestInfo for reservationType 1 and into
                            // orderInfo otherwise. When that object is null, the write is skipped,
                            // but lastItemOnlineTime still changes.
                            if (assemblyInfo.reservationType == 1) {
                                bean.innerTestInfo?.onlineTmStr = onlineTmStr
                            } else {
                                bean.orderInfo?.onlineTmStr = onlineTmStr
                            }
                            lastItemOnlineTime = onlineTmStr
                        }
                    } else {
                        // The raw time comes from onlineTm when proType is 0, and from publishTime
                        // otherwise.
                        var onlineTm = if (bean.proType == 0) {
                            bean.orderInfo?.onlineTm ?: ""
                        } else {
                            bean.orderInfo?.publishTime ?: ""
                        }
                        var briefOnlineDesc = bean.orderInfo?.briefOnlineDesc ?: ""
                        // The description source depends on reservationType: 2 uses newGameInfo, 1
                        // uses innerTestInfo, and any other value uses orderInfo.
                        val desc = when (assemblyInfo.reservationType) {
                            2 -> bean.newGameInfo?.briefOnlineDesc ?: ""
                            1 -> bean.innerTestInfo?.briefOnlineDesc ?: ""
                            else -> {
                                // 预下载应用使用生效时间
                                if (assemblyInfo.reservationType == 0 && AppType.isPreDownloadApp(bean)) {
                                    briefOnlineDesc = bean.effectTime ?: ""
                                    onlineTm = bean.effectTime ?: ""
                                }
                                briefOnlineDesc
                            }
                        }
                        // The header text is computed from the chosen description and time. Its
                        // last argument is true only for proType 7.
                        val reserveTime = ReserveTimeUtil.getReserveTime(desc, onlineTm, false, true, bean.proType == 7)
                        if (lastItemOnlineTime != reserveTime) {
                            if (assemblyInfo.reservationType == 1) {
                                bean.innerTestInfo?.onlineTmStr = reserveTime
                            } else {
                                bean.orderInfo?.onlineTmStr = reserveTime
                            }
                            lastItemOnlineTime = reserveTime
                        }
                    }
                    if (rankId > 0) {
                        bean.riseVal = 1
                    }
                }
            }
            start += 20
            // An empty total switches the page to EMPTY and posts nothing, but start has already
            // advanced.
            if (it.itemTotal == 0) {
                pageStateLiveData.value = PageState.EMPTY
                return
            }
            assemblyListLiveData.postValue(it)
        }
    }

    /**
     * 获取Assembly对应标签下的详细列表
     * @param getListDataType :GetListDataType
     * @return Unit
     */
    fun getPageAppList(getListDataType: GetListDataType, packageName: String? = null) {
        //预览假数据
        if (mRepository.isImitatePreview) {
            //加载更多
            if (getListDataType == GetListDataType.LOAD_MORE) {
                // A preview has a single page, so a load-more posts an empty response instead of
                // requesting.
                assemblyListLiveData.postValue(GetCMSAssemblyAppResp())
                return
            }
            requestData(
                {
                    mRepository.previewSalePointInfo(imitatePageId)
                },
                requestError = {
                    if (it.errCode == 1000 || it.errCode == 10999) {
                        // Error codes 1000 and 10999 show a retry state. Any other code shows the
                        // empty state.
                        pageStateLiveData.value = PageState.RETRY
                    } else {
                        pageStateLiveData.value = PageState.EMPTY
                    }
                    true
                },
                dealData = {
                    pageStateLiveData.value = PageState.CONTENT
                    handleCommonAppResp(getListDataType, it)
                })
            // The selector fields are ignored while preview mode is on.
            return
        }
        when {
            // Errors 1000, 10999 and -101 offer a retry. Other errors show the empty page.
            assId != 0 -> {
                requestData(
                    {
                        mRepository.getAssemblyAppList(
                            assId, start,
                            pageId, contextPkgList, mIsPlayedQuickGameMorePage, nonStandardType,mHasAd,
                            packageName
                        )
                    }, getListDataType = getListDataType,
                    requestError = {
                        if (it.errCode == 1000 || it.errCode == 10999 || it.errCode == -101) {
                            pageStateLiveData.value = PageState.RETRY
                        } else {
                            pageStateLiveData.value = PageState.EMPTY
                        }
                        true
                    },
                    dealData = {
                        dealData(it)
                    })
            }
            // The classification response is rewrapped as an assembly and posted directly.
            // dealData is bypassed, so no headers are written, start is not advanced by 20, and
            // there is no empty-state check.
            parentId != 0L -> {
                val request = ClassificationAppListReq()
                request.start = start
                request.labelId = labelId.toString()
                request.parent = parentId
                request.marketId = BaseConfigMonitor.marketId ?: ""
                // reqType -2 and the classification page id are sent as fixed request values.
                request.reqType = -2
                request.pageId = ClassificationRepository.pageId  //页面id
                requestData(
                    {
                        NetRequestFactory.create<ICategorizeV2>().getClassificationAppMoreListV2(request)
                    }, getListDataType = getListDataType,
                    dealData = {
                        val resp = GetCMSAssemblyAppResp()
                        resp.errorCode = it.errorCode
                        resp.errorMessage = it.errorMessage
                        resp.start = it.start
                        val assem = AssemblyInfoBean()
                        assem.appList = ArrayList(it.appInfoList.orEmpty())
                        assem.recognitionId = it.recognitionId
                        resp.assemblyInfo = assem
                        start = it.start
                        resp.getListDataType = getListDataType.type
                        resp.trackId = it.trackId
                        assemblyListLiveData.postValue(resp)
                    })
            }
            // Label results are wrapped as a single assembly so that dealData can process them
            // like assembly pages.
            labelId != 0L -> {
                requestData(
                    {
                        // newLabel selects queryLabelGameList; otherwise getLabelAppList is used.
                        // Both receive the same name, id and offset.
                        if (newLabel) {
                            mRepository.queryLabelGameList(labelName, labelId, start)
                        } else {
                            mRepository.getLabelAppList(labelName, labelId, start)
                        }
                    }, getListDataType = getListDataType,
                    dealData = {
                        // The label apps are handled as one assembly of the list.
                        val resp = GetCMSAssemblyAppResp()
                        resp.errorCode = it.errorCode
                        resp.errorMessage = it.errorMessage
                        resp.getListDataType = it.getListDataType
                        resp.assemblyInfo = AssemblyInfoBean().apply {
                            appList = it.appList ?: ArrayList()
                            recognitionId = it.recognitionId
                        }
                        dealData(resp)
                    })
            }
            // Reached only when assId is 0, so getStrategyList always receives assId 0 here.
            strategyId != 0L -> {
                requestData(
                    {
                        mRepository.getStrategyList(
                            assId, start, strategyId, strategyType, strategyAssId, sequence, packageName,
                            strategySource, generalRankId)
                    }, getListDataType = getListDataType,
                    requestError = {
                        if (it.errCode == 1000 || it.errCode == 10999 || it.errCode == -101) {
                            pageStateLiveData.value = PageState.RETRY
                        } else {
                            pageStateLiveData.value = PageState.EMPTY
                        }
                        true
                    }, dealData = {
                        it.assemblyInfo?.assId = strategyAssId
                        dealData(it)
                    })

            }
            else -> {
                // With no selector set, nothing is requested.
                pageStateLiveData.value = PageState.EMPTY
            }
        }
    }

    /**
     * Appends display rows for one assembly to data and returns that same list. Image ads become
     * one row each, apps become one row each, and a hot-gift assembly is added as it is. The whole
     * list, including rows it held before the call, is then typed and possibly sorted.
     */
    suspend fun transformData(
        item: AssemblyInfoBean,
        data: ArrayList<AssemblyInfoBean>,
        getListDataType: Int,
        reqId: String? = "",
        externalJson: String? = null,
        isInstallShow: Boolean = true,
        filterAppList: MutableList<FilterAssInfoBean>? = null,
        traceId: String = ""
    ): ArrayList<AssemblyInfoBean> {
        // With no apps, rows come from imgList. Failing that, the assembly is added only when it
        // has hot gifts; otherwise nothing is added.
        if (item.appList.isEmpty()) {
            if (item.imgList.isNotEmpty()) {
                for (i in item.imgList) {
                    // When installed apps must be hidden, an installed ad app is reported with
                    // error code "10009" and gets no row.
                    if (i.adAppInfo != null &&isInstallShow.not()&&PackageHelper.checkApkIsInstalledWithPkg(i.adAppInfo?.packageName)
                    ) {
                        AdTrackManager.reportAdTrackExposureError(
                            appInfo = i.adAppInfo,
                            errCode = "10009"
                        )
                        continue
                    }
                    val adItem: AssemblyInfoBean = AssemblyInfoBean()
                    adItem.pageId = AssemblyLabelListActivity.PLAY_PAGE_ID
                    adItem.assId = item.assId
                    adItem.type = item.type
                    adItem.style = item.style
                    syncItemAppInfo(i.adAppInfo, assId = item.assId, intent = intent, reqId = reqId,
                        localAssId = item.recognitionId)

                    AdTrackManager.reportAdTrackExposurePre(
                        appInfo = i.adAppInfo, assId = "${item.assId}", assName = item.assName
                    )
                    // Child view types of a scrolling card carry the ad app directly on the row.
                    // Other types carry a one-image imgList and the assembly name.
                    if (AssemblyItemTypes.belongCommScrollChildViewType(item.itemViewType)) {
                        //如果是二级列表直接复用
                        adItem.appInfo = i.adAppInfo
                        adItem.buttonType = i.buttonType
                        i.adAppInfo?.appNodeInfo?.let {
                            NodeDataHelper.transAppNode(it, i.adAppInfo)
                        }
                    } else {
                        adItem.assName = item.assName
                        adItem.imgList = arrayListOf()
                        adItem.imgList.add(i)
                    }
                    // appInfo is set only in the scrolling-card branch. In the other branch this
                    // assignment does nothing.
                    adItem.appInfo?.materialEventTracking = i.materialEventTracking
                    adItem.imageAssInfoBean = i
                    adItem.itemViewType = item.itemViewType
                    adItem.link = item.link
                    adItem.linkType = item.linkType
                    data.add(adItem)
                }
            } else if (item.hotGiftList?.isNotEmpty() == true){
                data.add(item)
            } else Unit
        } else {
            val errorAppList = ArrayList<AppInfoBean>()
            for (i in item.appList) {
                // isInstallShow是由页面来决定应用已安装是否显示，默认是显示的
                // 过滤已安装的应用控制
                if (isInstallShow.not()&&PackageHelper.checkApkIsInstalledWithPkg(i?.packageName)) {
                    i?.trackId = traceId
                    AdTrackManager.reportAdTrackExposureError(
                        appInfo = i,
                        errCode = "10009"
                    )
                    if (i != null) {
                        errorAppList.add(i)
                    }
                    continue
                }
                val itemToShow = AssemblyInfoBean()
                itemToShow.assId = item.assId
                itemToShow.reservationType = item.reservationType
                itemToShow.innerStyle = item.innerStyle
                itemToShow.type = item.type
                itemToShow.style = item.style
                itemToShow.isSharedAnim = item.isSharedAnim
                itemToShow.imitateScene = i?.imitateScene ?: 0
                itemToShow.personalizationParam = item.personalizationParam
                // Timeline type 34 forces innerStyle 1 on the app and copies the assembly's
                // reservationType.
                if (item.itemViewType == 34) {
                    i?.innerStyle = 1
                    i?.reservationType = item.reservationType
                }
                // An app with type or style 0 inherits the assembly's value.
                if (i?.type == 0) i.type = item.type
                if (i?.style == 0) i.style = item.style

                val algoTraceId = TrackingChannelHelper.algoTraceIdDiv(item.algoTraceId, item.algoId, item.algoSceneId)
                syncItemAppInfo(
                    i,
                    assId = item.assId,
                    attachInfo = algoTraceId,
                    intent = intent,
                    reqId = reqId,
                    localAssId = item.recognitionId,
                    externalJson = externalJson
                )
                AdTrackManager.reportAdTrackExposurePre(
                    appInfo = i, assId = "${item.assId}", assName = item.assName
                )
                itemToShow.appInfo = i
                // itemToShow.appInfo is the same object as i, so this changes proType from 67 to 7
                // on the app itself.
                if (item.reservationType == 0 && item.itemViewType == 34
                    && i?.proType == 67 ) {
                    itemToShow.appInfo?.proType = 7
                }
                // Only view types 34 and 51 keep their own type. Every other app row becomes type
                // 5; for example, an assembly of type 10 yields rows of type 5.
                itemToShow.itemViewType = if (item.itemViewType != 34 && item.itemViewType != 51)
                    5 else item.itemViewType
                data.add(itemToShow)

            } // for

            // One filter record is added per call, even when errorAppList is empty.
            if (filterAppList != null) {
                val errorModel = FilterAssInfoBean()
                errorModel.assId = item.assId.toString()
                errorModel.appList = errorAppList
                errorModel.errorCode = "10009"
                filterAppList.add(errorModel)
            }

        }
        // 为时间轴初始化数据设置类型
        if (item.itemViewType == 34 || item.itemViewType == 51) {
            CardStyleHelper.initTimeLineCardType(data)
        } else {
            if (isPullOrPageRefresh(getListDataType)) {
                sortByHome(data)//排序
            }
            initCardType(data, getListDataType = getListDataType)
        }
        return data
    }

    /**
     * Moves matching rows to the front, mutating data in place. For sort list [B, A] and data [A,
     * C, B], homeData becomes [B, A] and the result is [B, A, C]. Rows without a match keep their
     * relative order.
     */
    private fun sortByHome(data: ArrayList<AssemblyInfoBean>): ArrayList<AssemblyInfoBean> {
        GCLog.i(TAG, "sortByHome start ${data.size}")
        if (mHomeAppSortBeanList.isNullOrEmpty()) {
            return data
        }
        val homeData: MutableList<AssemblyInfoBean> = ArrayList()
        // One AppSortBean is reused and refilled for every comparison. The match relies on
        // AppSortBean equality over packageName and gameType.
        val temp = AppSortBean()
        for (item in this.mHomeAppSortBeanList ?: emptyList()) {
            data.removeIf {
                temp.packageName = it.appInfo?.packageName
                temp.gameType = it.appInfo?.gameType
                // All rows matching the same sort entry are moved, in their original order.
                // Because each row is removed once matched, a later entry cannot take it again.
                if (item == temp) {
                    homeData.add(it)
                    true
                } else {
                    false
                }
            }
        }
        GCLog.i(TAG, "sortByHome end ${data.size} -> homeData is ${homeData.size}")
        data.addAll(0, homeData)
        return data
    }

    /**
     * getPageAppList reads this repository flag, so set it before the first load.
     */
    fun isImitatePreview(isImitatePreview: Boolean) {
        mRepository.isImitatePreview = isImitatePreview
    }

    /**
     * Writes a generated channel parameter onto the rows of one non-standard page. existDataSize
     * is the number of rows already shown, which keeps positions continuous across pages.
     */
    fun setNonStdTrackingParameter(
        currentData: ArrayList<AssemblyInfoBean>,
        existDataSize: Int,
        reqId: String?
    ) {
        val intentOriginChannelInfo: String? = IntentUtils.safeGetStringExtra(
            intent,
            "key_origin_channel_info"
        )
        // 拉起跳转是否有传递渠道号
        if (!intentOriginChannelInfo.isNullOrEmpty()) {
            GCLog.d(
                TAG,
                "setNonStdTrackingParameter intentOriginChannelInfo has content"
            )
            return
        }
        val firstAssemblyItem = currentData.firstOrNull() ?: return

        // 找到非标板块
        when (firstAssemblyItem.itemViewType) {
            // Only these four view types of the first row are processed. Every row uses the first
            // row's assId and recognitionId.
            52, 23, 123, 22 -> {}
            else -> return
        }
        var syncPageId: String
        // 同个pageId可能进入多次，不能用pageId作为key来区分
        // 这里用 firstPageId + pageId 的组合来表示从哪个页面点进来的
        if (pageId == null || pageId == 0) {
            syncPageId = TrackingChannelHelper.getCurrentPageIdNo()
        } else {
            syncPageId = "$pageId"
            if (!firstPageId.isNullOrEmpty()) {
                syncPageId = "$firstPageId" + "_" + "$pageId"
            }
        }
        for ((index, item) in currentData.withIndex()) {
            val adItem = item.imageAssInfoBean
            val originChannelInfo = adItem?.adAppInfo
            val channelInfo = originChannelInfo?.channelInfo
            // With 20 rows already shown, the first new row gets position 20.
            val itemPosition = index + existDataSize
            val genNonStdTrackingParameter: String? =
                TrackingChannelHelper.generateNonStdTrackingParameter(
                    appInfo = originChannelInfo, reuseOriginChannelInfo = channelInfo,
                    pageId = syncPageId,
                    assId = firstAssemblyItem.assId, reqId = reqId, itemPos = itemPosition,
                    localAssId = firstAssemblyItem.recognitionId
                )
            // Without an ad app, the value is stored on the image bean. If that bean is also null,
            // the row is skipped.
            if (originChannelInfo == null) {
                adItem?.itemOriginChannelInfo = genNonStdTrackingParameter
            } else {
                adItem?.adAppInfo?.originChannelInfo = genNonStdTrackingParameter
            }
        }
    }
}

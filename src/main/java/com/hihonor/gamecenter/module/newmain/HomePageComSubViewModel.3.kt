package com.hihonor.gamecenter.module.newmain

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Target
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.AssAppNumSupplementHelper
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Turns page-assembly responses into display lists: it filters cards and apps, fills tracking
 * fields, and posts the result to one of three LiveData streams. It keeps dedup state between
 * load-more calls.
 */
open class HomePageComSubViewModel : BaseBuViewModel<BaseAssemblyRepository>() {

    private var needLoadCache = false // 冷启动是否需要加载缓存
    private var intent: Intent? = null
    private var isRankingPage = false // 是否为榜单页面
    private var mHasPlayedQuickGame = false

    private val pageAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    private val pageRankAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    private val updateMallAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    private var lastReqId = ""

    /**
     * Dedup state that carries across successive dealData calls. It is cleared only on pull or
     * page refresh, so load-more pages are checked against items already kept.
     */
    private val mSingleLineItemMap = ConcurrentHashMap<String, Int>()

    private val dealDataMutex = Mutex()

    companion object

    /**
     * Filters and annotates one response on a clone. Calls run one at a time under dealDataMutex.
     * An exception is logged and reported, and nothing is posted for that call.
     */
    private suspend fun dealData(resp: PageAssemblyListResp, pageId: Int?, updateMallAss: Boolean) {
        val startTime = System.currentTimeMillis()
        GCLog.i(
            "START_UP_PROCESS",
            "CommonSubViewModel dealData success pageId is: $pageId, updateMallAss:$updateMallAss"
        )

        // Serializes calls so mSingleLineItemMap, lastReqId and the posted order cannot interleave
        // between overlapping responses. The early return below still releases the lock.
        dealDataMutex.withLock {
            runCatching {
                val cloneResp = resp.clone()
                adDataCloudResponseReport(cloneResp)

                val assFilterList = arrayListOf<FilterAssInfoBean>()
                // Taken before any filter below runs, so it reflects the list as received.
                cloneResp.lastAssSize = getLastAssSize(cloneResp)
                MainAssemblyHelper.filterCommunityAssList(cloneResp)
                MainAssemblyHelper.filterReverseAssList(cloneResp)
                PictureInfoHelper.filterPictureInfoList(cloneResp)
                setImmersiveBannerData(cloneResp)

                // Reset must come before filterVerticalList. Otherwise a refreshed page would be
                // deduplicated against the previous page's items.
                val isPullOrRefreshType = isPullOrPageRefresh(cloneResp.getListDataType)
                if (isPullOrRefreshType) {
                    mSingleLineItemMap.clear()
                    lastReqId = ""
                }
                NodeDataHelper.filterVerticalList(cloneResp, mSingleLineItemMap, lastReqId, assFilterList)
                //满足指定应有数量要求，进行补充
                AssAppNumSupplementHelper.filterDefaultAssList(cloneResp, assFilterList)
                val assList = cloneResp.assList
                // An empty list is still posted so observers get a response. It always goes to
                // pageAssListLiveData, even when updateMallAss is set, and it skips caching.
                if (assList.isNullOrEmpty()) {
                    GCLog.e("CommonSubViewModel", "dealData resp.assList isNullOrEmpty so return!")
                    pageAssListLiveData.postValue(cloneResp)
                    return
                }

                val pageIdNo = getPageIdNo(pageId)
                // counter numbers consecutive beans that share an assId and restarts at 0 when the
                // assId changes. For assIds 5, 5, 7 it gives 0, 1, 0. Starting at -1 makes the
                // first bean 0 even if its assId is -1.
                var maxAssId = -1
                var counter = -1
                val iterator = assList.iterator()
                while (iterator.hasNext()) {
                    val bean = iterator.next()
                    setCurrentTime(bean?.flashSaleScheduleList)
                    bean?.pageId = pageId ?: 0

                    val installShow = bean?.isInstallShow == true
                    //判断是否为快游戏场景
                    if (AssemblyItemTypes.getItemType(
                            bean?.type ?: 0,
                            bean?.style ?: 0
                        ) == 140){
                        // Type 140 is the quick-game card. A missing num falls back to 100.
                        mHasPlayedQuickGame = true
                        //快游戏 列表最大显示个数
                        QuickGameHelper.getInstance().mMaxNum = bean?.num ?: 100
                        //设置正在玩的快游戏
                        QuickGameHelper.getInstance().mHasPlayedQuickGame = true
                        //保存正在玩的快游戏列表
                        QuickGameHelper.getInstance().savePlayedQuickAssId(bean?.assId)
                    }

                    val appListBean = bean?.appInfo
                    if (bean != null && appListBean != null) {
                        // A filtered single-app bean survives only on a ranking page whose
                        // response has showFilter == 1. Otherwise it is removed with code 10009.
                        // Either way, continue skips every step below for this bean.
                        if (isFilterItem(appListBean, installShow)) {
                            if (isRankingPage && cloneResp.showFilter == 1) {
                                syncItemAppInfo(appListBean, pageIdNo, bean.assId,
                                    algoTraceId = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                    intent = intent, requestId = cloneResp.reqId, recognitionId = bean.recognitionId)
                                appListBean.appNodeInfo?.let { NodeDataHelper.transAppNode(it, appListBean) }
                                AdTrackManager.reportAdTrackExposurePre(appListBean, bean.assId.toString(), bean.assName)
                                counter = if (maxAssId == bean.assId) counter + 1 else 0
                                maxAssId = bean.assId
                                recordNeedDeduplication(bean, appListBean, counter)
                            } else {
                                AdTrackManager.reportAdTrackExposureError(appListBean, "10009")

                                iterator.remove()
                            }
                            continue
                        }
                        syncItemAppInfo(appListBean, pageIdNo, bean.assId,
                            algoTraceId = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                            intent = intent, requestId = cloneResp.reqId, recognitionId = bean.recognitionId)
                        appListBean.appNodeInfo?.let { NodeDataHelper.transAppNode(it, appListBean) }
                        AdTrackManager.reportAdTrackExposurePre(appListBean, bean.assId.toString(), bean.assName)
                        counter = if (maxAssId == bean.assId) counter + 1 else 0

                        maxAssId = bean.assId
                        recordNeedDeduplication(bean, appListBean, counter)
                    } else {
                        val adAppInfo = bean?.imageAssInfoBean?.adAppInfo
                        // Reached by beans without appInfo. Without an ad app, a bean is dropped
                        // only if it has no apps, images, benefits or ranks, is not in reserve
                        // time, and its type is not 81, 55, 96, 1001 or 108. A null bean counts as
                        // type 0 and is dropped unless that type is exempt.
                        if (bean == null || adAppInfo == null) {
                            // 没有任何可展示内容且不属于特殊卡片时剔除
                            if (bean?.appList.isNullOrEmpty()) {
                                val itemType = AssemblyItemTypes.getItemType(bean?.type ?: 0, bean?.style ?: 0)
                                if (bean?.imgList.isNullOrEmpty() && bean?.benefitBriefList.isNullOrEmpty() &&
                                    bean?.allRankList.isNullOrEmpty() && itemType != 81 && !isReserveTime(bean) &&
                                    itemType != 55 && itemType != 96 && itemType != 1001 && itemType != 108
                                ) {
                                    iterator.remove()
                                    continue
                                }
                            }
                        } else {
                            if (isFilterItem(adAppInfo, installShow)) {
                                AdTrackManager.reportAdTrackExposureError(adAppInfo, "10009")
                                iterator.remove()
                                continue
                            }
                            syncItemAppInfo(adAppInfo, pageIdNo, bean.assId,
                                algoTraceId = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                intent = intent, requestId = cloneResp.reqId, recognitionId = bean.recognitionId)
                            AdTrackManager.reportAdTrackExposurePre(adAppInfo, bean.assId.toString(), bean.assName)
                            counter = if (maxAssId == bean.assId) counter + 1 else 0
                            maxAssId = bean.assId
                            recordNeedDeduplication(bean, adAppInfo, counter)
                        }
                    }

                    // 若个数少于三个 剔除
                    val appList = bean?.appList
                    val size = appList?.size ?: 0
                    // Type 37 needs at least three apps, counted before the per-app filter below.
                    // A short card is reported as 1002/40003 and removed.
                    if (size < 3) {
                        val itemType = AssemblyItemTypes.getItemType(bean?.type, bean?.style)
                        if (itemType == 37) {
                            AdTrackManager.exposureListFail(
                                appList,
                                "1002", // 组件故障状态
                                "40003", // 二级原因
                                bean?.assId.toString(),
                                bean?.assName
                            )
                            iterator.remove()
                            continue
                        }
                    }

                    // appPosition counts only kept apps, so positions stay contiguous. For A, B
                    // (filtered), C, A gets 0 and C gets 1. Null entries are skipped but left in
                    // the list.
                    val appIterator = bean?.appList?.iterator()
                    var appPosition = 0
                    val filterAppList = ArrayList<AppInfoBean>()
                    if (bean != null && appIterator != null) {
                        while (appIterator.hasNext()) {
                            val app = appIterator.next() ?: continue
                            if (isFilterItem(app, installShow, bean)) {
                                appIterator.remove()
                                filterAppList.add(app)
                                app.trackId = cloneResp.reqId
                                AdTrackManager.reportAdTrackExposureError(app, "10009")
                                continue
                            }
                            syncItemAppInfo(app, pageIdNo, bean.assId, appPosition,
                                TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                intent, cloneResp.reqId, bean.recognitionId)
                            AdTrackManager.reportAdTrackExposurePre(app, bean.assId.toString(), bean.assName)
                            recordNeedDeduplication(bean, app, appIndex = appPosition)
                            appPosition++
                            // 开服时间转换
                            processOnlineDesc(bean.reservationType, app)
                        }
                    }
                    // Added for every bean that reaches here, even when nothing was filtered. For
                    // a null bean the assId string becomes "null".
                    val filterAssInfo = FilterAssInfoBean()
                    filterAssInfo.assId = bean?.assId.toString()
                    filterAssInfo.appList = filterAppList
                    filterAssInfo.errorCode = "10009"
                    assFilterList.add(filterAssInfo)

                    // 广告位处理
                    val imgIterator = bean?.imgList?.iterator()
                    // Positions restart for each list (images, benefits, ranks).
                    appPosition = 0
                    if (bean != null && imgIterator != null) {
                        while (imgIterator.hasNext()) {
                            val img = imgIterator.next()
                            if (img != null) {
                                val adAppInfo = img.adAppInfo
                                if (adAppInfo != null) {
                                    if (isFilterItem(adAppInfo, installShow, bean)) {
                                        AdTrackManager.reportAdTrackExposureError(adAppInfo, "10009")
                                        imgIterator.remove()
                                    } else {
                                        adAppInfo.materialEventTracking = img.materialEventTracking
                                        adAppInfo.immer_switch = bean.assImmerSwitch
                                        syncItemAppInfo(adAppInfo, pageIdNo, bean.assId,
                                            algoTraceId = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                            intent = intent, requestId = cloneResp.reqId, recognitionId = bean.recognitionId)
                                        AdTrackManager.reportAdTrackExposurePre(adAppInfo, bean.assId.toString(), bean.assName)
                                        recordNeedDeduplication(bean, adAppInfo, appIndex = appPosition)
                                        appPosition++
                                    }
                                    // Runs for filtered ads too, after they were removed from
                                    // imgList.
                                    adAppInfo.appNodeInfo?.let { NodeDataHelper.transAppNode(it, adAppInfo) }
                                }
                            }
                            val itemType = AssemblyItemTypes.getItemType(bean.type, bean.style)
                            // For type 131, each image must still hold at least six apps after its
                            // first app is checked. Otherwise the whole card is reported as
                            // 1002/40002 and removed.
                            if (itemType == 131) {
                                // 只校验第一个应用
                                img?.appList?.iterator()?.let { imgAppIterator ->
                                    val firstApp = imgAppIterator.next()
                                    if (isFilterItem(firstApp, installShow, bean)) {
                                        AdTrackManager.reportAdTrackExposureError(firstApp, "10009")
                                        imgAppIterator.remove()
                                    }
                                }
                                val imgAppList = img?.appList
                                if (imgAppList != null && imgAppList.size >= 6) {
                                    AdTrackManager.exposurePrepList(imgAppList, bean.assId.toString(), bean.assName)
                                } else {
                                    AdTrackManager.exposureListFail(
                                        img?.appList,
                                        "1002",
                                        "40002",
                                        bean.assId.toString(),
                                        bean.assName
                                    )
                                    iterator.remove()
                                }
                            }
                        }
                    }

                    // 福利原始数据打点
                    val benefitIterator = bean?.benefitBriefList?.iterator()
                    appPosition = 0
                    if (bean != null && benefitIterator != null) {
                        while (benefitIterator.hasNext()) {
                            // A null benefit, or one without appInfo, is skipped and stays in the
                            // list.
                            val appInfo = benefitIterator.next()?.appInfo ?: continue
                            if (isFilterItem(appInfo, installShow)) {
                                AdTrackManager.reportAdTrackExposureError(appInfo, "10009")
                                benefitIterator.remove()
                                continue
                            }
                            syncItemAppInfo(appInfo, pageIdNo, bean.assId, appPosition,
                                TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                intent, cloneResp.reqId, bean.recognitionId)
                            recordNeedDeduplication(bean, appInfo, appIndex = appPosition)
                            appPosition++
                            AdTrackManager.reportAdTrackExposurePre(appInfo, bean.assId.toString(), bean.assName)
                        }
                    }

                    val itemType = AssemblyItemTypes.getItemType(bean?.type, bean?.style)
                    // A type-96 card is dropped when its first schedule has no products. Kept
                    // cards take first_page_id, replacing the pageId set earlier.
                    if (itemType == 96) {
                        val schedule = bean?.flashSaleScheduleList?.getOrNull(0)
                        if (schedule?.products.isNullOrEmpty()) {
                            iterator.remove()
                            continue
                        }
                        bean?.pageId = ReportArgsHelper.first_page_id
                    }
                    // A type-108 card that should not show is not removed. Its type becomes -1 and
                    // it stays in the list. When shown, its appInfo is taken from downloadBenefit
                    // and reported at position 0.
                    if (itemType == 108) {
                        if (!isShowIceBreakerCard(bean?.downloadBenefit?.appInfo)) {
                            bean?.type = -1
                            AdTrackManager.reportAdTrackExposureError(bean?.downloadBenefit?.appInfo, "10009")
                        } else if (bean != null) {
                            bean.appInfo = bean.downloadBenefit?.appInfo
                            syncItemAppInfo(bean.appInfo, pageIdNo, bean.assId, 0,
                                TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                intent, cloneResp.reqId, bean.recognitionId)
                            AdTrackManager.reportAdTrackExposurePre(bean.appInfo, bean.assId.toString(), bean.assName)
                            recordNeedDeduplication(bean, bean.appInfo, 0)
                        }
                    }

                    // 所有榜单卡片数据处理
                    val rankIterator = bean?.allRankList?.iterator()
                    appPosition = 0
                    if (bean != null && rankIterator != null) {
                        while (rankIterator.hasNext()) {
                            val rank = rankIterator.next()
                            if (rank != null) {
                                // Ranks with no apps are removed. Only non-empty ranks get
                                // tracking and a mask color.
                                if (rank.appList.isEmpty()) {
                                    rankIterator.remove()
                                } else {
                                    for (apps in rank.appList) {
                                        syncItemAppInfo(apps, pageIdNo, bean.assId,
                                            algoTraceId = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                            intent = intent, requestId = cloneResp.reqId, recognitionId = bean.recognitionId)
                                        recordNeedDeduplication(bean, apps, appIndex = appPosition)
                                        appPosition++
                                        AdTrackManager.reportAdTrackExposurePre(apps, bean.assId.toString(), bean.assName)
                                    }
                                    // The palette color is derived only when a big head image is
                                    // shown and no background color was sent.
                                    if (rank.isShowBigHeadPicture && rank.detailBgColor.isNullOrEmpty()) {
                                        rank.detailHeadImgUrl?.let {
                                            rank.localMaskColor = PaletteForHeaderImageHelper.getColorByPalette(
                                                it,
                                                Target.DARK_MUTED
                                            )
                                        }
                                    }
                                }
                            }
                            // Checked on the last iteration, after empty ranks were removed. Fewer
                            // than two remaining ranks drops the whole card as 1002/40004.
                            // allRankList is non-null here because rankIterator came from it.
                            if (!rankIterator.hasNext()) {
                                val allRankList = bean.allRankList!!
                                if (allRankList.size < 2) {
                                    AdTrackManager.exposureListFail(
                                        allRankList.getOrNull(0)?.appList,
                                        "1002",
                                        "40004",
                                        bean.assId.toString(),
                                        bean.assName
                                    )
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    setNonStdTrackingParameter(bean, itemType, pageIdNo, resp.reqId)
                }

                initCardType(cloneResp.assList, dataType = cloneResp.getListDataType)
                // The cache is written at most once per ViewModel, and only for a pull or page
                // refresh. Saving runs on IO outside the lock, alongside transAssList and posting
                // of the same cloneResp.
                if (needLoadCache && isPullOrPageRefresh(cloneResp.getListDataType)) {
                    needLoadCache = false
                    viewModelScope.launch(Dispatchers.IO) {
                        saveCacheData(cloneResp)
                    }
                }
                transAssList(cloneResp, pageIdNo)

                adDataClientFilterReport(cloneResp, assFilterList)
                // Routing order: a mall update goes first, then a full-rank response on a ranking
                // page, then the default stream.
                if (updateMallAss) {
                    updateMallAssListLiveData.postValue(cloneResp)
                } else if(cloneResp.getAllRankPkgs == true && isRankingPage) {
                    pageRankAssListLiveData.postValue(cloneResp)
                } else {
                    pageAssListLiveData.postValue(cloneResp)
                }
                GCLog.i(
                    "START_UP_PROCESS",
                    "HomePageComSubViewModel dealData use time is: ${System.currentTimeMillis() - startTime}"
                )
            }.onFailure { e ->
                GCLog.e(
                    "START_UP_PROCESS",
                    "CommonSubViewModel dealData onFailure pageId is: $pageId $e"
                )
                // On failure no LiveData is updated, so observers keep their previous value.
                GCReportManager.reportMainDealDataParseException(pageId = pageId, exceptionMsg = e.toString())
            }
        }
    }
}

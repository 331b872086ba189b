/*
 * Loads, filters and reshapes the assembly list for one home page tab, then publishes the result
 * through LiveData. getPageAssList picks one of three request paths: continuing a single assembly
 * (getListAssPageList), an imitate preview (getAssInfoPage), or a normal page request
 * (getPageList). Server pages and preview results pass through dealData. dealData clones the
 * response, removes assemblies and apps that fail the install and visibility rules, attaches
 * tracking data through syncItemAppInfo, runs transAssList, and posts to one of three LiveData.
 * Cached pages take a lighter route, emitPageAssListCacheData to dealCacheData, which only
 * annotates and never removes entries. Both routes hold dealDataMutex, because they share
 * mSingleLineItemMap, lastReqId, lastItemOnlineTime and the paging fields.
 */
package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Target
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.appstartup.report.MainContentLoadDuration
import com.hihonor.gamecenter.appstartup.report.MainContentQueryDuration
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.request.AssemblyImitatePreviewReq
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.utils.NetworkExceptionHelper
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.AssAppNumSupplementHelper
import com.hihonor.gamecenter.bu_base.uitls.NewGameZoneHelper
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * Builds on BaseBuViewModel, which supplies mRepository, requestData, pageStateLiveData and the
 * reporting parameters used below. The fields here last for the view model's lifetime and are
 * shared by the network path and the cache path.
 */
open class HomePageComSubViewModel(application: Application) :
    BaseBuViewModel<BaseAssemblyRepository>(application) {
    companion object {
        private const val TAG = "HomePageComSubViewModel"

        // 冰点卡片
        private const val ICE_BREAKER_CARD: Int = 108
    }

    var dataIsCache = false
    /**
     * Forwarded to every syncItemAppInfo call and to NodeDataHelper.processReserveNode. It may
     * stay null; both branches of emitPageAssListCacheData then behave the same way.
     */
    var intent: Intent? = null
    /**
     * When true, a LOAD_MORE request in getPageAssList continues the current assembly instead of
     * fetching the next page. The flag is also forwarded to transGridSingleLineVScrollList, and
     * clearCacheDependAccountChange resets it to false.
     */
    var isContinueRequest = false
    /**
     * Queried each time an ad result report is built; a null lambda counts as not visible.
     */
    var isFragmentVisible: (() -> Boolean)? = null
    /**
     * Recomputed only by initImmersiveHScrollBanner on pull or page refresh, so a load-more keeps
     * the previous value.
     */
    var isImmersiveHScrollBanner = false
    var isImmersiveHead = false
    /**
     * On a ranking page, dealData keeps filtered main apps when the response has showFilter == 1.
     * It also routes responses with getAllRankPkgs == true to pageRankAssListLiveData.
     */
    var isRankingPage = false
    // 是否子 Tab
    var isSubTab: Boolean = false
    /**
     * Set to true by dealData when it meets item type 140; nothing in this class sets it back to
     * false.
     */
    var mHasPlayedQuickGame = false
    var mIsNewFramework = false
    /**
     * Auto-refresh results are reported in getPageList only while this is non-null, and the value
     * is sent as the refresh type.
     */
    var mRefreshType: Int? = null
    /**
     * Gates getPageAssListCache. dealData clears it on the first pull or page refresh that
     * succeeds, so the cache write happens once per true value.
     */
    var needLoadCache: Boolean = false
    var retryUpdateMallCount = 0
    // 第一次触发方式
    var subFragmentFirstLoadType: Int? = null
        set(value) {
            // Only the first non-null assignment sticks. For example, assigning null and then 2
            // and then 3 leaves 2.
            if (field == null) {
                field = value
            }
        }
    /**
     * Written by emitPageAssListCacheData when the cached content has been handed on, and read by
     * the draw callback for the timing report.
     */
    var subFragmentLoadEndTime = 0L
        set(value) {
            // A value of 0 or below is ignored, and once the field holds a positive value every
            // later write is dropped. Setting 1500 and then 1800 leaves 1500.
            if (field == 0L && value > 0) {
                field = value
            }
        }
    // 总耗时上报的各阶段时间，只记录第一次的有效值
    var subFragmentLoadStartTime = 0L
        set(value) {
            if (field == 0L && value > 0) {
                field = value
            }
        }
    /**
     * Read only by the draw callback in registerMainContentDrawCallback, together with the other
     * three timestamps.
     */
    var subFragmentRequestEndTime = 0L
        set(value) {
            if (field == 0L && value > 0) {
                field = value
            }
        }
    /**
     * getPageAssListCache sets this to the wall-clock time at which the cache read starts.
     */
    var subFragmentRequestStartTime = 0L
        set(value) {
            if (field == 0L && value > 0) {
                field = value
            }
        }
    /**
     * Passed unchanged to getAssemblyAppList on continued assembly loads.
     */
    var mLastAssHasAd: Boolean? = false
    /**
     * Page index for continuing one assembly. getListAssPageList asks for lastAssPageIndex + 1,
     * increments the index when the answer has apps and sets it to -1 when it is empty. Any
     * successful getPageList response also sets it to -1. Starting from 1, the requests are page
     * 2, then page 3, and so on.
     */
    var lastAssPageIndex: Int = 1
    /**
     * Assembly id for continued loads, also stamped onto every assembly that convertData builds.
     */
    var lastAssId = -1 //记录上一次请求的assId
    /**
     * Passed to NodeDataHelper.filterVerticalList. It is emptied on pull or page refresh and on an
     * account change.
     */
    var lastReqId = ""
    /**
     * Receives ordinary results. It also receives null when a pull or page refresh fails, and an
     * empty response with errorCode 0 when a preview load-more is asked for.
     */
    val pageAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    val pageRankAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    /**
     * Receives results for updatePageMallInfo, or null when that request fails or returns no
     * assemblies.
     */
    val updateMallAssListLiveData = MutableLiveData<PageAssemblyListResp>()
     val waitNotifyMallAssListLiveData = MutableLiveData<AssemblyInfoBean>()
    /**
     * The last online-time text that processOnlineDesc wrote. A new text is written only when it
     * differs from this one. It is reset on pull or page refresh.
     */
    private var lastItemOnlineTime = ""
    private var recommendStr = ""
    /**
     * Filled by NodeDataHelper.filterVerticalList during dealData. It is cleared on pull or page
     * refresh and by clearCacheDependAccountChange, which may run on a different thread from the
     * coroutines that process data.
     */
    val mSingleLineItemMap = ConcurrentHashMap<String, Int>()
    /**
     * When non-empty it is used unchanged as the page tag for tracking; otherwise getPageIdNo and
     * dealCacheData build "<first_page_id>_<pageId>".
     */
    var mChannelInfoPageIdNo: String = ""
    /**
     * Held by both dealData and dealCacheData, so a cached pass and a network pass never change
     * the shared filter state at the same time.
     */
    private val dealDataMutex = Mutex()
    /*预览引用场景*/
    private var imitateSceneType: Int = ImitateScene.HOME_PAGE_DETAIL.pageType

    /**
     * Reports the apps removed on the client after filtering, keyed by the response's reqId,
     * pageId and pageNum together with the current visibility.
     */
    private fun adDataClientFilterReport(resp: PageAssemblyListResp, assFilterList: List<FilterAssInfoBean>) {
        AdHaReportManage.adDataClientFilterReport(AdHaReportManage.getAdResultReportBean(resp.reqId,
            resp.pageId, ReportPageCode.First.code, isFragmentVisible?.invoke() ?: false, pageNum = resp.pageNum,
            assFilterList = assFilterList))
    }

    /**
     * dealData calls this on the fresh clone before any filter runs, so the report carries the
     * server's unfiltered assList.
     */
    private fun adDataCloudResponseReport(resp: PageAssemblyListResp) {
        AdHaReportManage.adDataCloudResponseReport(AdHaReportManage.getAdResultReportBean(resp.reqId, resp.pageId,
            ReportPageCode.First.code, isFragmentVisible?.invoke() ?: false, pageNum = resp.pageNum,
            assNetList = resp.assList))
    }

    /**
     * Wraps one continued-assembly response as a LOAD_MORE page. With innerStyle 1, every app goes
     * into a single grid assembly of type 25 and style 82. Otherwise each app becomes its own
     * assembly of type 50 and style 10, followed by one assembly per image that keeps the server's
     * type and style. For example, 3 apps and 2 images with innerStyle 0 give 5 assemblies.
     */
    internal fun convertData(resp: GetCMSAssemblyAppResp, pageId: Int?, innerStyle: Int = 1,
        reservationType: Int = 0): PageAssemblyListResp {
        val pageAssemblyListResp = PageAssemblyListResp().apply {
            getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE.type
        }
        val assList = arrayListOf<AssemblyInfoBean>()
        if (innerStyle == 1) { //预约GridView
            val assemblyInfoBean = AssemblyInfoBean().apply {
                type = 25
                style = 82
                itemViewType = AssemblyItemTypes.getItemType(type, style)
                // The !! throws NullPointerException when assemblyInfo or its appList is null, so
                // the grid branch needs a non-null app list.
                appList = resp.assemblyInfo?.appList!!
                assId = lastAssId
                this.innerStyle = innerStyle
                this.reservationType = reservationType
            }
            assList.add(assemblyInfoBean)
        } else {
            // Null app entries are skipped, so the number of assemblies equals the number of
            // non-null apps.
            resp.assemblyInfo?.appList?.forEach { appInfoBean ->
                if (appInfoBean == null) return@forEach
                val assemblyInfoBean = AssemblyInfoBean().apply {
                    algoRequestId = resp.assemblyInfo?.algoRequestId
                    algoSceneId = resp.assemblyInfo?.algoSceneId
                    algoTraceId = resp.assemblyInfo?.algoTraceId
                    algoId = resp.assemblyInfo?.algoId
                    install_show = resp.assemblyInfo?.install_show ?: 1
                    type = 50
                    style = 10
                    this.pageId = resp.assemblyInfo?.pageId ?: 0
                    num = resp.assemblyInfo?.num ?: 0
                    itemViewType = AssemblyItemTypes.getItemType(type, style)
                    appInfo = appInfoBean
                    // Every generated assembly carries lastAssId, so they are grouped under the
                    // same assembly id as the one being continued.
                    assId = lastAssId
                    showMoreButton = resp.assemblyInfo?.showMoreButton
                }
                assList.add(assemblyInfoBean)
            }
            resp.assemblyInfo?.imgList?.forEach { imageAssInfoBean ->
                if (imageAssInfoBean == null) return@forEach
                val assemblyInfoBean = AssemblyInfoBean().apply {
                    algoRequestId = resp.assemblyInfo?.algoRequestId
                    algoSceneId = resp.assemblyInfo?.algoSceneId
                    algoTraceId = resp.assemblyInfo?.algoTraceId
                    algoId = resp.assemblyInfo?.algoId
                    install_show = resp.assemblyInfo?.install_show ?: 1
                    // Image assemblies keep the server's type and style, unlike the fixed 50/10
                    // used for apps, so their view type follows the server.
                    type = resp.assemblyInfo?.type ?: 0
                    style = resp.assemblyInfo?.style ?: 0
                    itemViewType = AssemblyItemTypes.getItemType(type, style)
                    this.imageAssInfoBean = imageAssInfoBean
                    this.pageId = resp.assemblyInfo?.pageId ?: 0
                    num = resp.assemblyInfo?.num ?: 0
                    assId = lastAssId
                    autoPlay = resp.assemblyInfo?.autoPlay
                    autoPlayTime = resp.assemblyInfo?.autoPlayTime
                }
                assList.add(assemblyInfoBean)
            }
        }
        pageAssemblyListResp.assList = assList
        pageAssemblyListResp.install_show = resp.assemblyInfo?.install_show ?: 1
        pageAssemblyListResp.itemTotal = resp.itemTotal
        pageAssemblyListResp.pageTotal = resp.pageTotal
        pageAssemblyListResp.pageNum = resp.pageNum
        pageAssemblyListResp.pageSize = resp.pageSize
        // A null pageId becomes -1 here, while dealData and dealCacheData turn a null pageId into
        // 0 on each assembly.
        pageAssemblyListResp.pageId = pageId ?: -1
        pageAssemblyListResp.isAssPageData = true
        pageAssemblyListResp.trackId = resp.trackId
        return pageAssemblyListResp
    }

    /**
     * Annotates a cached page in place. Apps that pass isFilterItem get their tracking info
     * synced, but nothing is removed, unlike dealData. The method then inserts the immersive
     * banner and runs transAssList. An empty or null list returns before the banner is added.
     */
    private suspend fun dealCacheData(resp: PageAssemblyListResp, pageId: Int?) {
        dealDataMutex.withLock {
            if (resp.assList.isNullOrEmpty()) {
                return
            }
            var pageInfoPageIdNo = mChannelInfoPageIdNo
            // 为空时使用全局参数，若与本页参数不一致则以本页参数为准
            if (pageInfoPageIdNo.isEmpty()) {
                val fristPageParam = ReportArgsHelper.first_page_id.toString() + "_" + pageId
                val localFirstPageId = reportPageParamBean?.first_page_id + "_" + pageId
                GCLog.d(TAG,"tp_page_info local param :"+localFirstPageId+",global param ="+fristPageParam)
                pageInfoPageIdNo = fristPageParam
                if(reportPageParamBean?.first_page_id != null && fristPageParam!=localFirstPageId){
                     GCLog.e(TAG,"tp_page_error local param :"+localFirstPageId+",global param ="+fristPageParam)
                    pageInfoPageIdNo = localFirstPageId
                }
            }
            resp.assList?.forEach {
                setCurrentTime(it?.flashSaleScheduleList)
                it?.pageId = pageId ?: 0
                // Whether the assembly lets already installed apps stay on show; isFilterItem uses
                // it.
                val isAllowAd = it?.isInstallShow == true
                it?.appInfo?.let {app->
                    if (!isFilterItem(app,isAllowAd)) {
                        syncItemAppInfo(
                            app,pageInfoPageIdNo,it.assId,null,TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId,it.algoId,it.algoSceneId),intent,resp.reqId, it.recognitionId
                        )
                    }
                }
                // 位置计数只在同步过的应用上递增
                var index = 0
                //1.2 推广位资源应用信息
                it?.appList?.forEach { app ->
                    if(app!=null){
                        // Passing the assembly lets filterInstalledItem exempt horizontal scroll
                        // and loop types from the install filter; the single appInfo check above
                        // passes no assembly.
                        if (!isFilterItem(app,isAllowAd,it)) {
                            syncItemAppInfo(
                                app,
                                pageInfoPageIdNo,
                                it.assId,
                                index,
                                TrackingChannelHelper.algoTraceIdDiv(
                                    it.algoTraceId,
                                    it.algoId,
                                    it.algoSceneId
                                ),
                                intent,resp.reqId, it.recognitionId
                            )
                            index++
                        }
                    }
                }

                //1.3 同步广告应用信息
                it?.imgList?.forEach { img ->
                    img?.adAppInfo?.let {app->
                        if (!isFilterItem(app,isAllowAd,it)) {
                            syncItemAppInfo(
                                app, pageInfoPageIdNo, it.assId, null, TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId, it.algoId, it.algoSceneId),intent,resp.reqId, it.recognitionId
                            )
                        }
                    }
                }

                // Benefit entries are numbered from 0 again, counting only the apps that were
                // synced.
                index = 0
                it?.benefitBriefList?.forEach { app ->
                    app?.appInfo?.let { appInfo->
                        if (!isFilterItem(appInfo,isAllowAd)) {
                            syncItemAppInfo(
                                appInfo,
                                pageInfoPageIdNo,
                                it.assId,
                                index,
                                TrackingChannelHelper.algoTraceIdDiv(
                                    it.algoTraceId,
                                    it.algoId,
                                    it.algoSceneId
                                ),
                                intent,resp.reqId, it.recognitionId
                            )
                            index++
                        }
                    }
                }
                var itemType = AssemblyItemTypes.getItemType(it?.type,it?.style)
                //1.6 冰点卡片在请求接口时候是downloadBenefit，处理展示逻辑时候是appInfo
                if (itemType == ICE_BREAKER_CARD) {
                    // When the card should not show, its appInfo is left as it was here, whereas
                    // dealData sets the type to -1 in that case.
                    if (isShowIceBreakerCard(it?.downloadBenefit?.appInfo) && it != null) {
                        it.appInfo = it.downloadBenefit?.appInfo
                        syncItemAppInfo(
                            it.appInfo,
                            pageInfoPageIdNo,
                            it.assId,
                            0,
                            TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId,it.algoId,it.algoSceneId),
                            intent,resp.reqId,it.recognitionId
                        )
                    }
                }
                index = 0
                //1.7 同步排行榜应用信息
                it?.allRankList?.forEach { rank ->
                    rank?.appList?.forEach { app->
                        syncItemAppInfo(
                            app, pageInfoPageIdNo, it.assId, null, TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId, it.algoId, it.algoSceneId),intent,resp.reqId, it.recognitionId
                        )
                        index++
                    }
                }
                //此处非标填充
                setNonStdTrackingParameter(it,itemType,pageInfoPageIdNo,resp.reqId)
            }

            // The banner is inserted after the loop, so its app is not synced in this pass.
            // transAssList then sees the list with the banner already in place.
            setImmersiveBannerData(resp)
            transAssList(resp,pageInfoPageIdNo)
        }
    }

    /**
     * The main pipeline for server pages. It works on a clone, so the caller's response keeps its
     * list. Any exception inside runCatching is logged and reported as a parse exception, and in
     * that case nothing is posted. When updateMallAss is true, the result goes to
     * updateMallAssListLiveData instead of the page LiveData.
     */
    internal suspend fun dealData(resp: PageAssemblyListResp, pageId: Int?, updateMallAss: Boolean = false) {
        val startTime = System.currentTimeMillis()
        GCLog.i(
            "START_UP_PROCESS",
            "CommonSubViewModel dealData success pageId is: $pageId, updateMallAss:$updateMallAss"
        )

        dealDataMutex.withLock {
            runCatching {
                val cloneResp = resp.clone()
                adDataCloudResponseReport(cloneResp)

                val assFilterList = arrayListOf<FilterAssInfoBean>()
                // Measured before any filter, so it counts the trailing items of the last assembly
                // as the server sent them.
                cloneResp.lastAssSize = getLastAssSize(cloneResp)
                // The filters run in a fixed order: community, reverse, picture info, then the
                // banner insertion. The later vertical-list and supplement steps see the list
                // these have already shortened.
                MainAssemblyHelper.filterCommunityAssList(cloneResp)
                MainAssemblyHelper.filterReverseAssList(cloneResp)
                PictureInfoHelper.filterPictureInfoList(cloneResp)
                setImmersiveBannerData(cloneResp)

                val isPullOrRefreshType = isPullOrPageRefresh(cloneResp.getListDataType)
                // A pull or page refresh starts a new page, so the dedup map and the last request
                // id are dropped before filterVerticalList uses them, and the online-time memory
                // is dropped before processOnlineDesc.
                if (isPullOrRefreshType) {
                    mSingleLineItemMap.clear()
                    lastReqId = ""
                    lastItemOnlineTime = ""
                }
                NodeDataHelper.filterVerticalList(cloneResp, mSingleLineItemMap, lastReqId, assFilterList)
                //满足指定应有数量要求，进行补充
                AssAppNumSupplementHelper.filterDefaultAssList(cloneResp, assFilterList)
                val assList = cloneResp.assList
                // When filtering leaves nothing, the empty clone is still posted. The ad filter
                // report and transAssList are skipped in that case.
                if (assList.isNullOrEmpty()) {
                    GCLog.e("CommonSubViewModel", "dealData resp.assList isNullOrEmpty so return!")
                    pageAssListLiveData.postValue(cloneResp)
                    return
                }

                val pageIdNo = getPageIdNo(pageId)
                // counter numbers consecutive assemblies that share an assId. For assIds 7, 7, 9
                // the counters are 0, 1, 0, and recordNeedDeduplication receives them as
                // positions.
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
                        // Item type 140 also sets QuickGameHelper's maximum list size to the
                        // assembly's num, or 100 when num is null, and saves the assembly id as
                        // played.
                        mHasPlayedQuickGame = true
                        //快游戏 列表最大显示个数
                        QuickGameHelper.instance.mMaxNum = bean?.num ?: 100
                        //设置正在玩的快游戏
                        QuickGameHelper.instance.mHasPlayedQuickGame = true
                        //保存正在玩的快游戏列表
                        QuickGameHelper.instance.savePlayedQuickAssId(bean?.assId)
                    }

                    val appListBean = bean?.appInfo
                    if (bean != null && appListBean != null) {
                        // A filtered main app is kept only on a ranking page whose response has
                        // showFilter == 1. In every other case it is reported with code 10009 and
                        // the whole assembly is removed. Either way, continue skips the per-list
                        // checks below for this assembly.
                        if (isFilterItem(appListBean, installShow)) {
                            if (isRankingPage && cloneResp.showFilter == 1) {
                                syncItemAppInfo(appListBean, pageIdNo, bean.assId,
                                    attachInfo = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                    intent = intent, reqId = cloneResp.reqId, localAssId = bean.recognitionId)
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
                            attachInfo = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                            intent = intent, reqId = cloneResp.reqId, localAssId = bean.recognitionId)
                        appListBean.appNodeInfo?.let { NodeDataHelper.transAppNode(it, appListBean) }
                        AdTrackManager.reportAdTrackExposurePre(appListBean, bean.assId.toString(), bean.assName)
                        // Resets to 0 when the assId changes and otherwise counts up, as in the
                        // example above.
                        counter = if (maxAssId == bean.assId) counter + 1 else 0

                        maxAssId = bean.assId
                        recordNeedDeduplication(bean, appListBean, counter)
                    } else {
                        // This branch handles assemblies without a main app, looking at the image
                        // bean's ad app instead.
                        val adAppInfo = bean?.imageAssInfoBean?.adAppInfo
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
                            // A filtered image-bean ad app removes the whole assembly, not just
                            // the app.
                            if (isFilterItem(adAppInfo, installShow)) {
                                AdTrackManager.reportAdTrackExposureError(adAppInfo, "10009")
                                iterator.remove()
                                continue
                            }
                            syncItemAppInfo(adAppInfo, pageIdNo, bean.assId,
                                attachInfo = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                intent = intent, reqId = cloneResp.reqId, localAssId = bean.recognitionId)
                            AdTrackManager.reportAdTrackExposurePre(adAppInfo, bean.assId.toString(), bean.assName)
                            counter = if (maxAssId == bean.assId) counter + 1 else 0
                            maxAssId = bean.assId
                            recordNeedDeduplication(bean, adAppInfo, counter)
                        }
                    }

                    // 若个数少于三个 剔除
                    val appList = bean?.appList
                    val size = appList?.size ?: 0
                    // Only item type 37 has this minimum. With 2 apps, including a null list
                    // counted as 0, the assembly is reported as a list failure and removed.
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

                    // Filtered apps are removed from the list and collected, and they take the
                    // response reqId as trackId. Kept apps get consecutive positions. For apps A
                    // (filtered), B and C, B gets position 0 and C gets position 1.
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
                            recordNeedDeduplication(bean, app, childPos = appPosition)
                            appPosition++
                            // 开服时间转换
                            processOnlineDesc(bean.reservationType, app)
                        }
                    }
                    // A FilterAssInfoBean is added for every assembly that gets this far, even
                    // when filterAppList is empty, and the assId is turned into a string such as
                    // "null" when bean is null.
                    val filterAssInfo = FilterAssInfoBean()
                    filterAssInfo.assId = bean?.assId.toString()
                    filterAssInfo.appList = filterAppList
                    filterAssInfo.errorCode = "10009"
                    assFilterList.add(filterAssInfo)

                    // 广告位处理
                    val imgIterator = bean?.imgList?.iterator()
                    appPosition = 0
                    if (bean != null && imgIterator != null) {
                        while (imgIterator.hasNext()) {
                            val img = imgIterator.next()
                            if (img != null) {
                                val adAppInfo = img.adAppInfo
                                if (adAppInfo != null) {
                                    // Kept image ads inherit the image's materialEventTracking and
                                    // the assembly's immersive switch before syncing. Filtered
                                    // ones are reported and removed from imgList.
                                    if (isFilterItem(adAppInfo, installShow, bean)) {
                                        AdTrackManager.reportAdTrackExposureError(adAppInfo, "10009")
                                        imgIterator.remove()
                                    } else {
                                        adAppInfo.materialEventTracking = img.materialEventTracking
                                        adAppInfo.immer_switch = bean.assImmerSwitch
                                        syncItemAppInfo(adAppInfo, pageIdNo, bean.assId,
                                            attachInfo = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                            intent = intent, reqId = cloneResp.reqId, localAssId = bean.recognitionId)
                                        AdTrackManager.reportAdTrackExposurePre(adAppInfo, bean.assId.toString(), bean.assName)
                                        recordNeedDeduplication(bean, adAppInfo, childPos = appPosition)
                                        appPosition++
                                    }
                                    // The node transform runs for every non-null ad app, including
                                    // one that was just removed from the list.
                                    adAppInfo.appNodeInfo?.let { NodeDataHelper.transAppNode(it, adAppInfo) }
                                }
                            }
                            val itemType = AssemblyItemTypes.getItemType(bean.type, bean.style)
                            // For item type 131 only the first app of each image is checked
                            // against the filter. If an image then has fewer than 6 apps, or a
                            // null list, the whole assembly is reported as a list failure,
                            // removed, and the image loop ends. For example, 6 apps with the first
                            // one filtered leaves 5, and the assembly is dropped.
                            if (itemType == 131) {
                                // 只校验第一个应用
                                img?.appList?.iterator()?.takeIf { it.hasNext() }?.let { imgAppIterator ->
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
                                    break
                                }
                            }
                        }
                    }

                    // 福利原始数据打点
                    val benefitIterator = bean?.benefitBriefList?.iterator()
                    appPosition = 0
                    if (bean != null && benefitIterator != null) {
                        while (benefitIterator.hasNext()) {
                            // Entries whose appInfo is null are skipped without being removed.
                            // Filtered benefit apps are removed from benefitBriefList.
                            val appInfo = benefitIterator.next()?.appInfo ?: continue
                            if (isFilterItem(appInfo, installShow)) {
                                AdTrackManager.reportAdTrackExposureError(appInfo, "10009")
                                benefitIterator.remove()
                                continue
                            }
                            syncItemAppInfo(appInfo, pageIdNo, bean.assId, appPosition,
                                TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                intent, cloneResp.reqId, bean.recognitionId)
                            recordNeedDeduplication(bean, appInfo, childPos = appPosition)
                            appPosition++
                            AdTrackManager.reportAdTrackExposurePre(appInfo, bean.assId.toString(), bean.assName)
                        }
                    }

                    val itemType = AssemblyItemTypes.getItemType(bean?.type, bean?.style)
                    // Item type 96 is dropped when its first flash-sale schedule has no products.
                    // A kept one takes the global first_page_id as its pageId in place of the
                    // tab's id.
                    if (itemType == 96) {
                        val schedule = bean?.flashSaleScheduleList?.getOrNull(0)
                        if (schedule?.products.isNullOrEmpty()) {
                            iterator.remove()
                            continue
                        }
                        bean?.pageId = ReportArgsHelper.first_page_id
                    }
                    if (itemType == 108) {
                        // When the card should not show, the assembly stays in the list with type
                        // -1. When it should show, the downloadBenefit app becomes appInfo and is
                        // synced at position 0.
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
                                // Empty ranks are removed. For a rank with a big header picture
                                // and no detail background colour, a dark-muted palette colour is
                                // taken from the header image as the mask.
                                if (rank.appList.isEmpty()) {
                                    rankIterator.remove()
                                } else {
                                    for (apps in rank.appList) {
                                        syncItemAppInfo(apps, pageIdNo, bean.assId,
                                            attachInfo = TrackingChannelHelper.algoTraceIdDiv(bean.algoTraceId, bean.algoId, bean.algoSceneId),
                                            intent = intent, reqId = cloneResp.reqId, localAssId = bean.recognitionId)
                                        recordNeedDeduplication(bean, apps, childPos = appPosition)
                                        appPosition++
                                        AdTrackManager.reportAdTrackExposurePre(apps, bean.assId.toString(), bean.assName)
                                    }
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
                            // After the last rank, fewer than 2 remaining ranks drops the
                            // assembly. For example, 3 ranks with 2 of them empty leave 1, so the
                            // assembly is removed.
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

                initCardType(cloneResp.assList, getListDataType = cloneResp.getListDataType)
                // The cache is written only on a pull or page refresh while needLoadCache is set.
                // The write is launched on IO and not awaited, so it runs alongside the rest of
                // this method.
                if (needLoadCache && isPullOrPageRefresh(cloneResp.getListDataType)) {
                    needLoadCache = false
                    viewModelScope.launch(Dispatchers.IO) {
                        dealDataCache(cloneResp)
                    }
                }
                // transAssList runs before the post, so observers receive the reshaped list.
                transAssList(cloneResp, pageIdNo)

                adDataClientFilterReport(cloneResp, assFilterList)
                // Mall updates take precedence. A ranking page whose response asked for all rank
                // packages goes to the rank LiveData, and everything else goes to
                // pageAssListLiveData.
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
                GCReportManager.reportMainDealDataParseException(pageId = pageId, exceptionMsg = e.toString())
            }
        }
    }

    /**
     * When the network is down, fixed codes are used. Otherwise the parsed code is used, or the
     * query-fail code if it is empty. The message falls back from the parsed message to the
     * throwable message to the default text. For example, an empty code with a null message and a
     * null throwable message gives the default code and the default message.
     */
    private fun dealRequestMainContentError(throwable: Throwable) {
        val errorCode: String
        val errorMessage: String
        if (!NetworkHelper.isNetAvailable()) {
            errorCode = AppStartupEnum.ErrorCode.CODE_NETWORK_NOT_AVAILABLE.code
            errorMessage = AppStartupEnum.ErrorMessage.MSG_NETWORK_NOT_AVAILABLE.message
        } else {
            val errorBean = NetworkExceptionHelper.parseThrowable(throwable)
            errorCode = errorBean.code.ifEmpty { AppStartupEnum.ErrorCode.CODE_CONTENT_NET_QUERY_FAIL.code }
            errorMessage =
                errorBean.msg ?: throwable.message.orEmpty().ifEmpty { AppStartupEnum.ErrorMessage.MSG_CONTENT_NET_QUERY_FAIL.message }
        }
        GCLog.e(
            "START_UP_PROCESS",
            "CommonSubViewModel getPageList() error, dealRequestMainContentError() errorCode is: $errorCode, errorMessage is: $errorMessage"
        )
        LoadHomePageInfoReportHelper.onQueryMainContentFailFromNetwork(errorCode, errorMessage)
        val mainContentQueryDuration = MainContentQueryDuration().apply {
            this.errorCode = errorCode
            this.errorMsg = errorMessage
            // The failure is recorded as a network query so the startup report can tell it apart
            // from a cache read.
            dataSourceType = AppStartupEnum.LoadType.NETWORK.type.toString()
        }
        AppStartupRepository.getInstance().sendMainContentQueryDuration(mainContentQueryDuration)
    }

    /**
     * Marks the page as CONTENT and the load as successful before the cached data is processed.
     * dealCacheData and the post then run on a Default coroutine, so observers get the list after
     * the state change.
     */
    internal fun emitPageAssListCacheData(
        contentData: PageAssemblyListResp,
        dataType: BaseDataViewModel.GetListDataType,
        pageId: Int?,
    ) {
        LoadHomePageInfoReportHelper.onFinishQueryMainContentFromCache()
        val start = System.currentTimeMillis()
        // The first call sets the load start time; later calls leave it unchanged because of the
        // setter.
        subFragmentLoadStartTime = start
        pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
        contentData.getListDataType = dataType.type
        loadListDataSuccess(dataType)
        // The flag is set on the response object itself, not per assembly as getMarkAsCacheData
        // does.
        contentData.isCache = true
        GCLog.i("START_UP_PROCESS", "$TAG emitPageAssListCacheData() load PageAssListCache content finish.")

        if (this.intent != null) {
            viewModelScope.launch(Dispatchers.Default) {
                dealCacheData(contentData, pageId)
                pageAssListLiveData.postValue(contentData)
            }
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                this@HomePageComSubViewModel.dealCacheData(contentData, pageId)
                this@HomePageComSubViewModel.pageAssListLiveData.postValue(contentData)
            }
        }
        val mainContentLoadDuration = MainContentLoadDuration().apply {
            // The duration covers only the synchronous part of this method, not dealCacheData. For
            // example, a start of 1000 and an end of 1003 give 3, and 1003 becomes
            // subFragmentLoadEndTime if none was stored yet.
            this.duration = System.currentTimeMillis().also {
                subFragmentLoadEndTime = it
            } - start
        }
        AppStartupRepository.getInstance().sendMainContentLoadDuration(mainContentLoadDuration)
    }

    /**
     * Returns true for unlimited-loop pictures, horizontal new-game zones and the two
     * supplement-driven horizontal scroll types. isFilterItem then never drops apps of such an
     * assembly. A null assembly returns false.
     */
    private fun filterInstalledItem(assemblyInfoBean: AssemblyInfoBean?): Boolean {
        if (assemblyInfoBean == null) {
            return false
        }
        val itemViewType = MiscHelperUtils.getItemTypeForBean(assemblyInfoBean, AssemblyItemTypes, assemblyInfoBean.type)
        if (PictureInfoHelper.isNoLimitLoop(itemViewType, assemblyInfoBean.autoPlay)
            || NewGameZoneHelper.isNewGameZoneHorizontal(itemViewType)
            || AssAppNumSupplementHelper.isSimpleHorizontalScroll(itemViewType, assemblyInfoBean.defaultAss)
            || AssAppNumSupplementHelper.isNewGameZoneHorizontalScroll(itemViewType, assemblyInfoBean.defaultAss)
        ) {
            return true
        }
        return false
    }

    /**
     * 获取组件
     */
    private fun getAssInfoPage(
        listDataType: BaseDataViewModel.GetListDataType, pageId: Int?, pkgName: String?
    ) {
        // In preview mode a load-more makes no request. An empty response with errorCode 0 and the
        // LOAD_MORE type is posted directly.
        if (listDataType == BaseDataViewModel.GetListDataType.LOAD_MORE) {
            val res = PageAssemblyListResp().apply {
                errorCode = 0
                getListDataType = listDataType.type
            }
            pageAssListLiveData.postValue(res)
            return
        }
        requestData(
            {
                // The preview request always starts at 0 and sends the installed package list with
                // the repository's page index and size.
                val req = AssemblyImitatePreviewReq().apply {
                    scene = imitateSceneType
                    this.pageId = pageId.toString()
                    start = 0
                    pageNum = mRepository.loadPageIndex
                    pageSize = mRepository.loadPageSize
                    appList = GetAppInfoRepository.getInstalledPackages()
                    this@apply.packageName = pkgName
                }
                val service =
                    NetRequestFactory.create(
                        IImitate::class.java
                    )
                service.getAssemblyListPreviewData(req)
            },
            getListDataType = listDataType,
            dealData = { resp->
                resp.assemblyInfo?.let { assemblyInfo ->
                    val pageResp = PageAssemblyListResp().apply {
                        val type = listDataType
                        errorCode = resp.errorCode
                        errorMessage = resp.errorMessage
                        getListDataType = type.type
                    }
                    pageResp.assList = ArrayList()
                    pageResp.assList?.add(assemblyInfo)
                    dealData(pageResp, pageId)
                }
            }
        )
    }

    // counts the trailing items that belong to the last assembly of the list
    private fun getLastAssSize(resp: PageAssemblyListResp?): Int {
        if (resp == null) {
            return 0
        }
        var count = 0
        var lastAssId: AssemblyInfoBean? = null
        // Walks backwards and counts entries while their assId matches the last one, skipping null
        // entries without counting them. For assIds 3, 5, 5, 5 it returns 3; for an empty or null
        // list it returns 0.
        for (i in (resp.assList?.size ?: 0) - 1 downTo 0) {
            val assemblyInfoBean = resp.assList?.getOrNull(i) ?: continue
            if (lastAssId == null) {
                lastAssId = assemblyInfoBean
            } else if (assemblyInfoBean.assId == lastAssId.assId) {
                lastAssId = assemblyInfoBean
            } else {
                return count
            }
            count++
        }
        return count
    }

    private fun getListAssPageList(
        pageId: Int?,
        pageType: Int?,
        innerStyle: Int,
        reservationType: Int,
        itemViewType: Int,
        pkgName: String?
    ) {
        // Continues one assembly by asking for the page after lastAssPageIndex for lastAssId. The
        // result is handled on an IO coroutine, where an empty app list sets the index to -1 and a
        // non-empty one increments it and passes the response on.
        requestData(
            {
                mRepository.getAssemblyAppList(
                    lastAssId,
                    lastAssPageIndex + 1,
                    pageType,
                    pkgName,
                    itemViewType,
                    mLastAssHasAd
                )
            },
            getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE, dealData = { resp ->
                viewModelScope.launch(Dispatchers.IO) {
                    if (resp.assemblyInfo?.appList.isNullOrEmpty()) {
                        lastAssPageIndex = -1
                    } else {
                        lastAssPageIndex++
                        getListAssPageList(resp, pageId, innerStyle, reservationType)
                    }
                }
            }
        )
    }

    /**
     * Flags every assembly of the clone's list with isCache = 1 and returns the clone. A null list
     * leaves the clone unflagged.
     */
    internal fun getMarkAsCacheData(originalData: PageAssemblyListResp): PageAssemblyListResp {
        val cloneData: PageAssemblyListResp = originalData.clone()
        if (cloneData.assList != null) {
            for (assemblyInfoBean in cloneData.assList!!) {
                assemblyInfoBean.isCache = 1
            }
        }
        return cloneData
    }

    private fun getPageList(
        getListDataType: BaseDataViewModel.GetListDataType,
        pageId: Int?,
        assIndex: Int,
        pageIndex: Int,
        pkgName: String? = null,
        invokeFrom: String,
        getAllRankPkgs: Boolean? = false,
        isFromPullOrAuto: Boolean = false
    ) {
        // A pull or page refresh always asks for page 1; otherwise the next page is asked for, so
        // a LOAD_MORE with pageIndex 3 requests 4.
        val requestPageIndex = if (isPullOrPageRefresh(getListDataType)) 1 else pageIndex + 1
        GCLog.d(
            "CommonSubViewModel",
            "$pageId getPageAssList pageIndex:$requestPageIndex getListDataType:$getListDataType ,invokeFrom:$invokeFrom"
        )


        val startTime = System.currentTimeMillis()
        requestData(
            {
                mRepository.getPageAssList(
                    pageId = pageId,
                    assId = assIndex,
                    pageIndex = requestPageIndex,
                    pkgNames = pkgName,
                    getAllRankPkgs = getAllRankPkgs ?: false,
                    netCacheParam = it
                )
            },
            getListDataType = getListDataType, requestError = { e ->
                if (isFromPullOrAuto && isPullOrPageRefresh(getListDataType)) {
                    mRefreshType?.let {
                        GCReportManager.reportDataAutoRefresh(
                            pageId = pageId,
                            refreshType = it,
                            stat = e.errCode,
                            errMsg = e.errMsg
                        )
                    }
                }
                dealRequestMainContentError(e)
                if (isPullOrPageRefresh(getListDataType)) {
                    pageAssListLiveData.postValue(null)
                    return@requestData true
                }
                false
            }, dealData = { resp ->
                val lastAssSize = getLastAssSize(resp)
                val costTime = System.currentTimeMillis() - startTime
                GCLog.i("CommonSubViewModel", "$pageId pageAssBody success:${resp!=null} lastAssSize:$lastAssSize costTime:$costTime")
                try {
                    // A successful pull or auto load is reported with status 200 when a refresh
                    // type is set.
                    if (isFromPullOrAuto) {
                        mRefreshType?.let {
                            GCReportManager.reportDataAutoRefresh(
                                onlyId = null,
                                pageId = pageId,
                                pkgName = null,
                                refreshType = it,
                                stat = 200,
                                errMsg = null
                            )
                        }
                    }
                    // A new page ends any continued-assembly paging.
                    lastAssPageIndex = -1
                    // The response is processed on a Default coroutine. The surrounding try only
                    // catches failures that happen while the coroutine is being launched.
                    viewModelScope.launch(Dispatchers.Default) {
                        getPageListLoad(resp, pageId, startTime, invokeFrom)
                    }

                } catch (ex: Exception) {
                    GCLog.e("CommonSubViewModel", "getPageList has error,${ex.message}")
                }

            }
        )
    }

    /**
     * Only a pull or page refresh re-evaluates the flag. It becomes true when the first assembly
     * has type 23 and style 95, its immersive switch is open, its first image needs an automatic
     * mask or has a valid one, the new framework is on, and this is not a sub tab.
     */
    internal fun initImmersiveHScrollBanner(resp: PageAssemblyListResp) {
        if (!isPullOrPageRefresh(resp.getListDataType)) {
            return
        }
        val firstAss = resp.assList?.getOrNull(0)
        val isHScrollBannerFirst = firstAss != null && firstAss.type == 23 && firstAss.style == 95
        val isAssImmerSwitchOpen = firstAss?.isAssImmerSwitchOpen() ?: false
        val firstImg = firstAss?.imgList?.getOrNull(0)
        val hasMaskColor =
            firstImg != null && firstImg.needAutoMaskColor() || firstImg != null && firstImg.isValidMaskColor()
        isImmersiveHScrollBanner =
            isHScrollBannerFirst && isAssImmerSwitchOpen && hasMaskColor && mIsNewFramework && !isSubTab
        GCLog.d(
            "CommonSubViewModel",
            "pageName: ${resp.pageName}, isImmersiveHScrollBanner: $isImmersiveHScrollBanner, " +
                "isHScrollBannerFirst: $isHScrollBannerFirst, isAssImmerSwitchOpen: $isAssImmerSwitchOpen, " +
                "hasMaskColor: $hasMaskColor"
        )
    }

    /**
     * The head flag changes only on pull or page refresh, and load-more responses leave it alone.
     */
    internal fun initImmersiveHead(resp: PageAssemblyListResp) {
        if (mIsNewFramework && !isSubTab && resp.immersiveBannerDetail != null
            && isPullOrPageRefresh(resp.getListDataType)
        ) {
            isImmersiveHead = true
        } else if (isPullOrPageRefresh(resp.getListDataType)) {
            isImmersiveHead = false
        }
        val isFirstImmersiveItem = resp.assList?.getOrNull(0)?.itemViewType == 1001
        // outside the new framework the leading immersive item is dropped
        if (!mIsNewFramework && isFirstImmersiveItem) {
            // The second item loses its immersive title before the removal, because that item
            // becomes the first in the list.
            resp.assList?.getOrNull(1)?.titleIsImmersive = false
            resp.assList?.removeAt(0)
        }
    }

    /**
     * Returns true when the app should be dropped. Exempt assemblies never drop apps. Otherwise an
     * app is dropped when it is not meant to be shown, or when its package is installed and
     * installed apps are not allowed. For example, an installed app with isInstallShow false is
     * dropped, while with isInstallShow true only isAppShow decides.
     */
    private fun isFilterItem(
        appInfo: AppInfoBean,
        isInstallShow: Boolean,
        assemblyInfoBean: AssemblyInfoBean? = null
    ): Boolean {
        if (filterInstalledItem(assemblyInfoBean)) {
            return false
        }
        val isHaveApp =
            !appInfo.isAppShow() || (com.hihonor.gamecenter.com_utils.utils.PackageHelper.checkApkIsInstalledWithPkg(
                appInfo.packageName
            ) && !isInstallShow)
        return isHaveApp
    }

    /**
     * Matches item type 34 with innerStyle 1; dealData keeps such assemblies even when all their
     * lists are empty.
     */
    private fun isReserveTime(item: AssemblyInfoBean?): Boolean {
        return item != null && MiscHelperUtils.getItemTypeForBean(
            item,
            AssemblyItemTypes,
            item.type
        ) == 34 && item.innerStyle == 1
    }

    /**
     * When the item after the immersive banner has one of these types, transAssList sets its
     * titleIsImmersive to false.
     */
    private fun isTitleInsideItemCard(itemViewType: Int) =
        itemViewType == 10 ||
                itemViewType == 37 ||
                itemViewType == 39 ||
                itemViewType == 54 ||
                itemViewType == 140

    /**
     * Writes an online-time text into innerTestInfo for type 1, or otherwise into orderInfo, which
     * is created when missing. The text is written only when it differs from the last one written.
     * For example, two locked type-0 apps in a row give the text only to the first. Locked apps
     * get a fixed string chosen by type, and unlocked apps get text built by ReserveTimeUtil.
     */
    private fun processOnlineDesc(type: Int, input: AppInfoBean) {
        if (input.locked == true) {
            recommendStr = when (type) {
                0 -> AppContext.appContext.getString(R.string.excellent_reserve)
                1 -> AppContext.appContext.getString(R.string.excellent_beta)
                2 -> AppContext.appContext.getString(R.string.game_recommendation)
                else -> AppContext.appContext.getString(R.string.excellent_reserve)
            }
            if (lastItemOnlineTime != recommendStr) {
                if (type == 1) {
                    // For type 1 nothing is written when innerTestInfo is null, yet
                    // lastItemOnlineTime still moves on to the new text.
                    input.innerTestInfo?.apply {
                        onlineTmStr = recommendStr
                    }
                } else {
                    if (input.orderInfo == null) {
                        input.orderInfo = OrderInfoBean()
                    }
                    input.orderInfo?.apply {
                        onlineTmStr = recommendStr
                    }
                }
                lastItemOnlineTime = recommendStr
            }
        } else {
            val briefOnlineDesc: String
            val onlineTime: String
            briefOnlineDesc = if (type == 1) {
                onlineTime = input.innerTestInfo?.testStartTime ?: ""
                input.innerTestInfo?.briefOnlineDesc ?: ""
            } else if (type == 2) {
                onlineTime = input.newGameInfo?.formalOnlineDesc ?: ""
                input.newGameInfo?.briefOnlineDesc ?: ""
            } else {
                // Pre-download apps use effectTime as both the description and the time. Other
                // apps read onlineTm when proType is 0 and publishTime otherwise.
                if (AppType.isPreDownloadApp(input)) {
                    onlineTime = input.effectTime ?: ""
                    input.effectTime ?: ""
                } else {
                    val onlineSource =
                        if (input.proType == 0) input.orderInfo?.onlineTm else input.orderInfo?.publishTime
                    onlineTime = onlineSource ?: ""
                    input.orderInfo?.briefOnlineDesc ?: ""
                }
            }

            val onlineTimeDesc =
                ReserveTimeUtil.getReserveTime(
                    briefOnlineDesc,
                    onlineTime,
                    false,
                    true,
                    input.proType == 7
                )
            if (lastItemOnlineTime != onlineTimeDesc) {
                if (type == 1) {
                    input.innerTestInfo?.apply {
                        onlineTmStr = onlineTimeDesc
                    }
                } else {
                    if (input.orderInfo == null) {
                        input.orderInfo = OrderInfoBean()
                    }
                    input.orderInfo?.apply {
                        onlineTmStr = onlineTimeDesc
                    }
                }
                lastItemOnlineTime = onlineTimeDesc
            }
        }
    }

    /**
     * Stamps every schedule with the monotonic time since boot at which the data was processed; a
     * null list does nothing.
     */
    private fun setCurrentTime(input: MutableList<ScheduleBean>?) {
        input?.forEach {
            it.currentTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Builds a synthetic item of type 1001 from immersiveBannerDetail, but only on pull or page
     * refresh in the new framework outside a sub tab. The item replaces an existing 1001 item at
     * index 0 or is inserted before the first one. initImmersiveHead runs afterwards whether or
     * not a banner was built.
     */
    internal fun setImmersiveBannerData(resp: PageAssemblyListResp) {
        if (mIsNewFramework && !isSubTab && resp.immersiveBannerDetail != null && isPullOrPageRefresh(
                resp.getListDataType
            )
        ) {
            val immersiveBanner =
                AssemblyInfoBean().apply {
                    type = 1001
                    style = 1001
                    itemViewType = 1001
                    immersiveBannerDetail = resp.immersiveBannerDetail
                    recognitionId = "F212"
                    appInfo = immersiveBannerDetail?.appInfo
                    // Corner and sub-text icons are removed from the banner app's sale-point info.
                    appInfo?.salePointFeatureInfo?.apply {
                        iconCorner = null
                        subTextIconInfo = null
                    }
                }

            val isUpgradeFocus = resp.immersiveBannerDetail?.isUpgradeReserve() ?: false
            // For an upgrade reservation, the detail's first node is copied onto the banner app
            // and converted through NodeDataHelper.
            if (isUpgradeFocus) {
                resp.immersiveBannerDetail
                    ?.appInfo
                    ?.firstNode
                    ?.let { appNewFirstNode ->
                        immersiveBanner.appInfo?.firstNode = appNewFirstNode
                        NodeDataHelper.transAppNode(appNewFirstNode, immersiveBanner.appInfo)
                    }
            }

            var briefIntroductionSaleInfos =
                immersiveBanner.appInfo?.saleInfo?.briefIntroductionSaleInfos
            // At most two sale infos are kept. When the first is not a label, a label holding the
            // second-level category name is appended. For example, 3 non-label infos become the
            // first two plus the label. With 2 or fewer, the original list is appended to
            // directly.
            if (!briefIntroductionSaleInfos.isNullOrEmpty()) {
                if (briefIntroductionSaleInfos.size > 2) {
                    briefIntroductionSaleInfos = ArrayList(briefIntroductionSaleInfos.subList(0, 2))
                }
                if (!briefIntroductionSaleInfos.first().islLabel) {
                    immersiveBanner.appInfo?.secondLevelCategory?.let {
                        briefIntroductionSaleInfos.add(
                            BriefIntroductionSaleInfos(
                                null,
                                null,
                                it.classifyName,
                                null,
                            ).apply { islLabel = true },
                        )
                    }
                }
                immersiveBanner.appInfo?.saleInfo?.briefIntroductionSaleInfos =
                    briefIntroductionSaleInfos
            }

            // A null or empty list is replaced by a new ArrayList so the banner has somewhere to
            // go.
            if (resp.assList.isNullOrEmpty()) {
                resp.assList = ArrayList()
            }

            val firstAssInfo = resp.assList?.getOrNull(0)
            if (firstAssInfo != null && firstAssInfo.itemViewType == 1001) {
                resp.assList?.set(0, immersiveBanner)
            } else {
                resp.assList?.add(0, immersiveBanner)
            }
        }

        initImmersiveHead(resp)
    }

    /**
     * The style parameter receives the resolved item type. Each image's tracking parameter is
     * generated from its index, including images that have no ad app, and from the algo ids with
     * an empty trace id. It is stored on the image itself when adAppInfo is null, and on the ad
     * app otherwise.
     */
    private fun setNonStdTrackingParameter(
        input: AssemblyInfoBean?,
        style: Int?,
        reqPageNum: String?,
        reqId: String?
    ) {
        // Only these item types carry per-image tracking parameters
        when (style) {
            52,
            95,
            121,
            11,
            23,
            123,
            22 -> {
                if (input == null) return
                val bannerList = input.imgList
                if (bannerList != null) {
                    val wrap = TrackingChannelHelper
                    bannerList.forEachIndexed { index, item ->
                        val itemDownloadInfo = item.adAppInfo
                        val nonStandardTrackingParameter =
                            wrap.generateNonStdTrackingParameter(
                                appInfo = itemDownloadInfo,
                                reuseOriginChannelInfo = itemDownloadInfo?.channelInfo,
                                reqPageNum,
                                input.assId,
                                reqId,
                                index,
                                wrap.algoTraceIdDiv("", input.algoId, input.algoSceneId),
                                localAssId = input.recognitionId
                            )
                        if (itemDownloadInfo == null) {
                            item.itemOriginChannelInfo = nonStandardTrackingParameter
                        } else {
                            item.adAppInfo?.originChannelInfo = nonStandardTrackingParameter
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Runs the NodeDataHelper conversions in a fixed order on the same list. Any Throwable is
     * logged, and isTrans is then left as it was, so it becomes true only after every step has
     * finished.
     */
    internal suspend fun transAssList(resp: PageAssemblyListResp, reqPageNum: String) {
        try {
            initImmersiveHScrollBanner(resp)
            NodeDataHelper.transReserveOnlineList(resp.pageNum, resp.assList)
            NodeDataHelper.processReserveNode(resp.assList, reqPageNum, resp.reqId, intent)
            NodeDataHelper.transNewGameZoneList(resp.assList)
            NodeDataHelper.transRankingTabList(resp.assList)
            NodeDataHelper.transNetNewRecommendVScrollList(resp.assList, reqPageNum, resp.reqId)
            NodeDataHelper.transRecommendVScrollList(resp.assList)
            NodeDataHelper.transGridSingleLineVScrollList(
                resp.assList,
                isRankingPage,
                pageNum = resp.pageNum,
                isContinueRequest = isContinueRequest
            )
            NodeDataHelper.transNewRecommendGridSingleLineVScrollList(resp.assList)
            // When the first item is the immersive banner, the second item's title is immersive
            // unless that item's type draws its title inside the card.
            if (resp.assList?.getOrNull(0)?.itemViewType == 1001) {
                resp.assList?.getOrNull(1)?.titleIsImmersive =
                    !(
                        (resp.assList?.getOrNull(1)?.itemViewType)
                            ?.let { isTitleInsideItemCard(it) } ?: false
                        )
            }
            resp.isTrans = true
        } catch (throwable: Throwable) {
            LogRegistryHelper.log("transAssList error by ", throwable.message, TAG)
        }
    }

    /**
     * 按请求类型和预览场景分发组件列表请求
     */
    @SuppressLint("LogNotTimber")
    fun getPageAssList(
        getListDataType: BaseDataViewModel.GetListDataType,
        subMenuBean: SubMenuBean?,
        assIndex: Int,
        pageIndex: Int,
        innerStyle: Int = 0,
        pkgName: String? = null,
        reservationType: Int = 0,
        itemViewType: Int = 0,
        invokeFrom: String = "",
        getAllRankPkgs: Boolean? = null,
        isFromPullOrAuto: Boolean = true
    ){
        // A null subMenuBean gives pageId and pageType 0. The checks run in order: a continued
        // load-more comes first, then the preview scenes, then the ordinary page request.
        val mPageId = subMenuBean?.pageId ?: 0
        val mPageType = subMenuBean?.pageType ?: 0
        if (getListDataType == BaseDataViewModel.GetListDataType.LOAD_MORE && isContinueRequest) {
            getListAssPageList(mPageId,mPageType, innerStyle, reservationType, itemViewType, pkgName)

        } else if (mRepository.isImitatePreview && (imitateSceneType == ImitateScene.ASSEMBLY_LIST_PAGE.pageType
                    || imitateSceneType == ImitateScene.ASSEMBLY_EDIT_LIST_PAGE.pageType
                    || imitateSceneType == ImitateScene.IMMERSIVE_HSCROLL_BANNER.pageType)
        ) {
            getAssInfoPage(getListDataType,mPageId, pkgName)
        }   else {
            getPageList(getListDataType,mPageId,
                assIndex, pageIndex, pkgName, invokeFrom, getAllRankPkgs,isFromPullOrAuto)
        }
    }

    fun getPageAssListCache(pageId:Int?){
        GCLog.i("START_UP_PROCESS", "CommonSubViewModel getPageAssListCache pageId:$pageId, needLoadCache:${needLoadCache}")
        if (needLoadCache) {
            // Uses setValue, so this method has to be called on the main thread; the cache is then
            // read on the application scope, outside viewModelScope.
            pageStateLiveData.value = BaseViewModel.PageState.LOADING
            val type = BaseDataViewModel.GetListDataType.PULL_REFRESH
            // The shared PULL_REFRESH value is marked as a successful result and stored as the
            // current list type before the read starts.
            type.result = true
            getListDataType = type
            val requestStartTime = System.currentTimeMillis()
            subFragmentRequestStartTime = requestStartTime
            getAppScope().launch(Dispatchers.Default) {
                getPageAssListCache(pageId, requestStartTime, type)
            }
        }
    }

    /**
     * Builds the same page tag as dealCacheData. A non-empty mChannelInfoPageIdNo is returned as
     * it is. Otherwise the local "<first_page_id>_<pageId>" is kept only when the local id is
     * non-null and differs from the global tag. For local 7, global 5 and pageId 12, the result is
     * "7_12"; with a null local id it is "5_12".
     */
    fun getPageIdNo(pageId: Int?): String {
        var localIdNo = mChannelInfoPageIdNo
        if (localIdNo.isEmpty()) {
            val globalIdNo =
                ReportArgsHelper.first_page_id.toString() + "_" + pageId
            localIdNo =
                reportPageParamBean?.first_page_id + "_" + pageId

            GCLog.d(
                "CommonSubViewModel",
                "tp_page_info local param :" + localIdNo + ",global param =" + globalIdNo
            )
            if (reportPageParamBean?.first_page_id != null && globalIdNo != localIdNo) {
                GCLog.e(
                    "CommonSubViewModel",
                    "tp_page_error local param :" + localIdNo + ",global param =" + globalIdNo
                )
            } else {
                localIdNo = globalIdNo
            }
        }
        return localIdNo
    }

    /**
     * 获取预加载管理类
     */
    val preInflater: IPreInflater
        get() = mRepository.preInflater

    fun isImitatePreview(isImitatePreview: Boolean) {
        // getPageAssList reads this repository flag when deciding whether to take the preview
        // path.
        mRepository.isImitatePreview = isImitatePreview
    }

    fun preInflate(count: Int, resourceId: Int, layoutName: String, parent: ViewGroup, context: Context) {
        // Pre-inflates the same layout count times; a count of 0 or less does nothing.
        repeat(count) {
            mRepository.preInflater.preInflate(resourceId, layoutName, parent, context)
        }
    }

    /**
     * 账号变化后清除依赖账号的记录：已展示应用的去重包名和续页状态，刷新时重新记录
     */
    fun clearCacheDependAccountChange() {
        // The next load-more goes through ordinary paging because isContinueRequest is reset to
        // false.
        apkPackageMap.clear()
        rpkPackageMap.clear()
        mSingleLineItemMap.clear()
        lastReqId = ""
        isContinueRequest = false
    }

    fun setImitateSceneType(type: Int) {
        // Passing 0 leaves the current scene unchanged.
        if (type != 0) {
            imitateSceneType = type
        }
    }

    fun registerMainContentDrawCallback(assListView: AssListRecyclerView, isCache: Int, pageId: Int, pageName: String,subFragmentDrawStartTime:Long) {
        GCLog.d("CommonSubViewModel","registerMainContentDrawCallback pageId = $pageId pageName = $pageName")
        // The timestamps are read when drawing ends, so the report includes whatever first values
        // were stored by then. The draw time is measured from subFragmentDrawStartTime.
        assListView.setDrawCallback(object : AssListRecyclerView.DrawCallback {
            override fun onDrawEnd() {
                LoadHomePageInfoReportHelper.calculateAndReportHomePageComSubFragmentReqLoadDrawTime(
                    isCache, pageName, pageId.toString(), subFragmentRequestStartTime, subFragmentRequestEndTime,
                    subFragmentLoadStartTime, subFragmentLoadEndTime, System.currentTimeMillis() - subFragmentDrawStartTime
                )
            }
        })
    }

    /**
     * 请求页面组件列表，用于刷新商城数据
     */
    fun updatePageMallInfo(subMenuBean: SubMenuBean?, assIndex: Int, pageIndex: Int) {
        GCLog.d("CommonSubViewModel"," updatePageMallInfo pageIndex:$pageIndex, assIndex:$assIndex")
        // The request is delayed by 500 ms and uses the DEFAULT list type. Failures and empty
        // lists post null, while non-empty results go through dealData with updateMallAss set,
        // which posts to updateMallAssListLiveData.
        requestData({
            mRepository.getPageAssList(subMenuBean?.pageId, assIndex, pageIndex)
        }, delayTime = 500L, getListDataType = BaseDataViewModel.GetListDataType.DEFAULT, requestError = {
            updateMallAssListLiveData.postValue(null)
            true
        }, dealData = { pageAss ->
            if (!pageAss.assList.isNullOrEmpty()) {
                viewModelScope.launch(Dispatchers.Default) {
                    dealData(pageAss, subMenuBean?.pageId, true)
                }
            }else{
                updateMallAssListLiveData.postValue(null)
            }
        })
    }
}

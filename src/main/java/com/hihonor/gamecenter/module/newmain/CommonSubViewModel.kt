/*
 * Loads one page's list of assemblies and posts it to LiveData for display. The data comes from a
 * cached copy on disk, a paged page list, an assembly info page or the next page of a single
 * assembly. Every path goes through dealData. It filters out hidden or installed apps and empty
 * assemblies, adds report and reservation texts, and expands type-37 assemblies into one row per
 * app. State set before loading changes the results: the bound intent, pageScene, assId,
 * reportName, needLoadCache and loadMoreEnabled. lastReserveText also carries over from one item
 * to the next and from one call to the next.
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

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.appstartup.report.MainContentLoadDuration
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.scope.appCoroutineScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Requests go through CommonSubRepository, and the LiveData fields below are what the view
 * observes.
 */
open class CommonSubViewModel(application: Application) :
    BaseBuViewModel<CommonSubRepository>(application) {

    /**
     * If true, getPageAssListCache reads the disk cache. The first initial load that reaches
     * dealData then writes a new cache and clears the flag, so the cache is written once per set.
     */
    var needLoadCache: Boolean = false

    var isLoaded: Boolean = false

    /**
     * Only when true does a LOAD_MORE request fetch the next page of the single assembly assId,
     * instead of the next page of the page list.
     */
    var loadMoreEnabled = false

    /**
     * Passed to NodeDataHelper.transVScrollListForInfoList at the end of dealData.
     */
    var vScrollEnabled = false

    var listPosition: Int = 0

    /**
     * Set by bindIntent. It goes into every dealAppInfoReport and transForNodeInfo call. When it
     * is set, cached data also runs through dealData before it is posted.
     */
    private var intent: Intent? = null

    var currentPage: Int = 1

    /**
     * The assembly paged by load-more. Each item built in transToPageAssemblyListResp is stamped
     * with it.
     */
    var assId: Int = -1

    // LiveData
    val pageAssemblyListLiveData = MutableLiveData<PageAssemblyListResp>()
    /**
     * Gets the result of dealData only when updateMallAss is true; every other result goes to
     * pageAssemblyListLiveData.
     */
    val mallListLiveData = MutableLiveData<PageAssemblyListResp>()
    val assemblyInfoLiveData = MutableLiveData<AssemblyInfoBean>()

    /**
     * The last reservation text written to an app. A text is written only when it differs from
     * this value, and the value persists across dealData calls.
     */
    private var lastReserveText: String = ""
    /**
     * Holds the text chosen for a locked app, before it is written to that app.
     */
    private var onlineTmText: String = ""

    /**
     * When not empty, used as the trackId for reports in place of
     * "<ReportArgsHelper.trackId>_<pageId>".
     */
    var reportName: String = ""

    /**
     * Starts as the home page detail scene and is changed only through setPageScene. The assembly
     * list and edit list scenes switch getPageAssList to the assembly info page.
     */
    private var pageScene: Int = ImitateScene.HOME_PAGE_DETAIL.pageType

    /**
     * Turns one page of a single assembly into a page list so that dealData can handle it. With
     * innerStyle 1 it builds one type-25/style-82 item that holds the whole app list. Otherwise it
     * builds one type-50/style-10 item per non-null app and one item per non-null image, and the
     * images keep the type and style of the assembly.
     */
    private fun transToPageAssemblyListResp(
        resp: GetCMSAssemblyAppResp,
        pageId: Int?,
        innerStyle: Int,
        reservationType: Int,
    ): PageAssemblyListResp {
        val data = PageAssemblyListResp()
        // Marked as load-more so that the page is appended, not used to replace the list.
        data.getListDataType = GetListDataType.LOAD_MORE.type
        val list = ArrayList<AssemblyInfoBean>()
        if (innerStyle == 1) {
            val bean = AssemblyInfoBean()
            bean.type = 25
            bean.style = 82
            bean.itemViewType = AssemblyItemTypes.getItemViewType(bean.type, bean.style)
            // With innerStyle 1, resp.assemblyInfo and its appList must not be null, or this line
            // throws a NullPointerException.
            bean.appList = resp.assemblyInfo?.appList!!
            bean.assId = assId
            bean.innerStyle = innerStyle
            bean.reservationType = reservationType
            list.add(bean)
        } else {
            resp.assemblyInfo?.appList?.forEach { appBean ->
                if (appBean != null) {
                    val bean = AssemblyInfoBean()
                    bean.algoRequestId = resp.assemblyInfo?.algoRequestId
                    bean.algoSceneId = resp.assemblyInfo?.algoSceneId
                    bean.algoTraceId = resp.assemblyInfo?.algoTraceId
                    bean.algoId = resp.assemblyInfo?.algoId
                    // install_show falls back to 1 when the response leaves it out. The same
                    // default is used at the page level below.
                    bean.install_show = resp.assemblyInfo?.install_show ?: 1
                    bean.type = 50
                    bean.style = 10
                    bean.itemViewType = AssemblyItemTypes.getItemViewType(bean.type, bean.style)
                    bean.appInfo = appBean
                    bean.assId = assId
                    list.add(bean)
                }
            }
            resp.assemblyInfo?.imgList?.forEach { imageBean ->
                if (imageBean != null) {
                    val bean = AssemblyInfoBean()
                    bean.algoRequestId = resp.assemblyInfo?.algoRequestId
                    bean.algoSceneId = resp.assemblyInfo?.algoSceneId
                    bean.algoTraceId = resp.assemblyInfo?.algoTraceId
                    bean.algoId = resp.assemblyInfo?.algoId
                    bean.install_show = resp.assemblyInfo?.install_show ?: 1
                    // A missing type or style becomes 0 before the view type is looked up.
                    val type = resp.assemblyInfo?.type ?: 0
                    val style = resp.assemblyInfo?.style ?: 0
                    bean.itemViewType = AssemblyItemTypes.getItemViewType(type, style)
                    bean.type = type
                    bean.style = style
                    bean.imageAssInfoBean = imageBean
                    bean.assId = assId
                    list.add(bean)
                }
            }
        }
        data.assList = list
        data.install_show = resp.assemblyInfo?.install_show ?: 1
        data.itemTotal = resp.itemTotal
        data.pageTotal = resp.pageTotal
        data.pageNum = resp.pageNum
        data.pageSize = resp.pageSize
        // A null pageId is stored as -1 here, while dealData stores 0 on each assembly for the
        // same case.
        data.pageId = pageId ?: -1
        data.isAssPageData = true
        data.trackId = resp.trackId
        return data
    }

    /**
     * Shows disk-cached data right away. The page is set to CONTENT and onDataLoaded is called
     * before the data is posted.
     */
    private fun emitPageAssListCacheData(data: PageAssemblyListResp, type: GetListDataType, pageId: Int?) {
        LoadHomePageInfoReportHelper.reportMainContent(
            AppStartupEnum.LoadType.CACHE.toString(),
            "QUERY_MAIN_CONTENT_SUCCESS",
        )

        val st = System.currentTimeMillis()
        pageState.postValue(PageState.CONTENT)
        data.getListDataType = type.type
        onDataLoaded(type)
        data.isCache = true
        GCLog.i("START_UP_PROCESS", "CommonSubViewModel emitPageAssListCacheData() load PageAssListCache content finish.")
        // With a bound intent, the cache is run through dealData on the IO dispatcher, so filters
        // and reports run as for network data. Without one, the cached list is posted as it is.
        if (intent != null) {
            viewModelScope.launch(Dispatchers.IO) {
                dealData(data, pageId)
            }
        } else {
            pageAssemblyListLiveData.postValue(data)
        }
        // The duration covers only the synchronous part above; the launched dealData is not
        // included.
        val duration = MainContentLoadDuration()
        duration.duration = System.currentTimeMillis() - st
        AppStartupRepository.get().reportMainContentLoadDuration(duration)
    }

    /**
     * Cleans and annotates a page in place, then posts it. The order of steps is: count the last
     * assembly, filter quick-app images, process each assembly, store the list, save the cache,
     * transform nodes, expand type-37 lists and post. The cache is saved before the node
     * transforms and the expansion run.
     */
    private suspend fun dealData(
        data: PageAssemblyListResp,
        pageId: Int?,
        updateMallAss: Boolean = false,
    ) {
        GCLog.i(
            "START_UP_PROCESS",
            "CommonSubViewModel dealData success pageId is: $pageId, updateMallAss:$updateMallAss",
        )
        // count the trailing items that belong to the last assembly
        var lastAssSize = 0
        var lastAss: AssemblyInfoBean? = null
        // Counts from the end until the assId changes, and skips null entries. For example, assIds
        // [5, 7, 7, 7] give lastAssSize 3. The count is taken before any filtering below removes
        // items.
        for (i in (data.assList?.size ?: 0) - 1 downTo 0) {
            val bean = data.assList?.getOrNull(i) ?: continue
            if (lastAss != null && bean.assId != lastAss.assId) {
                break
            }
            lastAssSize++
            lastAss = bean
        }
        data.lastAssSize = lastAssSize

        // remove images whose links are filtered, and assemblies left without images
        val list = data.assList
        // Only runs when the config asks for quick-app filtering. An assembly in the listed view
        // types is dropped only if it had images and all of them were filtered out. An assembly
        // that started with no images stays.
        if (!list.isNullOrEmpty() && BaseConfigMonitor.isFilterQuickApp()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val assInfoBean = iterator.next()
                when (AssemblyItemTypes.getItemViewType(assInfoBean, assInfoBean.type)) {
                    11, 50, 80, 21, 22, 23, 24, 25 -> {
                        if (assInfoBean.imgList.isNotEmpty()) {
                            val imageIterator = assInfoBean.imgList.iterator()
                            while (imageIterator.hasNext()) {
                                val imageBean = imageIterator.next()
                                if (AssemblyHelper.checkIsQuickApp(imageBean.linkType, imageBean.pageType, imageBean.link)) {
                                    imageIterator.remove()
                                }
                            }
                            if (assInfoBean.imgList.isEmpty()) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        }
        // This line runs before the loop below removes items from data.assList.
        MainAssemblyHelper.defaultValue = data
        val iterator = data.assList!!.iterator()
        // Every report for this page uses the same trackId, for example "<trackId>_12" for pageId
        // 12 when reportName is empty.
        val trackId = if (reportName.isNotEmpty()) {
            reportName
        } else {
            "${ReportArgsHelper.trackId}_$pageId"
        }
        while (iterator.hasNext()) {
            val assemblyBean = iterator.next()
            // Stamps each flash-sale schedule with SystemClock.elapsedRealtime(), so a later
            // countdown can be measured against boot time.
            setFlashSaleScheduleList(assemblyBean?.flashSaleScheduleList)
            assemblyBean?.pageId = pageId ?: 0
            val isInstallShow = assemblyBean?.isInstallShow ?: false
            // An assembly with no appInfo and no apps is removed unless it still has images,
            // benefits or ranks, is view type 81, 55 or 96, or is an inner-style assembly (view
            // type 34 with innerStyle 1).
            if (assemblyBean?.appInfo == null) {
                if (assemblyBean?.appList.isNullOrEmpty()) {
                    val itemViewType = AssemblyItemTypes.getItemViewType(assemblyBean?.type ?: 0, assemblyBean?.style ?: 0)
                    // nothing to show in this assembly
                    if (assemblyBean?.imgList.isNullOrEmpty() &&
                        assemblyBean?.benefitBriefList.isNullOrEmpty() &&
                        assemblyBean?.allRankList.isNullOrEmpty() &&
                        itemViewType != 81 &&
                        !isInnerStyleAss(assemblyBean) &&
                        itemViewType != 55 &&
                        itemViewType != 96
                    ) {
                        iterator.remove()
                        continue
                    }
                }
            } else {
                // If the single appInfo of an assembly is filtered out, the whole assembly is
                // removed.
                if (isFilterApp(assemblyBean.appInfo!!, isInstallShow)) {
                    iterator.remove()
                    continue
                }
                dealAppInfoReport(
                    assemblyBean.appInfo,
                    trackId,
                    assemblyBean.assId,
                    algoTrackingLevel = TrackingChannelHelper.getRecommendTrackingWithAlgoInfo(
                        assemblyBean.algoTraceId,
                        assemblyBean.algoId,
                        assemblyBean.algoSceneId,
                    ),
                    intent = intent,
                    requestId = data.reqId,
                    pageRecommendationId = assemblyBean.recognitionId,
                )
                NodeDataHelper.transAppInfoNode(assemblyBean.appInfo)
            }

            // apps of the assembly
            val appIterator = assemblyBean?.appList?.iterator()
            // Filtered apps are removed one by one. Each app left is reported and gets an
            // online-time text that depends on reservationType: 1 uses innerTestInfo, 2 uses
            // newGameInfo, and any other value uses orderInfo.
            while (appIterator != null && appIterator.hasNext()) {
                val appBean = appIterator.next() ?: continue
                if (isFilterApp(appBean, isInstallShow)) {
                    appIterator.remove()
                    continue
                }
                dealAppInfoReport(
                    appBean,
                    trackId,
                    assemblyBean.assId,
                    algoTrackingLevel = TrackingChannelHelper.getRecommendTrackingWithAlgoInfo(
                        assemblyBean.algoTraceId,
                        assemblyBean.algoId,
                        assemblyBean.algoSceneId,
                    ),
                    intent = intent,
                    requestId = data.reqId,
                    pageRecommendationId = assemblyBean.recognitionId,
                )
                // online time text of reserved games
                val reservationType = assemblyBean.reservationType
                // A locked app gets a fixed string chosen by reservationType in place of a
                // computed time.
                if (appBean.locked == true) {
                    val reserveText = when (reservationType) {
                        1 -> AppContext.appContext.getString(R.string.excellent_beta)
                        2 -> AppContext.appContext.getString(R.string.game_recommendation)
                        else -> AppContext.appContext.getString(R.string.excellent_reserve)
                    }
                    onlineTmText = reserveText
                    // The text is written only when it differs from lastReserveText. Two apps in a
                    // row with the same text therefore have it set only on the first one. For type
                    // 2, an OrderInfoBean is created first so that there is somewhere to write it.
                    if (lastReserveText != reserveText) {
                        if (reservationType == 1) {
                            appBean.innerTestInfo?.onlineTmStr = onlineTmText
                        } else {
                            if (reservationType == 2 && appBean.orderInfo == null) {
                                appBean.orderInfo = OrderInfoBean()
                            }
                            appBean.orderInfo?.onlineTmStr = onlineTmText
                        }
                        lastReserveText = onlineTmText
                    }
                } else {
                    val briefOnlineDesc: String
                    val onlineTime: String
                    when (reservationType) {
                        1 -> {
                            briefOnlineDesc = appBean.innerTestInfo?.briefOnlineDesc ?: ""
                            onlineTime = appBean.innerTestInfo?.testStartTime ?: ""
                        }
                        2 -> {
                            briefOnlineDesc = appBean.newGameInfo?.briefOnlineDesc ?: ""
                            onlineTime = appBean.newGameInfo?.formalOnlineDesc ?: ""
                        }
                        else -> {
                            briefOnlineDesc = appBean.orderInfo?.briefOnlineDesc ?: ""
                            // For other reservation types, proType 0 uses onlineTm and any other
                            // proType uses publishTime. proType 7 is also passed as the last flag
                            // to ReserveTimeUtil.
                            onlineTime = if (appBean.proType == 0) {
                                appBean.orderInfo?.onlineTm ?: ""
                            } else {
                                appBean.orderInfo?.publishTime ?: ""
                            }
                        }
                    }
                    val reserveText = ReserveTimeUtil.getReserveTimeText(
                        briefOnlineDesc,
                        onlineTime,
                        false,
                        true,
                        appBean.proType == 7,
                    )
                    // For reservationType 2, a non-locked app writes to orderInfo, which is not
                    // created on this path, so nothing is written if it is null.
                    if (lastReserveText != reserveText) {
                        if (reservationType == 1) {
                            appBean.innerTestInfo?.onlineTmStr = reserveText
                        } else {
                            appBean.orderInfo?.onlineTmStr = reserveText
                        }
                        lastReserveText = reserveText
                    }
                }
            }
            // Checked after app filtering, so a type-37 assembly that drops below 3 apps, for
            // example from 4 to 2, is removed.
            if ((assemblyBean?.appList?.size ?: 0) < 3 &&
                AssemblyItemTypes.getItemViewType(assemblyBean?.type, assemblyBean?.style) == 37
            ) {
                iterator.remove()
                continue
            }

            // ad apps of the images
            val imageIterator = assemblyBean?.imgList?.iterator()
            while (imageIterator != null && imageIterator.hasNext()) {
                // Images without adAppInfo are skipped. Images whose ad app is filtered out are
                // removed.
                val adAppInfo = imageIterator.next()?.adAppInfo ?: continue
                if (isFilterApp(adAppInfo, isInstallShow)) {
                    imageIterator.remove()
                } else {
                    dealAppInfoReport(
                        adAppInfo,
                        trackId,
                        assemblyBean.assId,
                        algoTrackingLevel = TrackingChannelHelper.getRecommendTrackingWithAlgoInfo(
                            assemblyBean.algoTraceId,
                            assemblyBean.algoId,
                            assemblyBean.algoSceneId,
                        ),
                        intent = intent,
                        requestId = data.reqId,
                        pageRecommendationId = assemblyBean.recognitionId,
                    )
                }
                // transAppInfoNode runs for each ad app, whether or not its image was just
                // removed.
                NodeDataHelper.transAppInfoNode(adAppInfo)
            }

            // apps of the benefits
            val benefitIterator = assemblyBean?.benefitBriefList?.iterator()
            // Benefits whose app is filtered out are removed. The app of every other benefit is
            // reported.
            while (benefitIterator != null && benefitIterator.hasNext()) {
                val appInfo = benefitIterator.next()?.appInfo ?: continue
                if (isFilterApp(appInfo, isInstallShow)) {
                    benefitIterator.remove()
                } else {
                    dealAppInfoReport(
                        appInfo,
                        trackId,
                        assemblyBean.assId,
                        algoTrackingLevel = TrackingChannelHelper.getRecommendTrackingWithAlgoInfo(
                            assemblyBean.algoTraceId,
                            assemblyBean.algoId,
                            assemblyBean.algoSceneId,
                        ),
                        intent = intent,
                        requestId = data.reqId,
                        pageRecommendationId = assemblyBean.recognitionId,
                    )
                }
            }

            // flash sale without products is dropped
            if (AssemblyItemTypes.getItemViewType(assemblyBean?.type, assemblyBean?.style) == 96) {
                // A flash-sale assembly is removed when its first schedule is missing or has no
                // products. Otherwise its pageId is set to ReportArgsHelper.trackId instead of the
                // page's id.
                val schedule = assemblyBean?.flashSaleScheduleList?.getOrNull(0)
                if (schedule?.products.isNullOrEmpty()) {
                    iterator.remove()
                    continue
                }
                assemblyBean?.pageId = ReportArgsHelper.trackId
            }

            // rank lists
            val rankIterator = assemblyBean?.allRankList?.iterator()
            // Ranks with empty app lists are removed, and every app of each other rank is
            // reported.
            while (rankIterator != null && rankIterator.hasNext()) {
                val rankInfo = rankIterator.next()
                if (rankInfo != null) {
                    if (rankInfo.appList.isEmpty()) {
                        rankIterator.remove()
                    } else {
                        for (appBean in rankInfo.appList) {
                            dealAppInfoReport(
                                appBean,
                                trackId,
                                assemblyBean.assId,
                                algoTrackingLevel = TrackingChannelHelper.getRecommendTrackingWithAlgoInfo(
                                    assemblyBean.algoTraceId,
                                    assemblyBean.algoId,
                                    assemblyBean.algoSceneId,
                                ),
                                intent = intent,
                                requestId = data.reqId,
                                pageRecommendationId = assemblyBean.recognitionId,
                            )
                        }
                    }
                }
                // Checked once, after the last rank: if fewer than 2 ranks are left, the whole
                // assembly is removed. For example, 2 ranks with one of them empty leave 1, so the
                // assembly goes.
                if (!rankIterator.hasNext() && assemblyBean.allRankList.size < 2) {
                    iterator.remove()
                }
            }
        }
        // Hands the filtered list to setAssListData with the data type of the response, before it
        // is cached or expanded.
        setAssListData(data.assList, getListDataType = data.getListDataType)

        // Only the first initial load after needLoadCache was set is cached. The flag is cleared
        // first, so later refreshes skip this block.
        if (needLoadCache && isInitialLoad(data.getListDataType)) {
            needLoadCache = false
            MainPageCacheDataModel.cacheData = data
            // The disk and SharedPreferences copies are made from a clone whose items are marked
            // with cache = 1. MainPageCacheDataModel keeps the data object itself.
            val cacheData = data.toCacheResp()
            MainPageCacheFileHelper.saveCacheData(cacheData)
            GcSPHelper.saveMainPageCache(cacheData)
        }

        NodeDataHelper.matchSequence(data.pageNum, data.assList)
        NodeDataHelper.transForNodeInfo(data.assList, trackId, data.reqId, intent)

        NodeDataHelper.transDownloadOpenInfoForInfoList(data.assList)
        NodeDataHelper.transInnerTestCenterForInfoList(data.assList)
        val assList = data.assList
        // Any exception in the type-37 expansion is logged, and dealData still posts the data
        // afterwards.
        runCatching {
            var scrollListMap: HashMap<Int, ArrayList<AssemblyInfoBean>>? = null
            assList?.forEachIndexed { index, bean ->
                if (bean.itemViewType == 37) {
                    val tags = ArrayList<AssemblyInfoBean>()
                    val tagBean = AssemblyInfoBean().apply {
                        assId = bean.assId
                        assName = bean.assName
                        imgList = bean.imgList
                        itemViewType = 39
                        cardType = CardType.TOP
                    }
                    tags.add(tagBean)
                    val appsSize = bean.appList.size
                    // The number of slots is the column count times the number of full rows, with
                    // at least one row. For example, with 4 columns, 10 apps give 10/4 = 2 rows,
                    // so 8 slots, and 3 apps give 0 rows, raised to 1, so 4 slots.
                    val gameContainerCount = (appsSize / UIColumnHelper.column).let { count ->
                        if (count > 1) count else 1
                    }.let { lines -> UIColumnHelper.column * lines }
                    for (position in 0 until appsSize) {
                        val appBean = bean.appList.getOrNull(position)
                        if (appBean != null) {
                            val info = AssemblyInfoBean()
                            appBean.itemShowPosition = position
                            appBean.childItemCount = gameContainerCount
                            appBean.type = bean.type
                            appBean.style = bean.style
                            // Apps beyond the slot count still get rows, but with view type -1.
                            // With 10 apps and 8 slots, positions 8 and 9 become -1.
                            info.itemViewType = if (position < gameContainerCount) bean.itemViewType else -1
                            info.appInfo = appBean
                            info.assId = bean.assId
                            info.itemTheme = bean.itemTheme
                            info.reservationType = bean.reservationType
                            info.innerStyle = bean.innerStyle
                            info.itemTotal = bean.itemTotal
                            info.pageId = bean.pageId
                            info.style = bean.style
                            info.type = bean.type
                            // A single app is SINGLE. Otherwise position 0 is TOP and the last
                            // visible slot is BOTTOM; with 10 apps and 8 slots that is position 7.
                            // Every other position is MIDDLE, including hidden ones.
                            info.cardType = when {
                                appsSize == 1 -> CardType.SINGLE
                                position == 0 -> CardType.TOP
                                position == minOf(appsSize, gameContainerCount) - 1 -> CardType.BOTTOM
                                else -> CardType.MIDDLE
                            }
                            tags.add(info)
                        }
                    }
                    if (tags.isNotEmpty()) {
                        // The map is created only when it is first needed. It keeps insertion
                        // order, so the indices are visited in ascending order when the rows are
                        // inserted.
                        val map = scrollListMap ?: LinkedHashMap<Int, ArrayList<AssemblyInfoBean>>().also {
                            scrollListMap = it
                        }
                        map[index] = tags
                    }
                    // The original assembly row is kept but hidden with view type -1. Its expanded
                    // rows are inserted just before it.
                    bean.itemViewType = -1
                }
            }
            // Each insert shifts the later positions, so offset adds up the rows inserted so far.
            // For example, rows for assemblies at 2 and 5, with 3 and 4 rows each, go in at 2 and
            // then at 5 + 3 = 8.
            scrollListMap?.let {
                var offset = 0
                it.forEach { (index, tags) ->
                    assList?.addAll(index + offset, tags)
                    offset += tags.size
                }
            }
        }.onFailure { e ->
            GCLog.e("NodeDataHelper", "transRecommendVScrollList error : ${e.message}")
        }
        // Runs after the expansion, so it sees the inserted rows.
        NodeDataHelper.transVScrollListForInfoList(data.assList, vScrollEnabled)
        if (updateMallAss) {
            mallListLiveData.postValue(data)
        } else {
            pageAssemblyListLiveData.postValue(data)
        }
    }

    /**
     * Makes the copy that is saved as cache. Each item of the clone is marked with cache = 1.
     */
    private fun PageAssemblyListResp.toCacheResp(): PageAssemblyListResp {
        val t = this.clone()
        t.assList?.forEach { it.cache = 1 }
        return t
    }

    /**
     * && binds tighter than ||. An app is filtered out when it is not shown, or when its package
     * is installed and the assembly does not show installed apps.
     */
    private fun isFilterApp(bean: AppInfoBean, installShow: Boolean): Boolean {
        return !bean.isAppShow() || PackageHelper.isInstalled(bean.packageName) && !installShow
    }

    /**
     * An inner-style assembly needs both view type 34 and innerStyle 1. A null bean never counts.
     */
    private fun isInnerStyleAss(bean: AssemblyInfoBean?): Boolean {
        return bean != null &&
            AssemblyItemTypes.getItemViewType(bean, bean.type) == 34 &&
            bean.innerStyle == 1
    }

    /**
     * All schedules in the list get the same elapsedRealtime reading.
     */
    private fun setFlashSaleScheduleList(flashSaleScheduleList: List<ScheduleBean>?) {
        flashSaleScheduleList?.forEach {
            it.currentTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Picks one of three sources. With loadMoreEnabled, load-more fetches the next page of
     * assembly assId. In the assembly list and edit list scenes, when the info page is enabled,
     * data comes from the assembly info page, which has no further pages. Otherwise the page list
     * is requested by page number. Every result passes through dealData.
     */
    @SuppressLint("LogNotTimber")
    fun getPageAssList(
        getListDataType: GetListDataType,
        pageSource: SubMenuBean?,
        pageSize: Int,
        pageIndex: Int,
        innerStyle: Int,
        extraParam: String?,
        reservationType: Int,
        assPageNum: Int,
    ) {
        // A null pageSource gives pageId 0 and pageType 0.
        val pageId = pageSource?.pageId ?: 0
        val pageType = pageSource?.pageType ?: 0
        if (getListDataType == GetListDataType.LOAD_MORE && loadMoreEnabled) {
            requestData(
                block = { repository.getAssPageList(assId, pageType, assPageNum) },
                getListDataType = GetListDataType.LOAD_MORE,
                dealData = {
                    dealData(transToPageAssemblyListResp(it, pageId, innerStyle, reservationType), pageId)
                },
            )
        } else if (repository.isAssInfoPageEnabled() &&
            (pageScene == ImitateScene.ASSEMBLY_LIST_PAGE.pageType ||
                pageScene == ImitateScene.ASSEMBLY_EDIT_LIST_PAGE.pageType)
        ) {
            // The info page has a single page, so load-more posts an empty response with errorCode
            // 0 and does not call the server.
            if (getListDataType == GetListDataType.LOAD_MORE) {
                pageAssemblyListLiveData.postValue(
                    PageAssemblyListResp()
                        .also {
                            it.errorCode = 0
                            it.getListDataType = getListDataType.type
                        },
                )
            } else {
                requestData(
                    block = { repository.getAssInfoPage(pageId) },
                    getListDataType = getListDataType,
                    dealData = { dealData(it, pageId) },
                )
            }
        } else {
            // A refresh always asks for page 1, and other loads ask for pageIndex + 1. For
            // example, pageIndex 2 gives page 3.
            val pageNum = if (isRefresh(getListDataType)) 1 else pageIndex + 1
            GCLog.d(
                TAG,
                "101160 getPageAssList pageIndex:$pageNum getListDataType:$getListDataType",
            )
            val st = System.currentTimeMillis()
            // Only this branch posts null to pageAssemblyListLiveData on a request error. The load
            // time is measured from before the request until its data arrives.
            requestData(
                block = { repository.getPageAssList(pageId, extraParam, pageSize, pageNum) },
                getListDataType = getListDataType,
                requestError = { pageAssemblyListLiveData.postValue(null) },
                dealData = {
                    val duration = MainContentLoadDuration()
                    duration.duration = System.currentTimeMillis() - st
                    AppStartupRepository.get().reportMainContentLoadDuration(duration)
                    it.getListDataType = getListDataType.type
                    dealData(it, pageId)
                },
            )
        }
    }

    /**
     * Does nothing unless needLoadCache is set. This method does not clear the flag; dealData
     * clears it once an initial load completes.
     */
    fun getPageAssListCache(pageId: Int?) {
        GCLog.i("START_UP_PROCESS", "CommonSubViewModel getPageAssListCache pageId:$pageId, needLoadCache:$needLoadCache")

        if (needLoadCache) {
            // Uses value, not postValue, so LiveData requires this call to be on the main thread.
            pageState.value = PageState.LOADING

            // The cache is handled as a successful pull-refresh; result is set on the shared
            // PULL_REFRESH value.
            val getListDataType = GetListDataType.PULL_REFRESH
            getListDataType.result = true

            onStartLoad(getListDataType)
            val st = System.currentTimeMillis()
            // The file is read on the IO dispatcher of appCoroutineScope, not viewModelScope.
            appCoroutineScope().launch(Dispatchers.IO) {
                val cacheData = MainPageCacheFileHelper.getCacheData(pageId)
                GCLog.i(
                    "START_UP_PROCESS",
                    "CommonSubViewModel getPageAssListCache cost:${System.currentTimeMillis() - st}",
                )
                // When no cache is found, nothing else is posted here, so the page stays in
                // LOADING until a network load updates it.
                if (cacheData != null) {
                    emitPageAssListCacheData(cacheData, getListDataType, pageId)
                }
            }
        }
    }

    fun getPreInflater(): IPreInflater {
        return repository.getPreInflater()
    }

    fun doPreInflate(isAdd: Boolean) {
        repository.doPreInflate(isAdd)
    }

    /**
     * Pre-inflates the same layout count times into the repository's pre-inflater; a count of 0 or
     * less does nothing.
     */
    fun preInflate(count: Int, layoutId: Int, layoutName: String, parent: ViewGroup, context: Context) {
        for (i in 0 until count) {
            repository.getPreInflater().preInflate(layoutId, layoutName, parent, context)
        }
    }

    /**
     * A scene of 0 is ignored and the current scene is kept.
     */
    fun setPageScene(scene: Int) {
        if (scene != 0) {
            pageScene = scene
        }
    }

    /**
     * Should be called before loading so that reports and cached data see the intent. Passing null
     * means cached data is posted without running dealData.
     */
    fun bindIntent(intent: Intent?) {
        this.intent = intent
    }

    companion object {
        private const val TAG = "CommonSubViewModel"
    }
}

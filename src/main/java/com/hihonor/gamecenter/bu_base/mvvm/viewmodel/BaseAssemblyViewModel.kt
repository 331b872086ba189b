/*
 * Loads a page's component lists from the repository, filters and annotates them, and passes them
 * either to a LiveData or to the subclass through the abstract showAssemblyData. getPageAssList
 * picks one of three loaders: the waterfall continuation (getListAssPageList), the imitate preview
 * (getAssInfoPage) or the normal page list (getPageList). The first two run their result through
 * dealData, which takes a mutex, runs resetData and then calls showAssemblyData. getPageList posts
 * the response to pageAssListLiveData. lastAssId, lastAssPageIndex and mLastAssHasAd drive
 * waterfall paging. mSingleLineItemMap, lastReqId and lastItemOnlineTime carry over between pages
 * and are cleared on a pull or page refresh.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.request.AssemblyImitatePreviewReq
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.AssAppNumSupplementHelper
import com.hihonor.gamecenter.bu_base.uitls.NewGameZoneHelper
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Subclasses supply showAssemblyData, which receives each response after resetData has pruned it.
 * The repository type T must provide paging counters, the preview flag and the preInflater used
 * below.
 */
abstract class BaseAssemblyViewModel<T : BaseAssemblyRepository>(application: Application) :
    BaseBuViewModel<T>(application) {
    companion object {
        const val TAG = "BaseAssemblyViewModel"
        const val RESERVE_NODE_MAX_COUNT = 15
    }

    /**
     * 获取刷新的类型
     */
    @JvmField
    var mRefreshType: Int? = null

    /**
     * 是否是缓存数据
     */
    @JvmField
    var dataIsCache = false

    /**
     * 是否需要加载缓存数据
     */
    private var needLoadCache = false
    /**
     * Reporting calls this lambda each time they build an ad result report. If no lambda has been
     * set, visibility is reported as false.
     */
    private var isFragmentVisible: (() -> Boolean)? = null
    /**
     * Passed to the repository with every waterfall continuation request.
     */
    @JvmField
    var mLastAssHasAd: Boolean? = false
    /**
     * A waterfall continuation asks for page lastAssPageIndex + 1, so the default 1 requests page
     * 2. In the code here it changes only through direct writes or setLastAssPageIndex.
     */
    @JvmField
    var lastAssPageIndex: Int = 1
    /**
     * The component id that waterfall requests continue. convertData and createAssemblyInfoBean
     * stamp it on every bean they build. -1 means none has been set.
     */
    @JvmField
    var lastAssId: Int = -1

    /**
     * 上一次请求的reqId
     */
    @JvmField
    var lastReqId: String = ""

    /**
     * 是否需要继续请求组件列表
     */
    private var isContinueRequest = false
    /**
     * Receives getPageList responses. It also gets null after a request error when
     * isControlPageState is false, and a bare errorCode 0 response for a preview LOAD_MORE.
     */
    @JvmField
    val pageAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    /**
     * Passed to syncItemAppInfo for every app kept by resetData.
     */
    @JvmField
    var intent: Intent? = null

    /**
     * 处理等待套包通知的瀑布流数据
     */
    private val waitNotifyMallAssListLiveData = MutableLiveData<AssemblyInfoBean>()
    /**
     * Only read and written through isRankingPage and setRankingPage here.
     */
    private var isRankingPage = false

    /**
     * 上一个Item的上线时间和倒计时 "新游上线"等
     */
    private var lastItemOnlineTime = ""

    /**
     * 默认的上线时间字符
     */
    private var recommendStr = ""

    /**
     * 存储单行的bean
     */
    @JvmField
    val mSingleLineItemMap = LinkedHashMap<String, Int>()

    /**
     * 页面上报的埋点
     */
    private var mChannelInfoPageIdNo: String = ""
    //控制上拉加载和下拉刷新状态
    @JvmField
    var isControlPageState = true
    /**
     * Serialises dealData. resetData mutates mSingleLineItemMap, lastReqId and lastItemOnlineTime,
     * and dealData can be entered at once from the Dispatchers.Default launch in
     * getListAssPageList and from other coroutines.
     */
    private val dealDataMutex = Mutex()

    /**
     * Compared against the two list-page scenes to choose the preview loader, and sent as the
     * scene of the preview request.
     */
    @JvmField
    var imitateSceneType = ImitateScene.HOME_PAGE_DETAIL.pageType

    /**
     * Unpacks pageInfo and delegates to the overload below. A null pageInfo becomes pageId 0 and
     * pageType 0.
     */
    @SuppressLint("LogNotTimber")
    fun getPageAssList(
        getListDataType: BaseDataViewModel.GetListDataType,
        pageInfo: PageInfoBean?,
        assIndex: Int,
        pageIndex: Int,
        innerStyle: Int = 0,
        pkgName: String? = null,
        reservationType: Int = 0,
        itemViewType: Int = 0,
        bizType: String? = null,
        reqActionId: Int? = null,
        loadActionId: Int? = null,
        isNeedSetAdReqParam: Boolean? = null,
    ) {
        GCLog.i(TAG, "start get getPageAssList")
        // Every optional argument is forwarded unchanged, in the overload's order.
        getPageAssList(
            getListDataType,
            assIndex,
            pageIndex,
            pageInfo?.pageId ?: 0,
            pageInfo?.pageType ?: 0,
            innerStyle,
            pkgName,
            reservationType,
            itemViewType,
            bizType,
            reqActionId,
            loadActionId,
            isNeedSetAdReqParam
        )
    }

    /**
     * Routes one request. A LOAD_MORE while isContinueRequest is set goes to the waterfall
     * endpoint. Otherwise a preview in a list-page scene goes to getAssInfoPage, and everything
     * else, including a LOAD_MORE without continuation, goes to getPageList.
     */
    @SuppressLint("LogNotTimber")
    fun getPageAssList(
        getListDataType: BaseDataViewModel.GetListDataType,
        assIndex: Int,
        pageIndex: Int,
        pageId: Int = 0,
        pageType: Int = 0,
        innerStyle: Int = 0,
        pkgName: String? = null,
        reservationType: Int = 0,
        itemViewType: Int = 0,
        bizType: String? = null,
        reqActionId: Int? = null,
        loadActionId: Int? = null,
        isNeedSetAdReqParam: Boolean? = null,

        ) {
        GCLog.i(TAG, "start get getPageAssList")
        // Only this branch uses pageType, innerStyle, reservationType and itemViewType. The other
        // two paths ignore them.
        if (getListDataType == BaseDataViewModel.GetListDataType.LOAD_MORE && isContinueRequest) {
            getListAssPageList(
                pageId, pageType, innerStyle, reservationType, itemViewType, pkgName, isNeedSetAdReqParam
            )
        } else {
            // 模拟装修进来   瀑布流
            if ((mRepository).isImitatePreview && (imitateSceneType == ImitateScene.ASSEMBLY_LIST_PAGE.pageType
                        || imitateSceneType == ImitateScene.ASSEMBLY_EDIT_LIST_PAGE.pageType)
            ) {
                // assIndex and pageIndex are not used on the preview path. Its paging comes from
                // the repository counters.
                getAssInfoPage(getListDataType, pageId, pkgName,isNeedSetAdReqParam)
            } else {
                // pageType is not forwarded here. getPageList works from pageId and the index
                // pair.
                getPageList(
                    getListDataType, pageId, assIndex, pageIndex, pkgName, bizType, reqActionId, loadActionId,isNeedSetAdReqParam
                )
            }
        }
    }
    /**
     * 组件日志客户端过滤上报
     */
    private fun adDataClientFilterReport(pageInfoBean: PageAssemblyListResp, filterInfo:MutableList<FilterAssInfoBean>?) {
        // Sends the filter records collected during resetData, tagged with the response's reqId as
        // trace id and with the first-page code.
        AdHaReportManage.adDataClientFilterReport(
            AdHaReportManage.getAdResultReportBean(
                traceId = pageInfoBean.reqId,
                pageId = pageInfoBean.pageId,
                pageCode = ReportPageCode.First.code,
                isFragmentVisible = isFragmentVisible?.invoke()?:false,
                pageNum = pageInfoBean.pageNum,
                assFilterList = filterInfo,
            )
        )
    }
    /**
     * Reports the component list as it arrived. resetData calls it before any filtering, so
     * assNetList holds the unfiltered list.
     */
    private fun adDataCloudResponseReport(pageInfoBean: PageAssemblyListResp){
        AdHaReportManage.adDataCloudResponseReport(AdHaReportManage.getAdResultReportBean(
            traceId = pageInfoBean.reqId,
            pageId = pageInfoBean.pageId,
            pageCode = ReportPageCode.First.code,
            isFragmentVisible = isFragmentVisible?.invoke()?:false,
            pageNum = pageInfoBean.pageNum,
            assNetList = pageInfoBean.assList
        ))
    }
    /**
     * Turns a waterfall response into the page response shape used by dealData. With innerStyle 1
     * the whole app list is wrapped in one bean of type 25, style 82. Otherwise each app becomes a
     * bean of type 50, style 10, followed by one bean of type 0, style 0 per image. Two apps and
     * one image therefore give three beans.
     */
    fun convertData(
        cmsAssemblyAppResp: GetCMSAssemblyAppResp,
        pageId: Int?,
        innerStyle: Int,
        reservationType: Int
    ): PageAssemblyListResp {
        val mutableList = arrayListOf<AssemblyInfoBean>()
        // innerStyle 1 keeps all apps inside a single horizontal bean instead of one row per app.
        if (innerStyle == 1) {
            val assInfoBean: AssemblyInfoBean = AssemblyInfoBean()
            assInfoBean.type = 25
            assInfoBean.style = 82
            assInfoBean.itemViewType =
                AssemblyItemTypes.getItemType(assInfoBean.type, assInfoBean.style)
            // A missing assemblyInfo or appList becomes an empty list, so the bean is still added
            // and resetData decides its fate.
            assInfoBean.appList =
                (cmsAssemblyAppResp.assemblyInfo?.appList ?: arrayListOf()) as ArrayList<AppInfoBean>

            // Ties the synthetic bean to the component being continued, so later steps group it
            // with that component's earlier rows.
            assInfoBean.assId = this.lastAssId
            assInfoBean.innerStyle = innerStyle
            assInfoBean.reservationType = reservationType
            mutableList.add(assInfoBean)
        } else {
            cmsAssemblyAppResp.assemblyInfo?.appList?.forEach {
                mutableList.add(createAssemblyInfoBean(cmsAssemblyAppResp, it, 50, 10))
            }
            cmsAssemblyAppResp.assemblyInfo?.imgList?.forEach {
                // Image beans also carry the carousel settings. PictureInfoHelper and
                // filterInstalledItem read autoPlay when judging these items.
                val confirmAssInfoBean =
                    createAssemblyInfoBean(cmsAssemblyAppResp, it, 0, 0).apply {
                        imageAssInfoBean = it
                        autoPlay = cmsAssemblyAppResp.assemblyInfo?.autoPlay
                        autoPlayTime = cmsAssemblyAppResp.assemblyInfo?.autoPlayTime
                    }
                mutableList.add(confirmAssInfoBean)
            }
        }
        // Marked LOAD_MORE and isAssPageData, so resetData never treats it as a refresh and does
        // not clear the cross-page state.
        return PageAssemblyListResp().apply {
            this.getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE.type
            this.assList = mutableList
            // install_show defaults to 1 when assemblyInfo is missing. The same default is used
            // per bean in createAssemblyInfoBean.
            this.install_show = cmsAssemblyAppResp.assemblyInfo?.install_show ?: 1
            this.itemTotal = cmsAssemblyAppResp.itemTotal
            this.pageTotal = cmsAssemblyAppResp.pageTotal
            this.pageNum = cmsAssemblyAppResp.pageNum
            this.pageSize = cmsAssemblyAppResp.pageSize
            // A null pageId is stored as -1.
            this.pageId = pageId ?: -1
            this.isAssPageData = true
            this.trackId = cmsAssemblyAppResp.trackId
        }
    }

    /**
     * Builds one row bean from the shared algorithm and page fields of the response, plus a single
     * payload t. Only an AppInfoBean or an ImageAssInfoBean is stored. A payload of any other type
     * leaves both appInfo and imageAssInfoBean unset.
     */
    private fun <T> createAssemblyInfoBean(
        cmsAssemblyAppResp: GetCMSAssemblyAppResp, t: T, type: Int, style: Int
    ): AssemblyInfoBean {
        return AssemblyInfoBean().apply {
            algoRequestId = cmsAssemblyAppResp.assemblyInfo?.algoRequestId
            algoSceneId = cmsAssemblyAppResp.assemblyInfo?.algoSceneId
            algoTraceId = cmsAssemblyAppResp.assemblyInfo?.algoTraceId
            algoId = cmsAssemblyAppResp.assemblyInfo?.algoId
            this.install_show = cmsAssemblyAppResp.assemblyInfo?.install_show ?: 1
            this.type = type
            this.style = style
            // itemViewType is derived from the type and style just set, so the two must be
            // assigned first.
            this.itemViewType = AssemblyItemTypes.getItemType(this.type, this.style)
            this.pageId = cmsAssemblyAppResp.assemblyInfo?.pageId ?: 0
            this.num = cmsAssemblyAppResp.assemblyInfo?.num ?: 0
            this.assId = this@BaseAssemblyViewModel.lastAssId
            if (t is AppInfoBean) {
                this.appInfo = t
            } else if (t is ImageAssInfoBean) {
                this.imageAssInfoBean = t
            }
        }
    }

    /**
     * Returns true when the component is a no-limit-loop picture carousel or a horizontal new game
     * zone. isFilterItem treats true as an exemption that keeps the app, so the result means
     * "exempt", not "remove". A null bean is never exempt.
     */
    private fun filterInstalledItem(assemblyInfoBean: AssemblyInfoBean?): Boolean {
        if (assemblyInfoBean == null) {
            return false
        }
        val itemType = AssemblyItemTypes.getItemType(assemblyInfoBean.type, assemblyInfoBean.style)
        if (PictureInfoHelper.isNoLimitLoop(itemType, assemblyInfoBean.autoPlay) || NewGameZoneHelper.isNewGameZoneHorizontal(itemType)) {
            return true
        }
        return false
    }

    /**
     * Preview loader. A LOAD_MORE posts an empty success response at once and sends no request, so
     * a preview is never paged further. Any other call asks the preview API for the repository's
     * current page, including the installed package list.
     */
    private fun getAssInfoPage(
        getListDataType: BaseDataViewModel.GetListDataType, pageId: Int?, pkgName: String?,isNeedSetAdReqParam: Boolean? = null
    ) {
        if (getListDataType == BaseDataViewModel.GetListDataType.LOAD_MORE) {
            pageAssListLiveData.postValue(PageAssemblyListResp().apply {
                this.errorCode = 0
                this.getListDataType = getListDataType.type
            })
            return
        }
        // requestData runs the block, then hands the response to dealData below.
        requestData(block = {
            AssemblyImitatePreviewReq().apply {
                this.scene = imitateSceneType
                this.pageId = pageId.toString()
                this.start = 0
                this.pageNum = mRepository.loadPageIndex
                this.pageSize = mRepository.loadPageSize
                this.packageName = pkgName
                // The installed package list is collected on every preview request.
                this.appList = GetAppInfoRepository.getInstalledPackages()
                this.isNeedSetAdReqParam = isNeedSetAdReqParam
            }.run { (ImitateReqImpl.singleton as IImitate).getAssemblyListPreviewData(this) }
        }, dealData = {
            if (it.assemblyInfo == null) {
                // With no assemblyInfo nothing is processed or shown.
                return@requestData
            }
            PageAssemblyListResp().apply {
                this.errorCode = it.errorCode
                this.errorMessage = it.errorMessage
                this.assList = ArrayList<AssemblyInfoBean>().apply {
                    it.assemblyInfo?.run {
                        this@apply.add(this)
                    }
                }
                dealData(this, pageId)
            }
        }, getListDataType = getListDataType
        )
    }

    /**
     * Counts how many items at the end of the list share the last item's assId. Example: assIds
     * [5, 7, 7, 7] give 3. Null entries are skipped, and a null or empty list gives 0.
     */
    private fun getLastAssSize(pageAssemblyListResp: PageAssemblyListResp?): Int {
        var lastItemBean: AssemblyInfoBean? = null
        var assCount = 0
        pageAssemblyListResp ?: return 0
        // When the list is null or empty the loop runs once for index 0, getOrNull returns null,
        // and the result stays 0.
        for (index in (pageAssemblyListResp.assList?.size?.minus(1) ?: 0) downTo 0) {
            val assInfoBean = pageAssemblyListResp.assList?.getOrNull(index) ?: continue
            // The first non-null item from the end sets the reference id. The walk stops at the
            // first different id.
            lastItemBean?.let { lastInfo ->
                if (assInfoBean.assId != lastInfo.assId) {
                    return assCount
                }
            }
            assCount++
            lastItemBean = assInfoBean
        }
        return assCount
    }

    /**
     * 瀑布流接口
     */
    private fun getListAssPageList(
        pageId: Int?,
        pageType: Int?,
        innerStyle: Int,
        reservationType: Int,
        itemViewType: Int,
        pkgName: String?,
        isNeedSetAdReqParam: Boolean? = null
    ) {
        // Requests the next page of the continued component (lastAssId, lastAssPageIndex + 1). The
        // result is converted and dealt with on Dispatchers.Default inside viewModelScope, so it
        // is not processed on the thread that delivered it.
        requestData(block = {
            mRepository.getAssemblyAppList(
                this.lastAssId, this.lastAssPageIndex + 1, pageType, pkgName, itemViewType,this.mLastAssHasAd,isNeedSetAdReqParam
            )
        }, dealData = {
            viewModelScope.launch(Dispatchers.Default) {
                val assemblyResp = convertData(it, pageId, innerStyle, reservationType)
                // needNotifyData is true, so showAssemblyData receives the converted page.
                dealData(assemblyResp, pageId, needNotifyData = true)
            }
        }, getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE
        )
    }


    /**
     * 获取资源位列表的接口
     */
    private fun getPageList(
        getListDataType: BaseDataViewModel.GetListDataType,
        pageId: Int?,
        assIndex: Int,
        pageIndex: Int,
        pkgName: String? = null,
        bizType: String? = null,
        reqActionId: Int? = null,
        loadActionId: Int? = null,
        isNeedSetAdReqParam: Boolean? = null
    ) {
        // A pull or page refresh always restarts at page 1. Otherwise the next page is requested,
        // so pageIndex 3 requests page 4.
        val isFirst = isPullOrPageRefresh(getListDataType)

        val tpageIndex = if (isFirst) 1 else pageIndex + 1
        GCLog.d(TAG, "getPageAssList pageIndex:$tpageIndex getListDataType:$getListDataType")
        // The time from here until dealData runs is stored in requestDuration.
        val startTime = System.currentTimeMillis()
        requestData(block = { param: NetCacheParam? ->
            mRepository.getPageAssList(
                pageId,
                assIndex,
                tpageIndex,
                pkgName,
                param,
                false,
                apkPackageMap = apkPackageMap,
                rpkPackageMap = rpkPackageMap,
                isNeedSetAdReqParam=isNeedSetAdReqParam
            )
        }, getListDataType = getListDataType, requestError = { exception ->
            if (mRefreshType != null && isPullOrPageRefresh(getListDataType)) {
                // Only a refresh that has an mRefreshType set is reported. The type is then
                // cleared, so a later error is not reported again until a new type is set.
                GCReportManager.reportDataAutoRefresh(
                    type = mRefreshType, err_code = exception.errCode, err_msg = exception.errMsg
                )
                mRefreshType = null
            }
            if (isControlPageState) {
                // When page state is controlled elsewhere, the handler returns false and leaves
                // loadMoreResult, the page counter and the LiveData untouched. Otherwise it
                // updates them and returns true.
                return@requestData false
            } else {
                if (getListDataType == BaseDataViewModel.GetListDataType.LOAD_MORE) {
                    // A failed load-more rolls the repository page counter back one step, but
                    // never below 1. For example, 3 becomes 2 and 1 stays 1.
                    loadMoreResult.value = false
                    if (mRepository.loadPageIndex > 1) {
                        mRepository.loadPageIndex--
                    }
                }
                // Posting null tells observers of pageAssListLiveData that this request produced
                // no page.
                pageAssListLiveData.postValue(null)
            }
            true
        }, dealData = {
            requestDuration = System.currentTimeMillis() - startTime
            lastReqId = it.reqId
            pageAssListLiveData.postValue(it.apply {
                // Stamps the request context on the response. getListDataType is what resetData
                // later tests to decide whether this is a refresh.
                this.getListDataType = getListDataType.type
                this.recosChannel = bizType
                this.reqActionId = reqActionId ?: -1
                this.loadActionId = loadActionId ?: -1
                this.statCard = mChannelInfoPageIdNo
            })
        })
    }

    /**
     * Returns true when the app should be removed. If assemblyInfoBean is exempt under
     * filterInstalledItem, the app is kept. Otherwise it is removed when isAppShow() is false, or
     * when it is installed and the component does not show installed apps. Example: an installed
     * app with isInstallShow false is removed, and with isInstallShow true it is kept.
     */
    fun isFilterItem(
        appInfo: AppInfoBean, isInstallShow: Boolean, assemblyInfoBean: AssemblyInfoBean? = null
    ): Boolean {
        val isBenefit = filterInstalledItem(assemblyInfoBean)
        if (isBenefit) return false
        return !appInfo.isAppShow() || (PackageHelper.checkApkIsInstalledWithPkg(appInfo.packageName) && !isInstallShow)
    }

    /**
     * True only for a horizontal reserve scroll with innerStyle 1. resetData uses it to keep such
     * components even when all their lists are empty.
     */
    private fun isReserveTime(it: AssemblyInfoBean?): Boolean {
        if (it == null) return false
        val itemType = AssemblyItemTypes.getItemType(it.type, it.style)
        return itemType == AssemblyItemTypes.RESERVE_HORIZONTAL_SCROLL && it.innerStyle == 1
    }

    /**
     * True for four item types. It does not depend on any instance state.
     */
    private fun isTitleInsideItemCard(itemViewType: Int): Boolean {
        return itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL
                || itemViewType == AssemblyItemTypes.RECOMMEND_SINGLE_LINE
                || itemViewType == AssemblyItemTypes.IMG_VIDEO_HORIZONTAL_SCROLL
                || itemViewType == AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL
    }

    /**
     * Writes a date label onto a reservation app, but only when that label differs from the label
     * of the previous app processed, so consecutive apps with the same date show it once.
     * lastItemOnlineTime holds the previous label across components and pages until resetData
     * clears it on refresh. For reservationType 1 the label goes to innerTestInfo, and for any
     * other type to orderInfo.
     */
    private fun processOnlineDesc(reservationType: Int, it: AppInfoBean) {
        if (it.locked == true) {
            // A locked app gets a fixed label chosen by reservationType. Values outside 0 to 2 use
            // the same label as 0.
            recommendStr = when (reservationType) {
                0 -> AppContext.appContext.getString(com.hihonor.gamecenter.bu_base.R.string.excellent_reserve)
                1 -> AppContext.appContext.getString(com.hihonor.gamecenter.bu_base.R.string.excellent_beta)
                2 -> AppContext.appContext.getString(com.hihonor.gamecenter.bu_base.R.string.game_recommendation)
                else -> AppContext.appContext.getString(com.hihonor.gamecenter.bu_base.R.string.excellent_reserve)
            }
            // Example: two locked apps with reservationType 0 in a row. The first gets the label,
            // and the second finds it equal to lastItemOnlineTime and gets none.
            if (lastItemOnlineTime != recommendStr) {
                lastItemOnlineTime = recommendStr
                if (reservationType == 1) {
                    it.innerTestInfo?.onlineTmStr = recommendStr
                } else {
                    // orderInfo is created and attached when missing, so the label always has a
                    // place to be stored.
                    val orderInfoBean = it.orderInfo ?: OrderInfoBean().apply { it.orderInfo = this }
                    orderInfoBean?.onlineTmStr = recommendStr
                }
            }
        } else {
            // Chooses the short description. Type 1 uses the beta info, type 2 the new-game info,
            // and anything else uses the effect time for pre-download apps or the order
            // description otherwise. A missing value becomes "".
            val content: String = when (reservationType) {
                1 -> it.innerTestInfo?.briefOnlineDesc ?: ""
                2 -> it.newGameInfo?.briefOnlineDesc ?: ""
                else -> if (AppType.isPreDownloadApp(it)) it.effectTime ?: "" else it.orderInfo?.briefOnlineDesc
                    ?: ""
            }
            // Chooses the time source with the same split. For other types, normal apps use
            // orderInfo.onlineTm and all other apps use publishTime.
            val onlineTm: String = when (reservationType) {
                1 -> it.innerTestInfo?.testStartTime ?: ""
                2 -> it.newGameInfo?.formalOnlineDesc ?: ""
                else -> if (AppType.isPreDownloadApp(it)) it.effectTime ?: "" else if (it.proType == AppType.APP_TYPE_NORMAL) it.orderInfo?.onlineTm
                    ?: "" else it.orderInfo?.publishTime ?: ""
            }
            // Dates are formatted with the full year but not as a full date. isReserveApp is set
            // only for the reserved app type.
            val reserveTime = ReserveTimeUtil.getReserveTime(
                onlineDesc = content,
                publishTime = onlineTm,
                isFullDate = false,
                isFullYear = true,
                isReserveApp = it.proType == AppType.APP_TYPE_RESRVED
            )
            // Same de-duplication as the locked branch. An unchanged reserveTime leaves this app
            // without a label.
            if (lastItemOnlineTime != reserveTime) {
                lastItemOnlineTime = reserveTime
                if (reservationType == 1) {
                    it.innerTestInfo?.onlineTmStr = reserveTime
                } else {
                    val orderInfoBean = it.orderInfo ?: OrderInfoBean().apply { it.orderInfo = this }
                    orderInfoBean?.onlineTmStr = reserveTime
                }
            }
        }
    }

    /**
     * Prunes and annotates one response in place. The steps are: record the trailing run size,
     * report the raw list, run the helper filters, clear the cross-page state on refresh, then
     * walk each component. Filtered apps are removed and recorded, kept apps get tracking data,
     * and components that end up too small are removed. Finally card types are set and the data is
     * transformed and reported. The order matters because each step sees what earlier steps
     * removed.
     */
    private suspend fun resetData(pageAssemblyListResp: PageAssemblyListResp, pageId: Int?) {
        GCLog.i("START_UP_PROCESS", "CommonSubViewModel resetData success pageId is: ${pageId}")
        // Measured before any filtering, so it reflects the server's trailing run.
        pageAssemblyListResp.lastAssSize = getLastAssSize(pageAssemblyListResp)
        // 组件返回的数据进行上报

        adDataCloudResponseReport(pageAssemblyListResp)

        // 过滤的错误信息对象集合
        val filterInfo = ArrayList<FilterAssInfoBean>()
        // 过滤社区瀑布流
        NodeDataHelper.filterCommunityAssList(pageAssemblyListResp)
        // The community, reverse, picture and vertical filters run before the per-item walk, so
        // the walk only sees what they keep.
        NodeDataHelper.filterReverseAssList(pageAssemblyListResp)
        // 过滤图片资源位
        PictureInfoHelper.filterPictureInfoList(pageAssemblyListResp)
        // A refresh starts a new feed. Clearing here, before filterVerticalList, stops single-line
        // items, the previous reqId and the last date label from earlier pages affecting the first
        // page.
        if (isPullOrPageRefresh(pageAssemblyListResp.getListDataType)) {
            GCLog.i(TAG, "clear Item map $pageId by first or refresh req")
            mSingleLineItemMap.clear()
            lastReqId = ""
            lastItemOnlineTime = ""
        }
        NodeDataHelper.filterVerticalList(
            pageAssemblyListResp, mSingleLineItemMap, lastReqId, filterInfo
        )
        // filterInfo collects removal records from here and from the walk below.
        // adDataClientFilterReport sends them at the end.
        AssAppNumSupplementHelper.filterDefaultAssList(pageAssemblyListResp, filterInfo)
        val assIterator = pageAssemblyListResp.assList?.iterator()
        // Falls back to the first page id joined to pageId. For example, first page id 3 and
        // pageId 12 give "3_12".
        val channelInfoPageIdNo = this.mChannelInfoPageIdNo.ifEmpty {
            ReportArgsHelper.first_page_id.toString() + "_" + pageId
        }
        // 连续相同assId的资源位序号
        var sameAssIndex = -1
        // sameAssIndex counts the position within a run of consecutive single-app items that share
        // an assId. Only the single-app branch updates it.
        var lastItemAssId = -1
        if (assIterator != null) {
            // Labelled so the image-list check can drop the whole component and move on to the
            // next one.
            assLoop@ while (assIterator.hasNext()) {
                val assInfoBean = assIterator.next()
                // Done for every component, before any removal check.
                setCurrentTime(assInfoBean.flashSaleScheduleList)
                assInfoBean.pageId = pageId ?: 0
                val isInstallShow = assInfoBean.isInstallShow
                val appInfo = assInfoBean.appInfo
                // A component without a single app survives with an empty appList only if it has
                // images, benefits or rankings, or is one of the listed types that render without
                // them.
                if (appInfo == null) {
                    if (assInfoBean.appList.isNullOrEmpty()) {
                        val itemViewType = AssemblyItemTypes.getItemType(assInfoBean.type, assInfoBean.style)
                        // 图片、权益、排行榜等列表都为空且不属于保留类型的资源位过滤掉
                        if (assInfoBean.imgList.isNullOrEmpty()
                            && assInfoBean.benefitBriefList.isNullOrEmpty()
                            && assInfoBean.allRankList.isNullOrEmpty()
                            && itemViewType != AssemblyItemTypes.MALL_BANNER_VIEW_PAGER
                            && !isReserveTime(assInfoBean)
                            && itemViewType != AssemblyItemTypes.NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO
                            && itemViewType != AssemblyItemTypes.MALL_BENEFITS_HORIZONTAL_SCROLL
                            && itemViewType != AssemblyItemTypes.IMMERSIVE_BANNER
                            && itemViewType != AssemblyItemTypes.SEARCH_HOT_TYPE_ITEM
                            && itemViewType != AssemblyItemTypes.SEARCH_HISTORY_TYPE_ITEM
                        ) {
                            assIterator.remove()
                            GCLog.i(TAG, "remove 1  $assInfoBean")
                            continue
                        }
                    }
                } else {
                    // A filtered single-app item is reported with code 10009, removed, and
                    // recorded with its app in filterInfo.
                    if (isFilterItem(appInfo, isInstallShow, null)) {
                        AdTrackManager.reportAdTrackExposureError(assInfoBean.appInfo, "10009")
                        assIterator.remove()
                        val filterAssInfoBeanItem = FilterAssInfoBean().apply {
                            assId = assInfoBean.assId.toString()
                            assInfoBean.appInfo?.let { appList = arrayListOf(it) }
                            errorCode = "10009"
                        }
                        filterInfo.add(filterAssInfoBeanItem)
                        continue
                    }
                    syncItemAppInfo(
                        appInfo,
                        channelInfoPageIdNo,
                        assInfoBean.assId,
                        attachInfo = TrackingChannelHelper.algoTraceIdDiv(
                            assInfoBean.algoTraceId, assInfoBean.algoId, assInfoBean.algoSceneId
                        ),
                        intent = intent,
                        reqId = pageAssemblyListResp.reqId,
                        localAssId = assInfoBean.recognitionId
                    )
                    // Node data is converted only for kept apps in this branch.
                    assInfoBean.appInfo?.appNodeInfo?.let {
                        NodeDataHelper.transAppNode(it, assInfoBean.appInfo)
                    }
                    AdTrackManager.reportAdTrackExposurePre(
                        assInfoBean.appInfo, assInfoBean.assId.toString(), assInfoBean.assName
                    )
                    // Example: assIds 4, 4, 9 in a row give positions 0, 1, 0.
                    if (lastItemAssId == assInfoBean.assId) sameAssIndex++ else sameAssIndex = 0
                    lastItemAssId = assInfoBean.assId
                    recordNeedDeduplication(assInfoBean, assInfoBean.appInfo, sameAssIndex)
                }

                // 应用列表
                val appIterator = assInfoBean.appList.iterator()
                // itemIndex counts only kept apps, so childPos is the position after filtering.
                var itemIndex = 0
                val filterAppList = ArrayList<AppInfoBean>()
                while (appIterator.hasNext()) {
                    // Null entries are skipped and left in the list.
                    val item = appIterator.next() ?: continue
                    if (isFilterItem(item, isInstallShow, null)) {
                        GCLog.i(TAG, "remove 2 $assInfoBean")
                        AdTrackManager.reportAdTrackExposureError(assInfoBean.appInfo, "10009")
                        item.trackId = pageAssemblyListResp.reqId
                        appIterator.remove()
                        filterAppList.add(item)
                        continue
                    }
                    syncItemAppInfo(
                        item,
                        channelInfoPageIdNo,
                        assInfoBean.assId,
                        itemIndex,
                        TrackingChannelHelper.algoTraceIdDiv(
                            assInfoBean.algoTraceId, assInfoBean.algoId, assInfoBean.algoSceneId
                        ),
                        intent,
                        pageAssemblyListResp.reqId,
                        assInfoBean.recognitionId
                    )
                    AdTrackManager.reportAdTrackExposurePre(item, assInfoBean.assId.toString(), assInfoBean.assName)
                    processOnlineDesc(assInfoBean.reservationType, item)
                    recordNeedDeduplication(assInfoBean, item, childPos = itemIndex)
                    itemIndex++
                }
                // One record is added for every component that reaches this point, even when
                // filterAppList is empty.
                filterInfo.add(FilterAssInfoBean().apply {
                    assId = assInfoBean.assId.toString()
                    appList = filterAppList
                    errorCode = "10009"
                })
                // A type 37 component with fewer than 3 apps left is reported as failed and
                // dropped. For example, 5 apps with 3 filtered leave 2, so it is removed.
                if (assInfoBean.appList.size < 3
                    && AssemblyItemTypes.getItemType(assInfoBean.type, assInfoBean.style) == 37
                ) {
                    AdTrackManager.exposureListFail(
                        assInfoBean.appList, "1002", "40003", assInfoBean.assId.toString(), assInfoBean.assName
                    )
                    assIterator.remove()
                    continue
                }

                // 图片列表
                val imgIterator = assInfoBean.imgList.iterator()
                // Image children get their own position count starting at 0.
                itemIndex = 0
                while (imgIterator.hasNext()) {
                    val imageInfo = imgIterator.next()
                    val adAppInfo = imageInfo?.adAppInfo
                    // The component is passed in, so carousel and new-game-zone images are exempt
                    // from filtering.
                    if (adAppInfo != null) {
                        if (isFilterItem(adAppInfo, isInstallShow, assInfoBean)) {
                            GCLog.i(TAG, "remove 3 $assInfoBean")
                            AdTrackManager.reportAdTrackExposureError(adAppInfo, "10009")
                            imgIterator.remove()
                        } else {
                            syncItemAppInfo(
                                adAppInfo,
                                channelInfoPageIdNo,
                                assInfoBean.assId,
                                attachInfo = TrackingChannelHelper.algoTraceIdDiv(
                                    assInfoBean.algoTraceId, assInfoBean.algoId, assInfoBean.algoSceneId
                                ),
                                intent = intent,
                                reqId = pageAssemblyListResp.reqId,
                                localAssId = assInfoBean.recognitionId
                            )
                            AdTrackManager.reportAdTrackExposurePre(
                                adAppInfo, assInfoBean.assId.toString(), assInfoBean.assName
                            )
                            recordNeedDeduplication(assInfoBean, adAppInfo, childPos = itemIndex)
                            itemIndex++
                        }
                        // Runs for every non-null ad app, whether it was removed above or kept.
                        adAppInfo.appNodeInfo?.let { NodeDataHelper.transAppNode(it, adAppInfo) }
                    }
                    // For type 131 only the first app of each image's app list is checked for
                    // filtering. The whole component is dropped as soon as any image's list is
                    // null or holds fewer than 6 apps.
                    if (AssemblyItemTypes.getItemType(assInfoBean.type, assInfoBean.style) == 131) {
                        imageInfo?.appList?.iterator()?.let { imageAppIterator ->
                            if (imageAppIterator.hasNext() && isFilterItem(imageAppIterator.next(), isInstallShow, assInfoBean)) {
                                AdTrackManager.reportAdTrackExposureError(assInfoBean.appInfo, "10009")
                                imageAppIterator.remove()
                            }
                        }
                        val imageAppList = imageInfo?.appList
                        if (imageAppList == null || imageAppList.size < 6) {
                            AdTrackManager.exposureListFail(
                                imageInfo?.appList, "1002", "40002", assInfoBean.assId.toString(), assInfoBean.assName
                            )
                            assIterator.remove()
                            // The component is gone, so its remaining images, benefits and
                            // rankings are not processed.
                            continue@assLoop
                        }
                    }
                }

                // 权益列表
                val benefitIterator = assInfoBean.benefitBriefList.iterator()
                itemIndex = 0
                while (benefitIterator.hasNext()) {
                    // Entries that are null or have no appInfo are skipped and left in place.
                    val benefitApp = benefitIterator.next()?.appInfo ?: continue
                    if (isFilterItem(benefitApp, isInstallShow, null)) {
                        GCLog.i(TAG, "remove 4 $assInfoBean")
                        AdTrackManager.reportAdTrackExposureError(benefitApp, "10009")
                        benefitIterator.remove()
                        continue
                    }
                    syncItemAppInfo(
                        benefitApp,
                        channelInfoPageIdNo,
                        assInfoBean.assId,
                        itemIndex,
                        TrackingChannelHelper.algoTraceIdDiv(
                            assInfoBean.algoTraceId, assInfoBean.algoId, assInfoBean.algoSceneId
                        ),
                        intent,
                        pageAssemblyListResp.reqId,
                        assInfoBean.recognitionId
                    )
                    AdTrackManager.reportAdTrackExposurePre(benefitApp, assInfoBean.assId.toString(), assInfoBean.assName)
                    recordNeedDeduplication(assInfoBean, benefitApp, childPos = itemIndex)
                    itemIndex++
                }

                // 限时抢购没有商品时过滤
                if (AssemblyItemTypes.getItemType(assInfoBean.type, assInfoBean.style) == 96) {
                    val products = assInfoBean.flashSaleScheduleList?.getOrNull(0)?.products
                    if (products.isNullOrEmpty()) {
                        assIterator.remove()
                        continue
                    }
                    assInfoBean.pageId = ReportArgsHelper.first_page_id
                }

                // 排行榜瀑布流过滤空数据
                val rankIterator = assInfoBean.allRankList.iterator()
                itemIndex = 0
                while (rankIterator.hasNext()) {
                    val rankInfo = rankIterator.next()
                    // A ranking with an empty app list is removed. A null ranking entry is left in
                    // place.
                    if (rankInfo != null) {
                        if (rankInfo.appList.isNotEmpty()) {
                            for (rankApp in rankInfo.appList) {
                                syncItemAppInfo(
                                    rankApp,
                                    channelInfoPageIdNo,
                                    assInfoBean.assId,
                                    attachInfo = TrackingChannelHelper.algoTraceIdDiv(
                                        assInfoBean.algoTraceId, assInfoBean.algoId, assInfoBean.algoSceneId
                                    ),
                                    intent = intent,
                                    reqId = pageAssemblyListResp.reqId,
                                    localAssId = assInfoBean.recognitionId
                                )
                                AdTrackManager.reportAdTrackExposurePre(
                                    rankApp, assInfoBean.assId.toString(), assInfoBean.assName
                                )
                                recordNeedDeduplication(assInfoBean, rankApp, childPos = itemIndex)
                                itemIndex++
                            }
                        } else {
                            rankIterator.remove()
                        }
                    }
                    // After the last ranking is handled, a component left with fewer than 2
                    // rankings is reported with code 40004 and removed.
                    if (!rankIterator.hasNext()) {
                        val allRankList = assInfoBean.allRankList
                        if (allRankList.size < 2) {
                            AdTrackManager.exposureListFail(
                                allRankList.getOrNull(0)?.appList,
                                "1002",
                                "40004",
                                assInfoBean.assId.toString(),
                                assInfoBean.assName
                            )
                            assIterator.remove()
                        }
                    }
                }
            }
        }
        // 本地实现多端卡片类型
        initCardType(pageAssemblyListResp.assList, getListDataType = pageAssemblyListResp.getListDataType)
        // The current continuation flag is read once and passed to transAssList together with the
        // channel id and the report parameters.
        val isContinue = this.isContinueRequest
        NodeDataHelper.transAssList(pageAssemblyListResp, channelInfoPageIdNo, isContinueRequest = isContinue, reportPageParamBean = reportPageParamBean)
        // 发送过滤信息给组件
        adDataClientFilterReport(pageAssemblyListResp,filterInfo)
    }

    /**
     * Stamps each schedule with the processing moment, in milliseconds of monotonic time since
     * boot.
     */
    private fun setCurrentTime(list: List<ScheduleBean>?) {
        list?.forEach {
            it.currentTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * 数据处理
     * @param pageAssemblyListResp 单个资源位返回数据
     * @param pageId 页面id对应pageId
     */
    suspend fun dealData(
        pageAssemblyListResp: PageAssemblyListResp?,
        pageId: Int?,
        actionType: Int = -1,
        needNotifyData: Boolean = true
    ) {
        // The whole pass, including showAssemblyData, holds the mutex, so two responses are never
        // pruned or shown at the same time.
        dealDataMutex.withLock {
            // Returning here leaves the withLock block, which releases the mutex.
            if (pageAssemblyListResp == null) return
            val startTime = System.currentTimeMillis()
            GCLog.d(
                TAG,
                "dealData success pageId is: $pageId start assList size  ${pageAssemblyListResp.assList?.size}"
            )
            resetData(pageAssemblyListResp, pageId)
            GCLog.d(
                TAG,
                "dealData success pageId is: $pageId end assList size ${pageAssemblyListResp.assList?.size}"
            )
            // With needNotifyData false the response is only pruned in place, and the caller keeps
            // the result.
            if (needNotifyData) {
                showAssemblyData(pageAssemblyListResp, pageId,actionType)
            }
            GCLog.i(TAG, "ass dealData=${System.currentTimeMillis() - startTime}")
        }
    }

    /**
     * 显示加载来的数据
     */
    abstract suspend fun showAssemblyData(pageAssemblyListResp: PageAssemblyListResp, pageId: Int?, actionType: Int = -1)

    /**
     * Wraps fetchPageInfo in a cold flow. Nothing is fetched until the flow is collected, and each
     * collection fetches again.
     */
    suspend fun getPageInfoFromPageId(
        getListDataType: BaseDataViewModel.GetListDataType,
        pageInfo: PageInfoBean?,
        assIndex: Int,
        pageIndex: Int,
        pkgName: String? = null, isNeedSetAdReqParam: Boolean?
    ): Flow<PageAssemblyListResp?> {
        // fetchPageInfo runs on Dispatchers.Default through flowOn, not on the collector's
        // dispatcher.
        return flow {
            fetchPageInfo(this, pageInfo, getListDataType, pageIndex, assIndex, pkgName, isNeedSetAdReqParam)
        }.flowOn(Dispatchers.Default)
    }

    fun getDataIsCache(): Boolean {
        return dataIsCache
    }

    fun setDataIsCache(value: Boolean) {
        dataIsCache = value
    }

    /**
     * Returns the stored lambda itself, not its current result.
     */
    fun isFragmentVisible(): (() -> Boolean)? {
        return isFragmentVisible
    }

    fun setFragmentVisible(fragmentVisible: (() -> Boolean)?) {
        this.isFragmentVisible = fragmentVisible
    }

    fun getNeedLoadCache(): Boolean {
        return needLoadCache
    }

    fun setNeedLoadCache(value: Boolean) {
        needLoadCache = value
    }

    /**
     * Changes the ad flag sent with the next waterfall request.
     */
    fun setMLastAssHasAd(value: Boolean?) {
        mLastAssHasAd = value
    }

    fun getMLastAssHasAd(): Boolean? {
        return mLastAssHasAd
    }

    /**
     * A value set here is the base for the next continuation page, which requests this value + 1.
     */
    fun getLastAssPageIndex(): Int {
        return lastAssPageIndex
    }

    fun setLastAssPageIndex(value: Int) {
        lastAssPageIndex = value
    }

    fun getLastAssId(): Int {
        return lastAssId
    }

    /**
     * Changes which component later waterfall requests continue and which id convertData stamps on
     * new beans.
     */
    fun setLastAssId(value: Int) {
        lastAssId = value
    }

    fun getLastReqId(): String {
        return lastReqId
    }

    fun setLastReqId(value: String) {
        lastReqId = value
    }

    fun getPageAssListLiveData(): MutableLiveData<PageAssemblyListResp> {
        return pageAssListLiveData
    }

    /**
     * When true, a LOAD_MORE goes to the waterfall endpoint instead of the page list.
     */
    fun isContinueRequest(): Boolean {
        return isContinueRequest
    }

    fun setContinueRequest(value: Boolean) {
        isContinueRequest = value
    }

    fun getIntent(): Intent? {
        return intent
    }

    fun setIntent(value: Intent?) {
        intent = value
    }

    fun getWaitNotifyMallAssListLiveData(): MutableLiveData<AssemblyInfoBean> {
        return waitNotifyMallAssListLiveData

    }

    @JvmField
    var loadDuration: Long? = null
    @JvmField
    var requestDuration: Long? = null

    fun getLoadDuration(): Long? {
        return loadDuration
    }

    //是否模拟预览
    fun isImitatePreview(isImitatePreview:Boolean){
        // getPageAssList reads this repository flag to choose the preview path.
        mRepository.isImitatePreview = isImitatePreview
    }

    fun setLoadDuration(value: Long?) {
        loadDuration = value
    }

    fun getRequestDuration(): Long? {
        return requestDuration
    }

    fun setRequestDuration(value: Long?) {
        requestDuration = value
    }

    fun getMRefreshType(): Int? {
        return mRefreshType
    }

    /**
     * A non-null type makes the next refresh failure in getPageList report an auto-refresh error
     * and then clears this value.
     */
    fun setMRefreshType(refreshType: Int?) {
        mRefreshType = refreshType
    }

    fun isRankingPage(): Boolean {
        return isRankingPage
    }

    fun setRankingPage(isRankingPage: Boolean) {
        this.isRankingPage = isRankingPage
    }

    /**
     * Exposes the repository's inflater that preInflate uses.
     */
    fun getPreInflater(): IPreInflater = mRepository.preInflater
    fun preInflate(
        count: Int,
        resourceId: Int,
        layoutName: String,
        parent: ViewGroup,
        context: Context
    ) {
        // Inflates the layout count times. A count of 0 or less inflates nothing.
        repeat(count) {
            mRepository.preInflater.preInflate(resourceId, layoutName, parent, context)
        }
    }

    fun setImitateSceneType(sceneType: Int) {
        imitateSceneType = sceneType
    }

    fun getImitateSceneType(): Int {
        return imitateSceneType
    }

    /**
     * Returns the live map, not a copy, so it reflects later clears and updates from resetData.
     */
    fun getMSingleLineItemMap(): Map<String, Int> {
        return mSingleLineItemMap
    }

    fun getMChannelInfoPageIdNo(): String {
        return mChannelInfoPageIdNo
    }

    /**
     * A non-empty value replaces the fallback channel id built in resetData and is stamped as
     * statCard in getPageList.
     */
    fun setMChannelInfoPageIdNo(mChannelInfoPageIdNo: String) {
        this.mChannelInfoPageIdNo = mChannelInfoPageIdNo
    }

    fun isControlPageState(): Boolean = isControlPageState

    /**
     * Controls whether getPageList's error handler updates loadMoreResult, the page counter and
     * the LiveData itself.
     */
    fun setControlPageState(value: Boolean) {
        this.isControlPageState = value
    }
}

/*
 * Loads the welfare center page as a list of assembly cards and prepares each card's tracking
 * data. It picks the immersive header colours from a leading VIP card, then publishes the result
 * through LiveData together with a page state. A hot game activity card (type 110) expands into
 * activity rows (111) or a single empty row (112), which are inserted directly after it. Further
 * activity pages, numbered from 2 upward, are fetched per selected position and cached in
 * hotGameActivitySubListMap. They are posted on hotGameActivitiesLiveData, appended by
 * mergeHotGameActivityList and redisplayed by resetHotGameActivityList. Discount dialog, discount
 * record and VIP coupon requests run beside this and report on their own LiveData.
 */
package com.hihonor.gamecenter.bu_welfare.center

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.DiscountDialogInfo
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.data.WelfareCenterHotGameActivitiesDataBean
import com.hihonor.gamecenter.base_net.data.WelfareCenterHotGameActivityBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.WelfareCenterResp
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Every network call goes through requestData, mRepository or viewModelScope from the base class,
 * so errors and the page state follow the shared BaseDataViewModel flow. The paging helpers below
 * read myWelfareDataLiveData.value, so they only see assemblies after a full load has set it.
 */
class WelfareCenterViewModel(application: Application) :
        BaseDataViewModel<WelfareCenterRepository>(application) {
    /**
     * Holds the full page response after processing, with hot game rows already inserted. It is
     * set to null on a failed full load so observers can tell the failure apart from stale data.
     */
    val myWelfareDataLiveData = MutableLiveData<WelfareCenterResp?>()
    /**
     * Each value pairs the selected position a page was fetched for with that page's activities.
     * These are the same first two arguments that mergeHotGameActivityList expects.
     */
    val hotGameActivitiesLiveData =
            MutableLiveData<Pair<Int, ArrayList<WelfareCenterHotGameActivityBean>>>()
    /**
     * Carries responses from mall-update loads (updateMallAss = true) separately from full loads.
     * It receives null when such a load fails, and in that case the page state is left untouched.
     */
    val updateMallAssDataLiveData = MutableLiveData<WelfareCenterResp?>()
    val waitNotifyMallAssListLiveData = MutableLiveData<AssemblyInfoBean?>()
    /**
     * Posted only when the discount window response succeeds and its isShowPop check passes.
     */
    val discountDialogLiveData = SingleLiveEvent<DiscountDialogInfo>()

    /**
     * Outer key is the selected position of the hot game card; inner key is the page number,
     * starting at 2, mapped to that page's response. It is cleared on every successful full load
     * so paging restarts for the new data.
     */
    internal val hotGameActivitySubListMap = HashMap<Int, HashMap<Int, WelfareCenterHotGameActivitiesDataBean>>()

    /**
     * Walks upward from page 2 and stops at the first gap, returning the page just before it.
     * Example: with pages {2, 3, 4} it returns page 4, and with pages {2, 4} it returns page 2.
     * With an empty or null map it returns null, which callers read as "no extra page fetched
     * yet".
     */
    private fun findLastSubPageData(
            currentTypeHotGameSubListMap: HashMap<Int, WelfareCenterHotGameActivitiesDataBean>?
    ): WelfareCenterHotGameActivitiesDataBean? {
        // Page 1 is never looked up here; only page 2 and later come through
        // requestHotGameSubActivityList.
        var lastPageNum = 2
        while (true) {
            if (currentTypeHotGameSubListMap?.get(lastPageNum + 1) == null) {
                return currentTypeHotGameSubListMap?.get(lastPageNum)
            }
            lastPageNum++
        }
    }

    /**
     * Concatenates the activity lists of pages 2, 3, … in order and stops at the first page that
     * is missing or has a null list. Example: pages 2 and 3 with 10 and 5 items give 15 items; if
     * page 3 is absent, only page 2's 10 are returned.
     */
    private fun getTotalHotGameList(map: HashMap<Int, WelfareCenterHotGameActivitiesDataBean>): ArrayList<WelfareCenterHotGameActivityBean> {
        val totalList = ArrayList<WelfareCenterHotGameActivityBean>()
        var pageNum = 2
        while (true) {
            val pageList = map[pageNum]?.activityList ?: break
            totalList.addAll(pageList)
            pageNum++
        }
        return totalList
    }

    /**
     * getWelfareCenterData
     *
     * @param getType [GetListDataType]
     * @param updateMallAss Boolean
     */
    fun getWelfareCenterData(
            getType: GetListDataType,
            updateMallAss: Boolean = false,
            isInvolvedFromLazyLoad: Boolean = false
    ) {
        // The request start time is recorded only for lazy-load calls, and dealData fills in the
        // end time only under the same condition.
        if (isInvolvedFromLazyLoad) {
            subFragmentRequestStartTime = System.currentTimeMillis()
        }
        // A mall update waits 500 ms before sending; a full load sends immediately.
        val delayTime = if (updateMallAss) 500L else 0L // 延迟500ms后进行积分商城请求
        // The block reports the installed package list with the request, and dealData then
        // rewrites every card's tracking fields before anything is posted.
        requestData(
                block = {
                    val packageList = GetAppInfoRepository.getInstalledPackages()
                    mRepository.getWelfareCenterData(packageList)
                },
                getListDataType = getType,
                requestError = { e ->
                    if (updateMallAss) {
                        // On a mall-update failure only that channel is told; the page state stays
                        // as it was.
                        updateMallAssDataLiveData.postValue(null)
                    } else {
                        // This uses value rather than postValue, so it applies synchronously and
                        // relies on requestError running on the main thread. The RETRY state is
                        // then posted after it.
                        myWelfareDataLiveData.value = null
                        pageStateLiveData.postValue(PageState.RETRY)
                    }
                    true
                },
                delayTime = delayTime,
                dealData = {
                    if (subFragmentRequestStartTime > 0 && isInvolvedFromLazyLoad) {
                        // The load start time is set to the moment the response arrived, so any
                        // time measured from here excludes the network wait.
                        subFragmentRequestEndTime = System.currentTimeMillis()
                        subFragmentLoadStartTime = subFragmentRequestEndTime
                    }
                    val assList = it.data?.assemblies
                    if (assList.isNullOrEmpty() && !updateMallAss) {
                        // An empty full load stops here: no header sync happens and no data is
                        // posted, only the EMPTY state. A mall update with no assemblies skips
                        // this and still posts its response.
                        pageStateLiveData.postValue(PageState.EMPTY)
                        return@requestData
                    } else {
                        // Built as first_page_id, an underscore and pageId; for example 5 and 12
                        // give "5_12". A null pageId is written out as the text null.
                        val pageIdNo = ReportArgsHelper.first_page_id.toString() + "_" + pageId
                        assList?.forEach { bean ->
                            setCurrentTime(bean.flashSaleScheduleList)
                            // This type is computed once per card and only used for the
                            // downloadEvenId override in the image loop below.
                            val itemType = AssemblyItemTypes.getItemType(bean.type, bean.style) // 获取卡片类型
                            bean.imgList.forEach { img ->
                                img.adAppInfo?.let { appInfo ->
                                    appInfo.materialEventTracking = img.materialEventTracking
                                    // Each image's ad app info is synced with the card's ids, the
                                    // split algo trace, the stored intent and the response reqId.
                                    // The materialEventTracking value is copied onto the app info
                                    // first so it is in place before the sync runs.
                                    DownloadInstallDataConvertHelper.syncItemAppInfo(
                                            appInfo,
                                            pageIdNo,
                                            bean.assId,
                                            null,
                                            TrackingChannelHelper.algoTraceIdDiv(
                                                    bean.algoTraceId,
                                                    bean.algoId,
                                                    bean.algoSceneId
                                            ),
                                            intent,
                                            it.reqId,
                                    )
                                    // 待定热销新游默认埋点Id
                                    if (itemType == 23) {
                                        appInfo.downloadEvenId = "8810310304"
                                    }
                                }
                            }
                            // 玩乐赢福利
                            bean.hotGiftList?.let { hotList ->
                                val hotAppInfo = AppInfoBean()
                                // A single scratch AppInfoBean is reused for every gift in this
                                // card. Only impId is copied from the gift's app info before the
                                // sync, so the gift's own app info is never passed to
                                // syncItemAppInfo.
                                hotList.forEach { hotOne ->
                                    hotOne.appInfo?.let { appInfo ->
                                        hotAppInfo.impId = appInfo.impId
                                        DownloadInstallDataConvertHelper.syncItemAppInfo(
                                                hotAppInfo,
                                                pageIdNo,
                                                bean.assId,
                                                null,
                                                TrackingChannelHelper.algoTraceIdDiv(
                                                        bean.algoTraceId,
                                                        bean.algoId,
                                                        bean.algoSceneId
                                                ),
                                                intent,
                                                it.reqId,
                                        )
                                        // The gift's channelInfo is taken from the scratch bean
                                        // after the sync. If the gift has exItemReportInfo and the
                                        // scratch text lacks the equals-sign marker, that info is
                                        // appended after a "|" separator. Example: scratch "abc"
                                        // and info "x" give "abc|" plus the marker plus "x".
                                        appInfo.channelInfo = if (appInfo.exItemReportInfo.isNullOrEmpty()) {
                                            hotAppInfo.channelInfo
                                        } else if (!hotAppInfo.channelInfo.contains(ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN)) {
                                            hotAppInfo.channelInfo +
                                                    "|" +
                                                    ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN +
                                                    appInfo.exItemReportInfo
                                        } else {
                                            hotAppInfo.channelInfo
                                        }
                                        // The scratch channelInfo is cleared so the next gift in
                                        // the loop cannot inherit this gift's text.
                                        hotAppInfo.channelInfo = ""
                                    }
                                }
                            }
                            // This runs the same scratch-bean routine as the gift list above,
                            // applied to the myBenefits entries with their own AppInfoBean.
                            bean.myBenefits?.let { actList ->
                                val actAppInfo = AppInfoBean()
                                actList.forEach { actOne ->
                                    actOne.appInfo?.let { appInfo ->
                                        actAppInfo.impId = appInfo.impId
                                        DownloadInstallDataConvertHelper.syncItemAppInfo(
                                                actAppInfo,
                                                pageIdNo,
                                                bean.assId,
                                                null,
                                                TrackingChannelHelper.algoTraceIdDiv(
                                                        bean.algoTraceId,
                                                        bean.algoId,
                                                        bean.algoSceneId
                                                ),
                                                intent,
                                                it.reqId,
                                        )
                                        appInfo.channelInfo = if (appInfo.exItemReportInfo.isNullOrEmpty()) {
                                            actAppInfo.channelInfo
                                        } else if (!actAppInfo.channelInfo.contains(ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN)) {
                                            actAppInfo.channelInfo +
                                                    "|" +
                                                    ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN +
                                                    appInfo.exItemReportInfo
                                        } else {
                                            actAppInfo.channelInfo
                                        }
                                        // This reset has the same purpose as the one for gifts:
                                        // one item's channelInfo must not leak into the next.
                                        actAppInfo.channelInfo = ""
                                    }
                                }
                            }
                            val finalItemViewType = AssemblyItemTypes.getItemType(bean.type, bean.style)
                            // The card is kept only when its first schedule has a non-empty
                            // product list; a missing schedule, null products or an empty list all
                            // set type to -1.
                            if (finalItemViewType == 96) {
                                bean.flashSaleScheduleList?.getOrNull(0)?.products?.let { productList ->
                                    if (productList.isNotEmpty()) {
                                        bean.pageId = ReportArgsHelper.first_page_id
                                    } else {
                                        bean.type = -1
                                    }
                                } ?: run {
                                    bean.type = -1
                                }
                            }
                            // 破冰卡片
                            if (finalItemViewType == 108) {
                                // The card is shown only when isShowIceBreakerCard accepts the
                                // download benefit's app info. That app info is then moved onto
                                // bean.appInfo and synced with the card's recognitionId as an
                                // extra argument.
                                if (isShowIceBreakerCard(bean.downloadBenefit?.appInfo)) {
                                    bean.appInfo = bean.downloadBenefit?.appInfo
                                    bean.appInfo?.let { appInfo ->
                                        DownloadInstallDataConvertHelper.syncItemAppInfo(
                                                appInfo,
                                                pageIdNo,
                                                bean.assId,
                                                null,
                                                TrackingChannelHelper.algoTraceIdDiv(
                                                        bean.algoTraceId,
                                                        bean.algoId,
                                                        bean.algoSceneId
                                                ),
                                                intent,
                                                it.reqId,
                                                bean.recognitionId,
                                        )
                                    }
                                } else {
                                    // A rejected card gets the same -1 type as an empty schedule
                                    // card above.
                                    bean.type = -1
                                }
                            }
                            //增加二方埋点
                            setNonStdTrackingParameter(
                                    bean,
                                    finalItemViewType,
                                    pageIdNo,
                                    it.reqId
                            )
                        }
                    }
                    syncNewVipProviderImmersiveHead(assList)
                    if (updateMallAss) {
                        // Mall updates post the processed response as is. They neither clear the
                        // paging cache nor insert hot game rows.
                        updateMallAssDataLiveData.postValue(it)
                    } else {
                        // Cached pages belong to the previous response, so they are dropped before
                        // the new card list is expanded.
                        hotGameActivitySubListMap.clear()
                        it?.data?.assemblies?.let {
                            // The hot game rows are inserted into the same list object that is
                            // posted next, so observers receive the expanded list.
                            resetHotGameActivityList(it)
                        }
                        // The response is flagged as first only when this call came from a lazy
                        // load.
                        it.isFirstResp = isInvolvedFromLazyLoad
                        // The data is posted before the CONTENT state. Both are postValue calls
                        // from the same thread, so observers get them in that order.
                        myWelfareDataLiveData.postValue(it)
                        pageStateLiveData.postValue(PageState.CONTENT)
                    }
                }
        )
    }

    /**
     * Each schedule is stamped with the monotonic time since boot at the moment the response is
     * processed. Wall-clock changes do not affect this reference.
     */
    private fun setCurrentTime(list: List<ScheduleBean>?) {
        list?.let {
            for (item in it) {
                item.currentTime = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Starts as the plain card background colour and is replaced by a two-colour gradient only for
     * a logged-in VIP with a non-zero grade.
     */
    var mImmersiveHeadColorDrawable: Drawable =
        ColorDrawable(AppContext.getColor(R.color.magic_color_bg_cardview))
    var isImmersiveHead = false // 是否显示沉浸式头部
    var discountDialogToBeShow = false

    /**
     * A null info or grade 0 falls back to the plain colour. Otherwise the rank for the grade
     * supplies the top and bottom colour resources for the gradient, in that order.
     */
    private fun setImmersiveHeadColorColor(vipInfo: VipUserDetailInfo?) {
        if (vipInfo == null || vipInfo.grade == 0) {
            initDefaultImmersiveHeadColorDrawable()
        } else {
            val rank = BaseRankFactory.rankLevel(vipInfo.grade)
            mImmersiveHeadColorDrawable = PaletteForHeaderImageHelper.getGradientDrawable(
                intArrayOf(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        rank.getImmersiveHeadTopColorId()
                    ),
                    ContextCompat.getColor(
                        AppContext.appContext,
                        rank.getImmersiveHeadBottomColorId()
                    )
                )
            )
        }
    }

    /**
     * Shared by the no-VIP path and by syncNewVipProviderImmersiveHead, so every header decision
     * starts from the same default.
     */
    private fun initDefaultImmersiveHeadColorDrawable() {
        mImmersiveHeadColorDrawable =
            ColorDrawable(AppContext.getColor(R.color.magic_color_bg_cardview))
    }

    /**
     * Overwritten by each getVipUserReceiveCouponCmdInfo call before its request is sent. It
     * therefore reflects the latest call, not necessarily the one whose result arrives next.
     */
    var index = -1

    /**
     * The search callback runs exactly once and every branch assigns a value, so the result is
     * always true or false. It is true when no extra page is cached yet, or when the shown list is
     * shorter than the last page's totalCount. Example: 20 items against a total of 35 give true;
     * 35 against 35 give false.
     */
    fun hasMoreData(assemblies: MutableList<AssemblyInfoBean>?): Boolean? {
        var hasMoreData: Boolean? = null
        searchHotGameActivityItem(assemblies, false) { _, _, bean ->
            if (bean == null) {
                GCLog.e(TAG, "hasMoreData Net is unAvailable")
                hasMoreData = false
                return@searchHotGameActivityItem
            }
            val activityInfo = bean.activityInfo
            if (activityInfo == null) {
                hasMoreData = false
                return@searchHotGameActivityItem
            }
            // If more than one position field holds the same value, the first matching branch
            // wins, in the order reserve, download, more. A selected position that matches none
            // gives an empty list and so false.
            val existList: ArrayList<WelfareCenterHotGameActivityBean>? = when (activityInfo.selectedPostion) {
                activityInfo.reservePosition -> {
                    activityInfo.reserveActivityList
                }

                activityInfo.downloadPosition -> {
                    activityInfo.downloadActivityList
                }

                activityInfo.morePosition -> {
                    activityInfo.moreActivityList
                }

                else -> {
                    ArrayList()
                }
            }
            // The count includes expired activities, because resetHotGameActivityList filters by
            // endTime only when building rows and never shrinks these lists.
            if (existList.isNullOrEmpty()) {
                hasMoreData = false
                return@searchHotGameActivityItem
            }
            // The result depends only on the last contiguous cached page, so its totalCount is the
            // one that counts.
            val subListParam = findLastSubPageData(hotGameActivitySubListMap[activityInfo.selectedPostion])
            // A last page that came back with no activities ends paging even if totalCount is
            // still larger.
            hasMoreData = if (subListParam == null) {
                true
            } else if (subListParam.activityList.isNullOrEmpty()) {
                false
            } else {
                existList.size < subListParam.totalCount
            }
        }
        return hasMoreData
    }

    /**
     * Returns null when offline and false when no request was needed. It returns true once a page
     * request has been launched, which is before that page has arrived.
     */
    fun requestHotGameActivityList(): Boolean? {
        // Connectivity is checked once up front; the search below runs only when online.
        val isNetAvailable = NetworkHelper.isNetAvailable()
        val assemblies = myWelfareDataLiveData.value?.data?.assemblies
        if (isNetAvailable) {
            var needRequest = false
            searchHotGameActivityItem(assemblies, false) { _, _, bean ->
                if (bean == null) {
                    GCLog.e(TAG, "getHotGameActivityList bean is null")
                    return@searchHotGameActivityItem
                }
                val activityInfo = bean.activityInfo
                if (activityInfo == null) {
                    GCLog.e(TAG, "getHotGameActivityList activityInfo is null")
                    return@searchHotGameActivityItem
                }
                // These type codes (1, 2, 3) are what the repository receives for the selected
                // group; any other selected position sends nothing.
                val type: Int = when (activityInfo.selectedPostion) {
                    activityInfo.reservePosition -> {
                        1 // 预约
                    }

                    activityInfo.downloadPosition -> {
                        2 // 下载
                    }

                    activityInfo.morePosition -> {
                        3
                    }

                    else -> {
                        return@searchHotGameActivityItem
                    }
                }
                val existList: ArrayList<WelfareCenterHotGameActivityBean>? = when (activityInfo.selectedPostion) {
                    activityInfo.reservePosition -> {
                        activityInfo.reserveActivityList
                    }

                    activityInfo.downloadPosition -> {
                        activityInfo.downloadActivityList
                    }

                    activityInfo.morePosition -> {
                        activityInfo.moreActivityList
                    }

                    else -> {
                        ArrayList()
                    }
                }
                // An empty group never starts paging; it only logs.
                if (existList.isNullOrEmpty()) {
                    GCLog.i(TAG, "getHotGameActivityList existList.isNullOrEmpty()")
                } else {
                    // Without a cached page, page 2 is requested. Otherwise the next page is
                    // requested while the list is shorter than the total. Example: last cached
                    // page 3 with total 40 and 30 items shown requests page 4.
                    val subListParam = findLastSubPageData(hotGameActivitySubListMap[activityInfo.selectedPostion])
                    if (subListParam != null) {
                        GCLog.i(TAG, "getHotGameActivityList exist(${existList.size}) < total(${subListParam?.totalCount})")
                        // This mirrors the size check in hasMoreData; the two must stay in step so
                        // a "more" signal always leads to a request.
                        if (existList.size < (subListParam?.totalCount ?: 0)) {
                            needRequest = true
                            requestHotGameSubActivityList(
                                    activityInfo.selectedPostion,
                                    type,
                                    (subListParam?.pageNum ?: 0) + 1
                            )
                        }
                    } else {
                        GCLog.i(
                            TAG,
                            "getHotGameActivityList subListParam(${activityInfo.selectedPostion} is null)"
                        )
                        needRequest = true
                        // Page 2 is the first extra page, since page 1's content arrives with the
                        // main response.
                        requestHotGameSubActivityList(activityInfo.selectedPostion, type, 2)
                    }
                }
            }
            // needRequest is set inside a callback that runs synchronously, so its value is final
            // by this point.
            return needRequest
        } else {
            GCLog.e(TAG, "getHotGameActivityList Net is unAvailable")
            // Callers can use null to tell "offline" apart from "nothing to load", which is false.
            return null
        }
    }

    /**
     * resetHotGameActivityList
     *
     * @param assemblies MutableList<AssemblyInfoBean>
     */
    fun resetHotGameActivityList(assemblies: MutableList<AssemblyInfoBean>, onChanged: ((Int?, Int?, Int?) -> Unit)? = null) {
        // The last type 110 card is located from the tail, and any 111 and 112 rows after it are
        // removed first, so the method can be called again on an already-expanded list. The
        // callback gives the number of 111 rows removed and the card's index.
        searchHotGameActivityItem(assemblies, true) { removedCount, position, bean ->
            if (bean == null) {
                GCLog.e(TAG, "resetHotGameActivityList bean is null")
                return@searchHotGameActivityItem
            }
            val activityInfo = bean.activityInfo
            if (activityInfo == null) {
                GCLog.e(TAG, "resetHotGameActivityList activityInfo is null")
                return@searchHotGameActivityItem
            }
            // The list chosen here follows the same branch order as hasMoreData, so both look at
            // the same group.
            val hotGameActivityList = when (activityInfo.selectedPostion) {
                activityInfo.reservePosition -> {
                    activityInfo.reserveActivityList
                }

                activityInfo.downloadPosition -> {
                    activityInfo.downloadActivityList
                }

                activityInfo.morePosition -> {
                    activityInfo.moreActivityList
                }

                else -> {
                    // 选中位置无匹配时，改选位置最小的分组
                    val sortedList = listOf(
                        Pair(activityInfo.reservePosition, activityInfo.reserveActivityList),
                        Pair(activityInfo.downloadPosition, activityInfo.downloadActivityList),
                        Pair(activityInfo.morePosition, activityInfo.moreActivityList)
                    ).sortedBy { it.first }
                    // The fallback rewrites selectedPostion so later paging and merging target the
                    // group now shown. sortedBy is stable, so on equal positions reserve beats
                    // download, and download beats more.
                    activityInfo.selectedPostion = sortedList[0].first
                    sortedList[0].second
                }
            }
            var hotGameCount = 0
            // endTime is compared directly with System.currentTimeMillis, so it is treated as
            // epoch milliseconds. Expired items are skipped for display but remain in the source
            // list.
            val nowTime = System.currentTimeMillis()
            hotGameActivityList?.forEach { item ->
                if (nowTime < item.endTime) {
                    val hotGameBean = AssemblyInfoBean()
                    hotGameBean.itemViewType = 111
                    hotGameBean.hotGameActivityBean = item
                    hotGameBean.showMoreButton = 0
                    // Each new row goes after the rows already added, so they keep the source
                    // order right after the card. Example: a card at 5 gets rows at 6, 7 and 8.
                    assemblies.add(position + hotGameCount + 1, hotGameBean)
                    hotGameCount++
                }
            }
            GCLog.i(TAG, "resetHotGameActivityList count:$hotGameCount")
            // When no live activity exists, one 112 row takes position + 1 instead, but
            // hotGameCount stays 0 in the callback.
            if (hotGameCount == 0) {
                val hotGameBean = AssemblyInfoBean()
                hotGameBean.itemViewType = 112
                hotGameBean.showMoreButton = 0
                assemblies.add(position + 1, hotGameBean)
            }
            // The arguments are the first changed index, the number of 111 rows removed (112
            // removals are not counted) and the number of 111 rows inserted. Example: a card at 5
            // with 3 old rows and 2 live ones gives (6, 3, 2).
            onChanged?.invoke(position + 1, removedCount, hotGameCount)
        }
    }

    /**
     * Failures go to the base exceptionHandler, so nothing is cached and nothing is posted for
     * them.
     */
    private fun requestHotGameSubActivityList(selectedPos: Int, type: Int, pageNum: Int): Job =
            viewModelScope.launch(exceptionHandler) {
                // A response without data is dropped silently, and the page stays missing from the
                // cache.
                val subData = mRepository.getHotGameActivityList(type, pageNum).data ?: return@launch
                // viewModelScope resumes on the main dispatcher after the suspending call, so this
                // map write happens on the main thread.
                hotGameActivitySubListMap.getOrPut(selectedPos) { HashMap() }[pageNum] = subData
                // A page with a null activity list is still cached but is posted as an empty list.
                // findLastSubPageData will then return it, and hasMoreData reports false for it.
                hotGameActivitiesLiveData.postValue(Pair(selectedPos, subData.activityList ?: ArrayList()))
            }

    /**
     * 从尾部查找热门游戏活动卡片（110），可选移除其后的活动项（111）与空项（112），
     * 回调参数依次为：移除的活动项数、卡片位置、卡片
     */
    private fun searchHotGameActivityItem(assemblies: MutableList<AssemblyInfoBean>?, removeTopHotGameActivityItem: Boolean, callback: (Int, Int, AssemblyInfoBean?) -> Unit) {
        // An empty or null list still triggers the callback, with a null card. The callback runs
        // exactly once on every path.
        if (assemblies.isNullOrEmpty()) {
            return callback(0, -1, null)
        } else {
            var removedCount = 0
            // Scanning backwards lets removeAt run without shifting the indices still to be
            // visited. The scan stops at the last 110 card, so only rows after that card are ever
            // removed.
            for (index in assemblies.indices.reversed()) {
                val bean = assemblies[index]
                // Cards that have no view type yet receive one from the welfare mapping here, and
                // that value is written back onto the bean, so the list is changed even when
                // nothing is removed.
                if (bean.itemViewType == 0) {
                    bean.itemViewType = AssemblyItemTypes.getItemTypeByWelfare(bean.type, bean.style)
                }
                if (bean.itemViewType == 110) {
                    callback(removedCount, index, bean)
                    return
                } else if (removeTopHotGameActivityItem) {
                    if (bean.itemViewType == 111) {
                        assemblies.removeAt(index)
                        removedCount++
                    } else if (bean.itemViewType == 112) {
                        assemblies.removeAt(index)
                    }
                }
            }
        }
        // This is reached only when no 110 card exists; any 111 or 112 rows already removed are
        // not reported back.
        callback(0, -1, null)
    }

    /**
     * Failures return true, the same value the other requestData error handlers here return, and
     * post nothing, so a failed request simply shows no dialog.
     */
    fun mightShowDiscountDialog(popScene: Int) {
        requestData(
                block = {
                    mRepository.getDiscountWindowInfo(popScene)
                },
                requestError = {
                    true
                },
                dealData = { data ->
            if (data.isSuccess()) {
                data.data?.let {
                    if (it.isShowPop()) {
                        // Posting through SingleLiveEvent delivers the dialog info once rather
                        // than replaying it to new observers.
                        discountDialogLiveData.postValue(it)
                    }
                }
            }
        })
    }

    /**
     * The request runs in appScope rather than viewModelScope, so it is not cancelled when this
     * ViewModel is cleared.
     */
    fun reportDiscountWindowRecord(popId: String) {
        flow {
            emit(mRepository.discountWindowRecord(popId))
        }.retryWhen { cause, _ ->
            GCLog.e(TAG, "reportDiscountWindowRecord fail: ${cause.message}")
            // The predicate only logs and returns false, so a failed report is never retried.
            false
        }
                .launchIn(appScope)
    }

    /**
     * Only the first assembly is tested: index must be 0 for the type check to pass. The header
     * goes immersive only when that card has type 101.
     */
    private fun syncNewVipProviderImmersiveHead(assemblies: ArrayList<AssemblyInfoBean>?) {
        assemblies?.forEachIndexed { index, bean ->
            if (AssemblyItemTypes.getItemType(bean.type, bean.style) == 101 &&
                    index == 0
            ) {
                // The default colour is applied first, and is then replaced only for a logged-in
                // VIP. This keeps a logged-out VIP card from keeping an earlier gradient.
                isImmersiveHead = true
                initDefaultImmersiveHeadColorDrawable()
                if (bean.vipComponent?.hasLogin == true) {
                    setImmersiveHeadColorColor(bean.vipComponent?.vipInfo)
                }
                return
            }
        }
        // With no matching first card, the header goes back to non-immersive with the default
        // colour, undoing any earlier load's gradient.
        isImmersiveHead = false
        initDefaultImmersiveHeadColorDrawable()
    }

    /**
     * The result arrives as a single Int on isVipUserObtainCouponLiveData: 0 for success,
     * otherwise the server errorCode or the exception's errCode.
     */
    fun getVipUserReceiveCouponCmdInfo(
            index: Int,
            vipId: String,
            receiveNum: Int,
            batchTag: String,
            udid: String,
            ip: String
    ) {
        this.index = index
        requestData(
                block = {
                    mRepository.getVipUserReceiveCouponCmdInfo(
                            vipId,
                            receiveNum,
                            batchTag,
                            udid,
                            ip
                    )
                },
                requestError = { e -> onVipUserReceiveCouponError(e) },
                dealData = {
                    if (it.errorCode == 0) {
                        isVipUserObtainCouponLiveData.postValue(0)
                    } else {
                        isVipUserObtainCouponLiveData.postValue(it.errorCode)
                    }
                }
        )
    }

    /**
     * Returning true matches the other requestData error handlers here; the error code has already
     * been posted for observers.
     */
    private fun onVipUserReceiveCouponError(e: RequestErrorException): Boolean {
        isVipUserObtainCouponLiveData.postValue(e.errCode)
        return true
    }

    /**
     * This is declared after the methods that use it, but it is read only inside methods, so it is
     * initialised before any of them can run.
     */
    val isVipUserObtainCouponLiveData = MutableLiveData<Int>()

    /**
     * Only type 11 cards are handled. Each image gets a tracking string built from its ad app
     * info's channelInfo, which at this point has already been through the syncItemAppInfo call
     * above, together with its index in the card.
     */
    private fun setNonStdTrackingParameter(
            assemblyInfo: AssemblyInfoBean?,
            itemType: Int?,
            pageIdNo: String,
            reqId: String?
    ) {
        //增加二方埋点
        if (itemType == 11) {
            assemblyInfo?.let {
                it.imgList?.forEachIndexed { index, item ->
                    val nonStdTrackingParameter = TrackingChannelHelper.generateNonStdTrackingParameter(
                            item.adAppInfo,
                            item.adAppInfo?.channelInfo,
                            pageIdNo,
                            assemblyInfo.assId, reqId, index,
                            TrackingChannelHelper.algoTraceIdDiv(
                                    "",
                                    it.algoId,
                                    it.algoSceneId
                            ), assemblyInfo.recognitionId
                    )

                    // Images without ad app info store the string on the image itself; otherwise
                    // it goes onto the app info.
                    if (item.adAppInfo == null) {
                        item.itemOriginChannelInfo = nonStdTrackingParameter
                    } else {
                        item.adAppInfo?.originChannelInfo = nonStdTrackingParameter
                    }

                }
            }
        }
    }

    /**
     * Combined with first_page_id to form pageIdNo, the page id string used for every tracking
     * sync in getWelfareCenterData.
     */
    var pageId: Int? = null
    var retryUpdateMallCount = 0
    /**
     * Passed unchanged into every syncItemAppInfo call in getWelfareCenterData, so it should be
     * set before a load starts.
     */
    var intent: Intent? = null
    var subFragmentLoadStartTime = 0L // 子fragment的开始加载数据时间
    /**
     * Nothing in this class sets the end of the sub-fragment load; only the start is filled in,
     * from the response time.
     */
    var subFragmentLoadEndTime = 0L
    var subFragmentRequestStartTime = 0L // 子fragment的开始请求时间
    var subFragmentRequestEndTime = 0L // 子fragment的接收请求回调时间

    /**
     * Pages are appended to the group that matches selectedPos even if the user has since switched
     * groups. Only when that group is still selected is the card's row list rebuilt; otherwise the
     * new items are shown at the next reset for that group.
     */
    fun mergeHotGameActivityList(
            selectedPos: Int,
            hotGameSubList: ArrayList<WelfareCenterHotGameActivityBean>,
            assemblies: MutableList<AssemblyInfoBean>,
            onChanged: ((Int?, Int?, Int?) -> Unit)? = null
    ) {
        searchHotGameActivityItem(assemblies, false) { _, _, bean ->
            if (bean == null) {
                GCLog.e(TAG, "mergeHotGameActivityList bean is null")
                return@searchHotGameActivityItem
            }
            val activityInfo = bean.activityInfo
            if (activityInfo == null) {
                GCLog.e(TAG, "mergeHotGameActivityList activityInfo is null")
                return@searchHotGameActivityItem
            }
            // A page whose position matches no group is discarded, and no redisplay happens.
            when (selectedPos) {
                activityInfo.reservePosition -> {
                    if (activityInfo.reserveActivityList == null) {
                        activityInfo.reserveActivityList = ArrayList()
                    }
                    activityInfo.reserveActivityList?.addAll(hotGameSubList)
                }

                activityInfo.downloadPosition -> {
                    if (activityInfo.downloadActivityList == null) {
                        activityInfo.downloadActivityList = ArrayList()
                    }
                    activityInfo.downloadActivityList?.addAll(hotGameSubList)
                }

                activityInfo.morePosition -> {
                    if (activityInfo.moreActivityList == null) {
                        activityInfo.moreActivityList = ArrayList()
                    }
                    activityInfo.moreActivityList?.addAll(hotGameSubList)
                }

                else -> {
                    return@searchHotGameActivityItem
                }
            }
            GCLog.i(
                TAG,
                "mergeHotGameActivityList curPos:${activityInfo.selectedPostion} oldPos:$selectedPos"
            )
            // 判断是否需要进行刷新数据
            if (activityInfo.selectedPostion == selectedPos) {
                // The rebuild removes the old rows and inserts the whole grown list again, which
                // is why onChanged reports both a removed count and an inserted count.
                resetHotGameActivityList(assemblies, onChanged)
            }
        }
    }

    companion object {
        private const val TAG = "WelfareCenterViewModel"
    }

}

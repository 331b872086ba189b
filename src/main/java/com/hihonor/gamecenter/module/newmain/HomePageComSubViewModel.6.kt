package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.MiscHelperUtils

open class HomePageComSubViewModel : BaseBuViewModel<BaseAssemblyRepository>() {

    private var mRefreshType: Int? = null//列表数据刷新方式
    private var mIsNewFramework = false
    private var isSubTab = false
    private var isImmersiveHead = false
    private var isImmersiveHScrollBanner = false

    var mLastAssHasAd: Boolean? = false
        private set
    /**
     * Starts at -1 until a response sets it.
     */
    var lastAssId = -1 //记录上一次请求的assId
        private set
    private val pageAssListLiveData = MutableLiveData<PageAssemblyListResp>()

    // counts the trailing items that belong to the last assembly of the list
    private fun getLastAssSize(resp: PageAssemblyListResp?): Int {
        if (resp == null) {
            return 0
        }
        var count = 0
        var lastAssId: AssemblyInfoBean? = null
        // Walks back from the end and counts items sharing the last non-null item's assId; nulls
        // are skipped and not counted. For assIds [5, 7, 7, 9, 9, 9] the result is 3.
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
        requestData(
            {
                // Asks for the page after lastAssPageIndex of the assembly recorded in lastAssId,
                // passing mLastAssHasAd along.
                mRepository.getAssemblyAppList(
                    lastAssId,
                    lastAssPageIndex + 1,
                    pageType,
                    pkgName,
                    itemViewType,
                    mLastAssHasAd
                )
            },
            getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE, onSuccess = { resp ->
                viewModelScope.launch(Dispatchers.IO) {
                    // An empty page marks the last assembly as used up by resetting its page index
                    // to -1. Only a non-empty page advances the index and is appended.
                    if (resp?.assList?.isEmpty() == true) {
                        lastAssPageIndex = -1
                    } else {
                        lastAssPageIndex++
                        setLastAssId(resp)
                        val filterFields = resp?.getFilterFields(lastAssHasAd = mLastAssHasAd)
                        addAvailableData("CommonSubViewModel") {
                            getData(pageId).appendData(resp) {
                                it.apply {
                                    this.filterFields = filterFields
                                }
                                GCLog.i("CommonSubViewModel", "pageId: $pageId , onLoadSuccess: ")

                            }
                            val reportBean = ReportBean().apply {
                                this.pageId = pageId
                                onlyId = generateOnlyId(false, pageId, innerStyle, reservationType)
                            }

                            refreshSwipeStates(reportBean)
                        }
                        whenListDataChanged("CommonSubViewModel")
                    }
                }
            }
        )
    }

    /**
     * The clone has cache = 1 set on every assembly, and the clone is returned. A null assList
     * returns the clone unmarked.
     */
    private fun getMarkAsCacheData(originalData: PageAssemblyListResp): PageAssemblyListResp {
        val cloneData: PageAssemblyListResp = originalData.clone()
        if (cloneData.assList != null) {
            for (assemblyInfoBean in cloneData.assList!!) {
                assemblyInfoBean.cache = 1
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
        // A pull or page refresh always asks for page 1; otherwise it asks for the page after
        // pageIndex, so pageIndex 3 requests 4.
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
                    getAllRankPkgs = getAllRankPkgs,
                    netCacheParam = it
                )
            },
            getListDataType = getListDataType, onFail = { e ->
                if (isFromPullOrAuto && isPullOrPageRefresh(getListDataType)) {
                    // A failure is reported as an auto refresh only for pull or auto calls that
                    // are refreshes, and only once mRefreshType is set.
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
                    // A failed refresh posts null so observers see the page as empty. Only this
                    // branch returns true; a failed load more returns false.
                    pageAssListLiveData.postValue(null)
                    return@requestData true
                }
                false
            }, onSuccess = { resp ->
                val lastAssSize = getLastAssSize(resp)
                filterItemDecoration.updateLastAssSize(lastAssSize = lastAssSize)
                val costTime = getCurTime() - startTime
                if (invokeFrom == "initRefresh") {
                    SpendTime.addSpendTimeYyb(
                        pageId,
                        "htmlSuccess",
                        costTime,
                        SpendTime.SpendTimeType.APP_SPEND_TIME
                    )
                }
                GCLog.i("CommonSubViewModel", "$pageId pageAssBody success:${resp!=null} lastAssSize:$lastAssSize costTime:$costTime")
                try {
                    // A success is reported with stat 200 for any pull or auto call, whatever the
                    // list data type.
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
                    // Reset runs before the coroutine is launched, so the index is cleared before
                    // setLastAssPageIndex runs inside it.
                    lastAssPageIndex = -1
                    viewModelScope.launch(Dispatchers.Default) {
                        if (isPullOrPageRefresh(getListDataType)) {
                            if (resp != null) {
                                // Immersive state is worked out before processResp and before the
                                // data is published. initImmersiveHead may drop the first item.
                                initImmersiveHead(resp)
                                initImmersiveHScrollBanner(resp)
                            }
                            resp?.also {
                                processResp(it)
                                addAvailableData("CommonSubViewModel") {
                                    setMainContentPageAssList(it, pageId!!)
                                    setLastAssId(it)
                                    setLastAssPageIndex(it, lastAssSize)
                                    val filterFields = it.getFilterFields(lastAssHasAd = mLastAssHasAd)

                                    getData(pageId).initData(it) {
                                        it.apply {
                                            this.filterFields = filterFields
                                        }
                                    }

                                    if (resp == null) {
                                        doEmptyReportSnapshot()
                                    } else {
                                        resp.assList.let { list ->
                                            doInitDataReportSnapshot(list)
                                            // The float window is switched only for a non-empty
                                            // list and when this view model handles the refresh
                                            // itself.
                                            if (!list.isNullOrEmpty() && viewModelHandleRefresh()) {
                                                switchFloatWindow(
                                                    comUiSubViewModel.combinedTagEntity,
                                                    "setTabList-1",
                                                    true
                                                )
                                            }
                                        }
                                    }
                                    doResumeExposure()
                                }
                            }
                            if (resp != null) {
                                // The bubble event carries true only when the response has a
                                // bubbleId.
                                lifecycleOwner?.setEventValue(LiveDataBusLifecycleEvent.BUBBLE_INFO_VALID, resp.bubbleId != null)
                            }
                            pageAssListLiveData.postValue(resp)
                            whenListDataChanged()
                        } else {
                            // Load more only appends. The immersive flags stay as the last refresh
                            // left them.
                            resp?.also {
                                addAvailableData("CommonSubViewModel") {
                                    setLastAssId(it)
                                    setLastAssPageIndex(it, lastAssSize)
                                    val filterFields = it.getFilterFields(lastAssHasAd = mLastAssHasAd)
                                    getData(pageId).appendData(it) {
                                        it.apply {
                                            this.filterFields = filterFields
                                        }
                                        GCLog.d("CommonSubViewModel", "$pageId onLoadSuccess: ")
                                    }
                                }
                                whenListDataChanged("CommonSubViewModel")
                            }
                        }
                    }

                } catch (ex: Exception) {
                    GCLog.e("CommonSubViewModel", "getPageList has error,${ex.message}")
                }

            }
        )
    }

    private fun initImmersiveHScrollBanner(resp: PageAssemblyListResp) {
        // The flag is recomputed only on refresh; other loads leave it unchanged.
        if (!isPullOrPageRefresh(resp.getListDataType)) {
            return
        }
        val firstAss = resp.assList?.getOrNull(0)
        // All of these must hold: first assembly of type 23 with style 95, its switch open, a mask
        // color on its first image, new framework, and not a sub tab.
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

    private fun initImmersiveHead(resp: PageAssemblyListResp) {
        // The flag is set only on refresh. Otherwise it keeps its earlier value.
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
            // Once the first item is removed the second one becomes the head, so its immersive
            // title flag is cleared first. The removal changes resp.assList itself, so every later
            // step sees the shortened list.
            resp.assList?.getOrNull(1)?.titleIsImmersive = false
            resp.assList?.removeAt(0)
        }
    }

    private fun isFilterItem(
        appInfo: AppInfoBean,
        isInstallShow: Boolean,
        assemblyInfoBean: AssemblyInfoBean? = null
    ): Boolean {
        // Returns false whenever filterInstalledItem says so, before any app checks.
        if (filterInstalledItem(assemblyInfoBean)) {
            return false
        }
        // True when the app is hidden, or when it is installed and installed apps are not to be
        // shown.
        val isHaveApp =
            !appInfo.isAppShow || (com.hihonor.gamecenter.com_utils.utils.PackageHelper.checkApkIsInstalledWithPkg(
                appInfo.packageName
            ) && !isInstallShow)
        return isHaveApp
    }

    private fun isReserveTime(item: AssemblyInfoBean?): Boolean {
        // A null item is never a reserve-time item. This needs item type 34 and innerStyle 1.
        return item != null && MiscHelperUtils.getItemType(
            item,
            AssemblyItemTypes,
            item.type
        ) == 34 && item.innerStyle == 1
    }

    private fun isTitleInsideItemCard(itemViewType: Int) =
        itemViewType == 10 ||
                itemViewType == 37 ||
                itemViewType == 39 ||
                itemViewType == 54 ||
                itemViewType == 140
}

/*
 * Loads paged lists of the games covered by a coupon's product scope, either the whole list or one
 * filtered by a name, and publishes them through LiveData. Both loaders pick a page number from
 * the request type and query the repository through the inherited requestData. Each returned
 * AppDetail becomes an AppInfoBean through detailToAppInfo and the download-install helper, is
 * wrapped in an AssemblyInfoBean, and is posted to that list's refresh or load-more LiveData. The
 * whole list and the search list keep separate page counters, and a counter moves forward only
 * after a non-empty page, so a load-more continues from the last page that returned items.
 */
package com.hihonor.gamecenter.bu_search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.AppDetail
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ProductScopeInfo
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds two independent paging states, one for the whole list and one for search, each with its
 * own index, page size and LiveData outputs.
 */
class CouponGameSearchViewModel(application: Application) :
    BaseAssemblyViewModel<CouponGameSearchRespository>(application) {

    companion object {
        const val KEY_SCOPE_INFO = "scopeInfo"
    }

    var couponBean :VipUserCouponBean?= null
    var mProductScopeInfo: ProductScopeInfo? = null
    var mCurrentFragmentTag: String = ""

    val mKeyWord = MutableLiveData<String>()

    /**
     * Last page number that returned items; a load-more asks for this value plus one.
     */
    var allPageIndex: Int = 1

    /**
     * Page size for the whole list; for example, with a totalCount of 80 a refresh reports more
     * data because 80 > 1 * 72.
     */
    var allPageSize: Int = 72

    val allRefreshAppListResp = MutableLiveData<MutableList<AssemblyInfoBean>>()

    val allLoadMoreAppListResp = MutableLiveData<List<AssemblyInfoBean>>()

    val allCanGetMoreData = MutableLiveData<Boolean>()

    var searchPageIndex: Int = 1

    /**
     * Page size for search results, kept separate from allPageSize so the two lists can page
     * differently.
     */
    var searchPageSize: Int = 30

    val searchRefreshAppListResp = MutableLiveData<List<AssemblyInfoBean>>()

    val searchLoadMoreAppListResp = MutableLiveData<List<AssemblyInfoBean>>()

    val searchCanGetMoreData = MutableLiveData<Boolean>()

    val searchResultKeyWordData = MutableLiveData<String>()

    /**
     * Copies the download and display fields from a detail into a new AppInfoBean; a null
     * downloadEvenId is stored as an empty string.
     */
    fun detailToAppInfo(
        appInfoBean: AppDetail,
        downloadEvenId: String? = null,
        inWord: String? = null,
        reqId: String? = ""
    ): AppInfoBean {
        val appInfo = AppInfoBean()
        appInfo.packageName = appInfoBean.pName
        appInfo.proType = appInfoBean.proType
        appInfo.apks = appInfoBean.apks
        appInfo.briefDesc = appInfoBean.brief
        appInfo.pkgChannel = appInfoBean.pkgChannel
        appInfo.cornerMarkInfo = appInfoBean.cornerMarkInfo
        appInfo.description = appInfoBean.description
        appInfo.downTimes = appInfoBean.downTm
        appInfo.downUrl = appInfoBean.downUrl
        appInfo.setFileSize(appInfoBean.getFileSize())
        appInfo.refId = appInfoBean.id
        appInfo.imgUrl = appInfoBean.imgUrl
        appInfo.innerTestInfo = appInfoBean.innerTestInfo
        appInfo.kidsForbidden = appInfoBean.kidsForbidden
        appInfo.md5 = appInfoBean.md5
        appInfo.newLabelName = appInfoBean.newLabelName
        appInfo.name = appInfoBean.name
        appInfo.riseVal = appInfoBean.riseVal
        appInfo.stars = appInfoBean.stars
        appInfo.versionCode = appInfoBean.verCode
        appInfo.versionName = appInfoBean.verName
        appInfo.downloadState = appInfoBean.downloadState
        appInfo.orderInfo = appInfoBean.orderInfo
        appInfo.diffApk = appInfoBean.diffApk
        appInfo.isReplacedUp = appInfoBean.isReplacedUp
        appInfo.newApkSha256 = appInfoBean.newApkSha256
        appInfo.url = appInfoBean.url
        appInfo.urlType = appInfoBean.urlType
        appInfo.exItemReportInfo = appInfoBean.exItemReportInfo
        appInfo.downloadEvenId = downloadEvenId ?: ""
        appInfo.replaceTargetPackageName = appInfoBean.replaceTargetPackageName
        appInfo.replaceHighVersionEnable = appInfoBean.replaceHighVersionEnable
        appInfo.impId = appInfoBean.impId
        appInfo.gameType = appInfoBean.gameType
        appInfo.displayAnimation = appInfoBean.displayAnimation

        // Uses the first classifyInfo entry as the third-level category and falls back to the
        // detail's own thirdLevelCategory only when that list is null or empty.
        if (appInfoBean.classifyInfo.isNullOrEmpty()) {
            appInfo.thirdLevelCategory = appInfoBean.thirdLevelCategory
        } else {
            appInfo.thirdLevelCategory = appInfoBean.classifyInfo?.get(0)
        }
        // Only search callers pass a word; for example, inWord "abc" yields
        // {"searchType":10,"searchWord":"abc"} as extraChannelInfo.
        if (inWord != null) {
            val extraChannelInfo = JSONObject()
            extraChannelInfo.put("searchType", 10)
            extraChannelInfo.put("searchWord", inWord)
            appInfo.extraChannelInfo = extraChannelInfo.toString()
        }
        // When reqId is omitted or null, trackId is the empty string.
        appInfo.trackId = reqId.orEmpty()
        return appInfo
    }

    /**
     * Left empty; the lists in this model are built in the dealData blocks below and not from
     * assembly responses.
     */
    override suspend fun showAssemblyData(
        resp: PageAssemblyListResp,
        pageId: Int?,
        actionType: Int
    ) {

    }

    /**
     * Loads one page of all games in the scope; passing null as the name asks the repository for
     * the list without a name filter.
     */
    fun getCouponGamePageList(
        getListDataType: BaseDataViewModel.GetListDataType,
        scopeInfo: ProductScopeInfo,
    ) {
        val limit = allPageSize
        // LOAD_MORE asks for the page after the last filled one; every other request type restarts
        // at page 1.
        val pageIndex = when (getListDataType) {
            BaseDataViewModel.GetListDataType.LOAD_MORE -> {
                allPageIndex + 1
            }

            else -> {
                1
            }
        }
        // On failure the page state returns to CONTENT and an empty list is posted to the matching
        // LiveData so observers still receive a result.
        requestData(
            block = { mRepository.couponScopeAppsPageQry(scopeInfo,pageIndex, limit,null) },
            getListDataType = getListDataType,
            requestError = {
                pageStateLiveData.value = BaseViewModel.PageState.CONTENT
                if (BaseDataViewModel.GetListDataType.LOAD_MORE == getListDataType) {
                    allLoadMoreAppListResp.postValue(arrayListOf())
                } else {
                    allRefreshAppListResp.postValue(arrayListOf())
                }
                true
            },
            dealData = {
                withContext(Dispatchers.IO) {
                    // The 62dp width is converted to pixels once per response and set on every
                    // item of this list.
                    val appHorizontalWidth = SizeHelper.dp2px(62f)
                    val resultList = mutableListOf<AssemblyInfoBean>()
                    // A null data or appDetails field leaves resultList empty, and items for which
                    // syncItemAppInfo returns null are skipped.
                    it.data?.appDetails?.forEach { app ->
                        val syncItemAppInfo = DownloadInstallDataConvertHelper.syncItemAppInfo(
                            detailToAppInfo(app, "8810097012004"),
                            reqId = it.reqId, localAssId = "F12"
                        )
                        syncItemAppInfo?.let { appInfo ->
                            val assemblyInfoBean = AssemblyInfoBean()
                            assemblyInfoBean.appInfo = appInfo
                            assemblyInfoBean.itemViewType = 10
                            assemblyInfoBean.width = appHorizontalWidth
                            resultList.add(assemblyInfoBean)
                        }
                    }
                    // The index advances only when the page had items, so an empty load-more
                    // leaves it unchanged and the next load-more asks for the same page again.
                    if (!it.data?.appDetails.isNullOrEmpty()) {
                        allPageIndex = pageIndex
                    }
                    if (BaseDataViewModel.GetListDataType.LOAD_MORE == getListDataType) {
                        allLoadMoreAppListResp.postValue(resultList)
                    } else {
                        allRefreshAppListResp.postValue(resultList)
                        // More data exists while totalCount exceeds the items covered so far; a
                        // missing totalCount counts as 0 and gives false. This flag is posted only
                        // on refresh, never on load-more.
                        allCanGetMoreData.postValue((it.data?.totalCount ?: 0) > pageIndex * limit)

                    }

                }
            }
        )
    }

    /**
     * Search variant: appName filters the repository query, becomes the search word in
     * extraChannelInfo, and the response reqId becomes each item's trackId.
     */
    fun getCouponGameSearchPageList(
        getListDataType: BaseDataViewModel.GetListDataType,
        scopeInfo: ProductScopeInfo,
        appName: String?
    ) {
        val limit = searchPageSize
        // Same paging rule as the whole list, but it uses the separate searchPageIndex.
        val pageIndex = if (BaseDataViewModel.GetListDataType.LOAD_MORE == getListDataType) {
            searchPageIndex + 1
        } else {
            1
        }
        requestData(
            block = { mRepository.couponScopeAppsPageQry(scopeInfo,pageIndex, limit,appName) },
            getListDataType = getListDataType,
            requestError = {
                pageStateLiveData.value = BaseViewModel.PageState.CONTENT
                if (BaseDataViewModel.GetListDataType.LOAD_MORE == getListDataType) {
                    searchLoadMoreAppListResp.postValue(arrayListOf())
                } else {
                    searchRefreshAppListResp.postValue(arrayListOf())
                }
                true
            },
            dealData = {
                withContext(Dispatchers.IO) {
                    val resultList = mutableListOf<AssemblyInfoBean>()
                    it.data?.appDetails?.forEach { app ->
                        val syncItemAppInfo = DownloadInstallDataConvertHelper.syncItemAppInfo(
                            detailToAppInfo(
                                app,
                                "8810098012004",
                                appName,
                                it.reqId
                            ),
                            reqId = it.reqId,
                            localAssId = "F12",
                            pageIdNo = "F98"
                        )
                        syncItemAppInfo?.let { appInfo ->
                            val assemblyInfoBean = AssemblyInfoBean()
                            assemblyInfoBean.appInfo = appInfo
                            // Search items use view type 5 and get no fixed width, unlike the
                            // whole-list items.
                            assemblyInfoBean.itemViewType = 5
                            resultList.add(assemblyInfoBean)
                        }
                    }
                    if (!it.data?.appDetails.isNullOrEmpty()) {
                        searchPageIndex = pageIndex
                    }
                    // Posted for refresh and load-more alike, including when appName is null.
                    mKeyWord.postValue(appName)
                    if (BaseDataViewModel.GetListDataType.LOAD_MORE == getListDataType) {
                        searchLoadMoreAppListResp.postValue(resultList)
                    } else {
                        searchRefreshAppListResp.postValue(resultList)
                        // For example, totalCount 45 with limit 30 on page 1 gives 45 > 30, so
                        // more results are reported.
                        searchCanGetMoreData.postValue((it.data?.totalCount ?: 0) > pageIndex * limit)
                        // Posts the response's reqId, not the typed keyword, and only on refresh.
                        searchResultKeyWordData.postValue(it?.reqId)
                    }
                }
            }
        )
    }
}

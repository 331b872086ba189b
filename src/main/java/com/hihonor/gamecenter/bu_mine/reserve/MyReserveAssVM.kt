/*
 * Loads a paged list of app cards for one page and publishes it through pageAssListLiveData.
 * getPageAssList is the entry point: a first load or refresh asks the repository for the whole
 * page, and load-more asks for the next page of a single assembly. Load-more responses are first
 * reshaped by convertData into the same PageAssemblyListResp form. Both paths then go through
 * dealData, which filters apps, adds report data and posts the list; request errors post null.
 * lastAssId and lastAssPageIndex act as a shared paging cursor, so each load-more continues from
 * the last page seen.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyReserveAssVM(application: Application) : BaseBuViewModel<MyReserveAssRep>(application) {
    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Page number of the last page received; load-more requests this plus one, so after page 3 it
     * asks for page 4.
     */
    var lastAssPageIndex = 1
    /**
     * Assembly id sent with load-more requests; stays -1 until a response or a processed item sets
     * it.
     */
    var lastAssId = -1
    val pageAssListLiveData = MutableLiveData<PageAssemblyListResp?>()
    /**
     * When left empty, dealData builds the channel page id from ReportArgsHelper.first_page_id and
     * the page id instead.
     */
    var mChannelInfoPageIdNo: String = ""
    val reportList: MutableList<String> = ArrayList()
    /**
     * Wraps every non-null app of a single-assembly response in its own AssemblyInfoBean that
     * copies the assembly's algorithm ids. A null assemblyInfo or app list gives an empty list.
     * The result is marked LOAD_MORE and as assembly page data, and the paging cursor is moved to
     * this response.
     */
    internal fun convertData(resp: GetCMSAssemblyAppResp, pageId: Int?): PageAssemblyListResp {
        val pageAssemblyListResp = PageAssemblyListResp()
        pageAssemblyListResp.getListDataType = GetListDataType.LOAD_MORE.type
        val assList = ArrayList<AssemblyInfoBean>()
        resp.assemblyInfo?.appList?.forEach { item ->
            if (item != null) {
                val assemblyInfoBean = AssemblyInfoBean()
                assemblyInfoBean.algoRequestId = resp.assemblyInfo?.algoRequestId
                assemblyInfoBean.algoSceneId = resp.assemblyInfo?.algoSceneId
                assemblyInfoBean.algoTraceId = resp.assemblyInfo?.algoTraceId
                assemblyInfoBean.algoId = resp.assemblyInfo?.algoId
                assemblyInfoBean.install_show = resp.assemblyInfo?.install_show ?: 1
                assemblyInfoBean.type = 50
                assemblyInfoBean.style = 10
                // Every wrapped app gets the same type and style, so they all map to one item view
                // type.
                assemblyInfoBean.itemViewType = AssemblyItemTypes.getItemType(
                    assemblyInfoBean.type,
                    assemblyInfoBean.style
                )
                assemblyInfoBean.appInfo = item
                assList.add(assemblyInfoBean)
            }
        }
        pageAssemblyListResp.assList = assList
        pageAssemblyListResp.install_show = resp.assemblyInfo?.install_show ?: 1
        pageAssemblyListResp.itemTotal = resp.itemTotal
        pageAssemblyListResp.pageTotal = resp.pageTotal
        pageAssemblyListResp.pageNum = resp.pageNum
        pageAssemblyListResp.pageSize = resp.pageSize
        // A null page id is stored as -1 here, while dealData uses 0 for the same case.
        pageAssemblyListResp.pageId = pageId ?: -1
        pageAssemblyListResp.isAssPageData = true
        pageAssemblyListResp.trackId = resp.trackId
        lastAssPageIndex = resp.pageNum
        // Falls back to 1, not -1, when the response has no assembly info.
        lastAssId = resp.assemblyInfo?.assId ?: 1
        return pageAssemblyListResp
    }

    /**
     * Returns true, meaning drop the item, when the app is not to be shown, or when its package is
     * installed and the card does not show installed apps. For example, an installed app is
     * dropped when isInstallShow is false, and is kept when it is true unless isAppShow() is
     * false.
     */
    private fun isFilterItem(appInfo: AppInfoBean, isInstallShow: Boolean): Boolean =
        !appInfo.isAppShow() || (
            PackageHelper.checkApkIsInstalledWithPkg(appInfo.packageName) &&
                !isInstallShow
            )

    /**
     * Filters the list in place, tags each kept app for download and report tracking, and then
     * posts the same response object.
     */
    internal suspend fun dealData(resp: PageAssemblyListResp, pageId: Int?) {
        GCLog.i("ReserveMy", "dealData success pageId is: $pageId")
        // A null or empty list is posted unchanged, so observers still get a result.
        if (resp.assList.isNullOrEmpty()) {
            pageAssListLiveData.postValue(resp)
            GCLog.i("ReserveMy", "dealData() respData is empty.")
            return
        }
        // An explicit iterator is used so that filtered items can be removed while the list is
        // being walked.
        val iterator = resp.assList!!.iterator()
        var mChannelInfoPageId = mChannelInfoPageIdNo
        if (mChannelInfoPageId.isEmpty()) {
            mChannelInfoPageId = "${ReportArgsHelper.first_page_id}_$pageId"
        }

        var itemCount: Int

        GCLog.i("ReserveMy", "dealData() respData.size is:${resp.assList?.size}.")
        var assId = -1
        var counter = -1
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Items whose appInfo is null are not filtered and keep their place in the list.
            item?.pageId = pageId ?: 0
            val isInstallShow = item?.isInstallShow ?: false
            item?.appInfo?.let { appInfoBean ->
                if (isFilterItem(appInfoBean, isInstallShow)) {
                    iterator.remove()
                    return@let
                }
                val appInfo = item.appInfo
                appInfo?.downloadEvenId = "8810135104"
                val itemAssId = item.assId
                val traceId = item.algoTraceId
                val algoId = item.algoId
                val algoSceneId = item.algoSceneId
                val requestId = resp.reqId
                val recognitionId = item.recognitionId
                val algoTraceId = TrackingChannelHelper.algoTraceIdDiv(traceId, algoId, algoSceneId)
                syncItemAppInfo(
                    appInfo,
                    mChannelInfoPageId,
                    itemAssId,
                    attachInfo = algoTraceId,
                    reqId = requestId
                )
                // Position within a run of items sharing the same assembly id
                itemCount = if (assId == item.assId) ++counter else 0.also {
                    counter = it
                }
                assId = item.assId

                recordNeedDeduplication(item, item.appInfo, itemCount)
                // Items with assId 0 do not move the paging cursor.
                if (item.assId != 0) {
                    lastAssId = item.assId
                    lastAssPageIndex = resp.pageNum
                }
            }
        }
        // Card types are set only after filtering, so they are based on the final list.
        initCardType(resp.assList, 0, resp.getListDataType)
        pageAssListLiveData.postValue(resp)
    }

    /**
     * Requests the page after lastAssPageIndex for lastAssId. The response is converted and
     * processed on an IO coroutine, because convertData also moves the cursor.
     */
    private fun getListAssPageList(pageId: Int?, pageType: Int?, itemViewType: Int = 0) {
        val getListDataType = GetListDataType.LOAD_MORE
        requestData(
            block = {
                mRepository.getAssemblyAppList(
                    lastAssId,
                    lastAssPageIndex + 1,
                    pageType,
                    itemViewType
                )
            },
            getListDataType = getListDataType,
            requestError = { error: RequestErrorException ->
                GCLog.e(
                    "ReserveMy",
                    "getListAssPageList() error, dealRequestMainContentError() errorCode is: $error"
                )
                pageAssListLiveData.postValue(null)
                true
            },
            dealData = { resp: GetCMSAssemblyAppResp ->
                viewModelScope.launch(Dispatchers.IO) {
                    val pageAssemblyListResp = convertData(resp, pageId)
                    dealData(pageAssemblyListResp, pageId)
                }
            },
        )
    }

    /**
     * Loads the whole page for a first load or refresh, and sends the apkPackageMap and
     * rpkPackageMap held by the base view model.
     */
    private fun getPageList(getListDataType: GetListDataType, pageId: Int?) {
        GCLog.d("ReserveMy", "getPageAssList getListDataType:$getListDataType")
        requestData(
            block = {
                mRepository.getPageAssList(pageId, apkPackageMap, rpkPackageMap)
            },
            getListDataType = getListDataType,
            requestError = { error: RequestErrorException ->
                GCLog.e("ReserveMy", "getPageList() error, dealRequestMainContentError() errorCode is: $error")
                pageAssListLiveData.postValue(null)
                true
            },
            dealData = { resp: PageAssemblyListResp ->
                if (!resp.assList.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
                    viewModelScope.launch(Dispatchers.IO) {
                        dealData(resp, pageId)
                    }
                } else {
                    pageAssListLiveData.postValue(resp)
                }
            },
        )
    }

    /**
     * A null subMenuBean gives a page id and page type of 0. LOAD_MORE uses the cursor path, and
     * every other type reloads the page list.
     */
    fun getPageAssList(
        getListDataType: GetListDataType,
        subMenuBean: SubMenuBean?,
        itemViewType: Int = 0
    ) {
        val pageId = subMenuBean?.pageId ?: 0
        val pageType = subMenuBean?.pageType ?: 0
        if (getListDataType == GetListDataType.LOAD_MORE) {
            getListAssPageList(pageId, pageType, itemViewType)
        } else {
            getPageList(getListDataType, pageId)
        }
    }

    /**
     * http and https URLs open the web view route with the URL under key_web_url. Any other
     * non-empty string is passed on as a deep link, and a null or empty URL does nothing.
     */
    fun jumpDetail(url: String?) {
        if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
            val mCard = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
            mCard.putString("key_web_url", url)
            with(GoRouterHelper) { mCard.safeGo() }
        } else if (!url.isNullOrEmpty()) {
            DeepLinkUtils.deeplinkJump(link = url)
        }
    }
}

package com.hihonor.gamecenter.module.newmain

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

open class HomePageComSubViewModel(application: Application) :
    BaseBuViewModel<BaseAssemblyRepository>(application) {
    companion object {
        const val TAG = "CommonSubViewModel"
    }

    private var dataIsCache = false
    private var intent: Intent? = null
    private var isContinueRequest = false
    private var isFragmentVisible: (() -> Boolean)? = null
    private var isImmersiveHScrollBanner = false
    private var isImmersiveHead = false
    private var isRankingPage = false
    private var isSubTab = false
    private var mHasPlayedQuickGame = false
    private var mIsNewFramework = false
    private var mRefreshType: Int? = null
    private var needLoadCache = false
    private var retryUpdateMallCount = 0
    private var subFragmentFirstLoadType: Int? = null
    private var subFragmentLoadEndTime = 0L
    private var subFragmentLoadStartTime = 0L
    private var subFragmentRequestEndTime = 0L
    private var subFragmentRequestStartTime = 0L
    private var mLastAssHasAd: Boolean? = false
    private var lastAssPageIndex = 1
    private var lastAssId = -1
    private var lastReqId = ""
    private val pageAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    private val pageRankAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    private val updateMallAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    private val waitNotifyMallAssListLiveData = MutableLiveData<AssemblyInfoBean>()
    private var lastItemOnlineTime = ""
    private var recommendStr = ""
    private val mSingleLineItemMap = ConcurrentHashMap<String, Int>()
    private var mChannelInfoPageIdNo = ""
    private val dealDataMutex = Mutex()
    private var imitateSceneType = ImitateScene.HOME_PAGE_DETAIL.pageType

    /**
     * Reports are sent with visibility false when no visibility callback has been set, and the
     * page number is passed as the index.
     */
    private fun adDataClientFilterReport(resp: PageAssemblyListResp, assFilterList: List<FilterAssInfoBean>) {
        AdHaReportManage.adDataClientFilterReport(AdHaReportManage.getAdResultReportBean(resp.reqId,
            resp.pageId, ReportPageCode.First.code, isFragmentVisible?.invoke() ?: false, index = resp.pageNum,
            adFilterAssList = assFilterList))
    }

    private fun adDataCloudResponseReport(resp: PageAssemblyListResp) {
        AdHaReportManage.adDataCloudResponseReport(AdHaReportManage.getAdResultReportBean(resp.reqId, resp.pageId,
            ReportPageCode.First.code, isFragmentVisible?.invoke() ?: false, index = resp.pageNum,
            responseCode = resp.assList))
    }

    /**
     * Turns one CMS assembly page into a load-more page. innerStyle 1 yields a single grid item
     * holding the whole app list. Any other value yields one item per app followed by one item per
     * image, in that order.
     */
    internal fun convertData(resp: GetCMSAssemblyAppResp, pageId: Int?, innerStyle: Int = 1,
        reservationType: Int = 0): PageAssemblyListResp {
        // Marked as load-more so the result is appended to the current list instead of replacing
        // it.
        val pageAssemblyListResp = PageAssemblyListResp().apply {
            getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE.type
        }
        val assList = arrayListOf<AssemblyInfoBean>()
        if (innerStyle == 1) { //预约GridView
            val assemblyInfoBean = AssemblyInfoBean().apply {
                type = 25
                style = 82
                itemViewType = AssemblyItemTypes.getItemType(type, style)
                // Throws a NullPointerException when assemblyInfo or its appList is null, so
                // callers must only pass innerStyle 1 for a response that carries an app list.
                appList = resp.assemblyInfo?.appList!!
                // Every produced item is stamped with lastAssId, which stays -1 until it is
                // assigned.
                assId = lastAssId
                this.innerStyle = innerStyle
                this.reservationType = reservationType
            }
            assList.add(assemblyInfoBean)
        } else {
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
                    assId = lastAssId
                    showMoreButton = resp.assemblyInfo?.showMoreButton
                }
                assList.add(assemblyInfoBean)
            }
            // Image items take their type and style from the response, falling back to 0. App
            // items are always fixed to type 50, style 10.
            resp.assemblyInfo?.imgList?.forEach { imageAssInfoBean ->
                if (imageAssInfoBean == null) return@forEach
                val assemblyInfoBean = AssemblyInfoBean().apply {
                    algoRequestId = resp.assemblyInfo?.algoRequestId
                    algoSceneId = resp.assemblyInfo?.algoSceneId
                    algoTraceId = resp.assemblyInfo?.algoTraceId
                    algoId = resp.assemblyInfo?.algoId
                    install_show = resp.assemblyInfo?.install_show ?: 1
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
        // A missing pageId becomes -1. install_show defaults to 1 both here and on each item.
        pageAssemblyListResp.pageId = pageId ?: -1
        pageAssemblyListResp.assPageData = true
        pageAssemblyListResp.trackId = resp.trackId
        return pageAssemblyListResp
    }
}

package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file is the last of eight parts of HomePageComSubViewModel. It holds the
// state properties, the list and cache loading, and the mall-info update path.
// Members used here and declared in other parts:
// private fun getAssInfoPage(listDataType: BaseDataViewModel.GetListDataType, pageId: Int?, pkgName: String?)
// private fun getListAssPageList(pageId: Int?, pageType: Int?, innerStyle: Int, reservationType: Int, itemViewType: Int, pkgName: String?)
// private fun getPageList(getListDataType: BaseDataViewModel.GetListDataType, pageId: Int?, assIndex: Int, pageIndex: Int, pkgName: String?, invokeFrom: String, getAllRankPkgs: Boolean?, isFromPullOrAuto: Boolean)
open class HomePageComSubViewModel : BaseBuViewModel<BaseAssemblyRepository>() {

    var dataIsCache = false

    var mHasPlayedQuickGame = false

    var mIsNewFramework = false

    var retryUpdateMallCount = 0

    // 总耗时上报的各阶段时间，只记录第一次的有效值
    var subFragmentLoadStartTime = 0L
        set(value) {
            // Only the first positive value is kept; zero, negative and later values are ignored,
            // so the setter cannot reset it.
            if (field == 0L && value > 0) {
                field = value
            }
        }

    var subFragmentRequestStartTime = 0L
        set(value) {
            if (field == 0L && value > 0) {
                field = value
            }
        }

    var subFragmentRequestEndTime = 0L
        set(value) {
            if (field == 0L && value > 0) {
                field = value
            }
        }

    var subFragmentLoadEndTime = 0L
        set(value) {
            if (field == 0L && value > 0) {
                field = value
            }
        }

    // 第一次触发方式
    var subFragmentFirstLoadType: Int? = null
        set(value) {
            // Only the first non-null value is kept; a null assignment leaves it open for the next
            // one.
            if (field == null) {
                field = value
            }
        }

    // 是否子 Tab
    var isSubTab: Boolean = false

    var isFragmentVisible: (() -> Boolean)? = null

    var needLoadCache: Boolean = false

    var isImmersiveHead = false
    var isRankingPage = false
    var isImmersiveHScrollBanner = false
    var mLastAssHasAd: Boolean? = false
    var lastAssPageIndex: Int = 1
    var lastAssId: Int = -1
    var lastReqId= ""


    var isContinueRequest = false
    var intent: Intent? = null

    var mRefreshType: Int? = null
    val pageAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    val pageRankAssListLiveData = MutableLiveData<PageAssemblyListResp>()
    val updateMallAssListLiveData = MutableLiveData<PageAssemblyListResp>()
     val waitNotifyMallAssListLiveData = MutableLiveData<AssemblyInfoBean>()
    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    val mSingleLineItemMap = ConcurrentHashMap<String, Int>()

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
        // A missing subMenuBean falls back to page id and page type 0.
        val mPageId = subMenuBean?.pageId ?: 0
        val mPageType = subMenuBean?.pageType ?: 0
        // A load-more while isContinueRequest is set goes to the list-page path even in imitate
        // preview.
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
            pageStateLiveData.value = BaseViewModel.PageState.LOADING
            val type = BaseDataViewModel.GetListDataType.PULL_REFRESH
            // The PULL_REFRESH type is marked with a true result before it becomes the current
            // list type.
            type.setResult(true)
            getListDataType = type
            // The same timestamp is handed to the block and recorded as the request start, which
            // keeps only its first value.
            val requestStartTime = System.currentTimeMillis()
            subFragmentRequestStartTime = requestStartTime
            // This runs outside viewModelScope, so the cache read does not stop when this
            // ViewModel is cleared.
            getAppScope().launch(Dispatchers.Default) {
                getPageAssListCacheBlock(pageId, requestStartTime)
            }
        }
    }

    fun getPageIdNo(pageId: Int?): String {
        var localIdNo = mChannelInfoPageIdNo
        // A non-empty mChannelInfoPageIdNo is returned as is. Otherwise, with a global
        // first_page_id of "F1" and pageId 5, the result is "F1_5".
        if (localIdNo.isEmpty()) {
            val globalIdNo =
                ReportArgsHelper.first_page_id + "_" + pageId
            localIdNo =
                reportPageParamBean?.first_page_id + "_" + pageId

            GCLog.d(
                "CommonSubViewModel",
                "tp_page_info local param :" + localIdNo + ",global param =" + globalIdNo
            )
            // The local value wins only when its first_page_id is set and differs from the global
            // one, which is logged as an error. Otherwise the global value is used.
            if (reportPageParamBean?.first_page_id != null && globalIdNo != localIdNo) {
                GCLog.e(
                    "CommonSubViewModel",
                    "tp_page_error local param :" + localIdNo + ",global param =" + globalIdNo
                )
            } else {
                localIdNo = globalIdNo
            }
        }
        // The built value is not stored back into mChannelInfoPageIdNo.
        return localIdNo
    }


    var mChannelInfoPageIdNo: String = ""

    /**
     * 获取预加载管理类
     */
    val preInflater: IPreInflater
        get() = mRepository.preInflater

    fun isImitatePreview(isImitatePreview: Boolean) {
        mRepository.isImitatePreview = isImitatePreview
    }

    fun preInflate(count: Int, resourceId: Int, layoutName: String, parent: ViewGroup, context: Context) {
        // A count of zero or less inflates nothing.
        repeat(count) {
            mRepository.preInflater.preInflate(resourceId, layoutName, parent, context)
        }
    }

    private var imitateSceneType: Int = ImitateScene.HOME_PAGE_DETAIL.pageType

    fun setImitateSceneType(type: Int) {
        // Zero is ignored, so the previous scene type, HOME_PAGE_DETAIL by default, stays.
        if (type != 0) {
            imitateSceneType = type
        }
    }

    fun registerMainContentDrawCallback(assListView: AssListRecyclerView, isCache: Int, pageId: Int, pageName: String,subFragmentDrawStartTime:Long) {
        GCLog.d("CommonSubViewModel","registerMainContentDrawCallback pageId = $pageId pageName = $pageName")
        assListView.setDrawCallback(
            mainContentDrawCallback(subFragmentDrawStartTime,pageId,this,pageName)
        )
    }

    /**
     * 请求页面组件列表，用于刷新商城数据
     */
    fun updatePageMallInfo(subMenuBean: SubMenuBean?, assIndex: Int, pageIndex: Int) {
        GCLog.d("CommonSubViewModel"," updatePageMallInfo pageIndex:$pageIndex, assIndex:$assIndex")
        // The request is delayed 500 ms. A failure and an empty assembly list both post null, so
        // observers cannot tell them apart.
        requestData({
            mRepository.getPageAssList(subMenuBean?.pageId, assIndex, pageIndex)
        }, delay = 500L, getListDataType = BaseDataViewModel.GetListDataType.DEFAULT, errorHandler = {
            updateMallAssListLiveData.postValue(null)
            true
        }, onSuccessBlock = { pageAss ->
            if (!pageAss.assList.isNullOrEmpty()) {
                // Result handling runs off the main thread in viewModelScope and is cancelled when
                // this ViewModel is cleared.
                viewModelScope.launch(Dispatchers.Default) {
                    updatePageMallInfoResult(pageAss, subMenuBean)
                }
            }else{
                updateMallAssListLiveData.postValue(null)
            }
        })
    }

    companion object
}

/*
 * Backs the screen listing the circles the user has added. getAddCircleMoreData loads that list
 * into addCircleListMoreResp, and sets the page to EMPTY when nothing comes back. modifyCircle
 * sends an edited list and publishes the server response in modifyCircleResp. The report helpers
 * read previousPageCode and previousAssId, so those should be set before any report call. Each
 * helper forwards the same click, exposure or visit data to a pair of empty-bodied methods: one
 * annotated with an event id and one x-prefixed.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.adapter.circle.AddedCircleChildAdapter
import com.hihonor.bu_community.forum.repository.CommunityCircleRepository
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 社区已添加关注BVM
 *
 */
class CommunityHadAddCircleDataViewModel(application: Application) :
    BaseDataViewModel<CommunityCircleRepository>(application) {

    /**
     * Set only when the loaded response holds a non-empty gameCircleList; an empty result changes
     * page state instead.
     */
    val addCircleListMoreResp: MutableLiveData<CommunityCircleListResp> = MutableLiveData()

    /** 排序后的结果 */
    var modifyCircleResp = MutableLiveData<CommunityCircleDataResponse>()
    /**
     * Ids already recorded by reportAddedCircleExpo; the shown code only adds to it. All access is
     * null-safe, so assigning null turns recording off without errors.
     */
    var mExposureIndexList: MutableList<String>? = mutableListOf()

    /**
     * 上一页的pageCode
     */
    var previousPageCode = ""

    /**
     * 上一页传入的assId
     */
    var previousAssId = ""

    /**
     * 获取社区添加的版块数据
     */
    fun getAddCircleMoreData(getListDataType: GetListDataType) {
        // The cache parameter passed by requestData is ignored; every call goes to
        // getGameCircleList.
        val request: suspend (NetCacheParam?) -> CommonDataResponse<CommunityCircleListResp> =
            {
                mRepository.getGameCircleList()
            }
        // A null response, null data or an empty list all lead to EMPTY, and addCircleListMoreResp
        // keeps its previous value.
        requestData(block = request, getListDataType = getListDataType, dealData = {
            if (it?.data?.gameCircleList.isNullOrEmpty()) {
                pageStateLiveData.value = PageState.EMPTY
            } else {
                addCircleListMoreResp.value = it.data
            }
        })
    }

    /**
     * 修改版块数据
     * @param gameCircleList List<CommunityCircleBean> 待修改的版块列表
     * @param getListDataType GetListDataType 加载类型
     */
    fun modifyCircle(
        gameCircleList: List<CommunityCircleBean>,
        getListDataType: GetListDataType,
    ) {
        // Runs before the coroutine starts, so the loading state is set synchronously on the
        // calling thread.
        loadListDataBefore(getListDataType)
        viewModelScope.launch(exceptionHandler) {
            try {
                // The deferred is awaited at once, so the steps below run only after
                // modifyGameCircleList has returned.
                val modifyFollow = async {
                    mRepository.modifyGameCircleList(gameCircleList = gameCircleList)
                }.await()
                // Null data returns early, so neither loadListDataSuccess nor loadListDataFail is
                // called on this path.
                modifyFollow.data ?: run {
                    pageStateLiveData.value = PageState.EMPTY
                    return@launch
                }

                if (modifyFollow.isSuccess()) {
                    val liveDataValue = modifyFollow
                    // The response object is changed before it is posted. forumIds becomes the
                    // submitted list's forumIds in order, with nulls dropped; for example ids a,
                    // null, c give [a, c].
                    liveDataValue.forumIds = ArrayList()
                    val size = gameCircleList.size
                    for (i in 0 until size) {
                        val forumId = gameCircleList[i].forumId
                        if (forumId != null) {
                            liveDataValue.forumIds?.add(forumId)
                        }
                    }
                    modifyCircleResp.value = modifyFollow
                } else {
                    // A failure with a null or empty message shows no toast, but still falls
                    // through to loadListDataSuccess.
                    if (!modifyFollow.message.isNullOrEmpty()) {
                        // 提示服务器返回报错信息
                        toastMassageLiveData.postValue(modifyFollow.message)
                    }
                }
                // Reached on both the success and the server-failure branches; only a thrown
                // exception takes the fail path.
                loadListDataSuccess(getListDataType)
            } catch (throwable: Throwable) {
                // Catches any throwable from the repository call or from the LiveData updates
                // above.
                loadListDataFail(getListDataType)
            }
        }
    }


    /**
     * 埋点
     */
    @AopKeep
    @Suppress("kotlin:S107", "LongParameterList")
    @GCVarReportPoint(eventId = "881074170111")
    fun reportAddedCircleClick(
        first_page_code: String?,
        from_page_code: String?,
        from_ass_id: String?,
        operation_type: String?,
        forum_id_list: String?,
    ) {
    }

    /**
     * 埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88107417002")
    @Suppress("LongParameterList")
    fun reportAddedCircleExposure(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: String?,
        forum_id: String?,
        from_ass_id: String?,
    ) {
    }

    /**
     * 埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810740001")
    fun reportAddedCircleVisit(
        first_page_code: String?,
        from_page_code: String?,
        from_ass_id: String?,
    ) {
    }

    /**
     * Unlike the annotated methods, the x-prefixed ones take page types, a target ass_id and an
     * action_id, and carry no annotations.
     */
    @Suppress("kotlin:S107", "LongParameterList")
    fun xReportAddedCircleClick(
        first_page_type: String?,
        from_page_type: String?,
        from_ass_id: String?,
        ass_id: String?,
        operation_type: String?,
        forum_id_list: String?,
        action_id: String?,
    ) {
    }

    @Suppress("LongParameterList")
    fun xReportAddedCircleExposure(
        first_page_type: String?,
        from_page_type: String?,
        item_pos: String?,
        forum_id: String?,
        from_ass_id: String?,
        ass_id: String?,
    ) {
    }

    fun xReportAddedCircleVisit(
        first_page_type: String?,
        from_page_type: String?,
        from_ass_id: String?,
    ) {
    }

    /**
     * 版块点击埋点
     */
    fun reportCircleClick(operation_type: String?, forum_id_list: String?) {
        // Uses the global first page code together with this screen's stored previous page and ass
        // ids.
        reportAddedCircleClick(
            ReportArgsHelper.first_page_code,
            previousPageCode,
            previousAssId,
            operation_type,
            forum_id_list
        )
        // Passes fixed codes for the page type, ass_id and action_id, with the page source taken
        // from XReportParams.
        xReportAddedCircleClick(
            "F74",
            XReportParams.PagesParams.from_page_type,
            previousAssId,
            "F170",
            operation_type,
            forum_id_list,
            "16"
        )
    }

    /**
     * 版块曝光埋点
     */
    fun reportAddedCircleExpo(recyclerView: RecyclerView, circleList: List<CommunityCircleBean>) {
        // Any exception inside, such as a failed cast of an adapter item, is swallowed, so
        // exposure reporting never crashes the screen.
        runCatching {
            if (circleList.isEmpty()) {
                return@runCatching
            }
            // Builds every index of circleList, for example 3 circles give [0, 1, 2], so all items
            // are reported, not only the rows on screen.
            val list = mutableListOf<Int>()
            for (i in circleList.indices) {
                list.add(i)
            }
            if (recyclerView.adapter !is AddedCircleChildAdapter) {
                return@runCatching
            }

            // A null adapter data list returns from the whole function, which has the same effect
            // here because nothing follows runCatching.
            val data = (recyclerView.adapter as AddedCircleChildAdapter).data ?: return
            list.forEach {
                // Skips indices beyond the adapter data; with 5 circles and 3 adapter items,
                // indices 3 and 4 are skipped.
                if (it < 0 || it >= data.size) {
                    return@forEach
                }
                val childData = data[it] as CommunityCircleBean
                // A null id is recorded as an empty string. The reports below run for every index
                // whether or not the id was already recorded.
                if (mExposureIndexList?.contains(childData.id ?: "") == false) {
                    // 记录已曝光的id
                    val exposureId = childData.id ?: ""
                    mExposureIndexList?.add(exposureId)
                }
                // item_pos is the index as a string, taken from circleList's positions rather than
                // from the RecyclerView layout.
                reportAddedCircleExposure(
                    ReportArgsHelper.first_page_code,
                    previousPageCode,
                    it.toString(),
                    childData.forumId,
                    previousAssId
                )
                //x埋点
                xReportAddedCircleExposure(
                    "F74",
                    XReportParams.PagesParams.from_page_type,
                    it.toString(),
                    childData.forumId,
                    previousAssId,
                    "F170"
                )
            }
        }
    }

    /**
     * 页面可见埋点
     */
    fun reportVisit() {
        // Reports with the stored previous page code and ass id.
        reportAddedCircleVisit(
            ReportArgsHelper.first_page_code,
            previousPageCode,
            previousAssId
        )

        // Unlike the other pairs, the x call takes its source ass id from XReportParams instead of
        // previousAssId.
        xReportAddedCircleVisit(
            "F74",
            XReportParams.PagesParams.from_page_type,
            XReportParams.AssParams.from_ass_id
        )
    }
}

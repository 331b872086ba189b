/*
 * Backs a page for choosing communities to join. It loads forum categories and the user's game
 * circle list through the repository, drops forums without an image, and publishes the results to
 * two LiveData fields while driving the page and list load states. The rest is reporting: the
 * annotated methods have empty bodies and carry only an event id and their parameters, and the
 * public wrappers fill those parameters from the fields here. Callers need to set
 * previousPageCode, previousAssId and forumId before any report call, or the reports carry empty
 * strings.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.adapter.circle.AddCircleChildAdapter
import com.hihonor.bu_community.forum.repository.CommunityCircleRepository
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

//加入社区选择社区初始页面
class CommunityAddCircleDataViewModel(application: Application) :
    BaseDataViewModel<CommunityCircleRepository>(application) {

    /**
     * Holds the category response after image filtering, and is set only when at least one
     * category came back.
     */
    val allForumResp = MutableLiveData<AllForumResp>()
    /**
     * Set with setValue when the circle list is non-empty, and with postValue when it is empty but
     * data is non-null.
     */
    val addCircleListResp = MutableLiveData<CommunityCircleListResp>()

    /**
     * Sent as forum_id by reportHorizonClickMore; it stays empty until a caller assigns it.
     */
    var forumId: String = ""

    /**
     * Collects each exposed item id once, with a null id stored as an empty string. If the list is
     * set to null, no ids are recorded.
     */
    var mExposureHorizonIndexList: MutableList<String>? = mutableListOf()//用于横向推荐曝光的唯一性


    /**
     * Used as from_page_code by every report wrapper in this class.
     */
    var previousPageCode: String = ""
    /**
     * Used as from_ass_id in the horizon exposure and X-report click calls.
     */
    var previousAssId: String = ""


    /**
     * Only from_page_code lacks a default. The rest default to the add-circle page code and fixed
     * resource ids.
     */
    @Suppress("UNUSED_PARAMETER")
    @GCVarReportPoint(eventId = "8810073001003")
    private fun reportAddCircleSearchClick(
        from_page_code: String,
        first_page_code: String = ReportPageCode.COMM_ADD_CIRCLE.code,
        current_page_code: String = ReportPageCode.COMM_ADD_CIRCLE.code,
        first_page_id: String = "",
        current_page_id: String = "",
        from_ass_id: String = "F169",
        ass_id: String = "F01",
    ) {
    }

    /**
     * Exposure counterpart of the click report point above, with the same defaults and a different
     * event id.
     */
    @Suppress("UNUSED_PARAMETER")
    @GCVarReportPoint(eventId = "8810073001002")
    private fun reportAddCircleSearchExposure(
        from_page_code: String,
        first_page_code: String = ReportPageCode.COMM_ADD_CIRCLE.code,
        current_page_code: String = ReportPageCode.COMM_ADD_CIRCLE.code,
        first_page_id: String = "",
        current_page_id: String = "",
        from_ass_id: String = "F169",
        ass_id: String = "F01"
    ) {
    }

    /**
     * Called only from reportVisit, so the search exposure is sent together with the page visit.
     */
    private fun reportAddCircleSearchExposure() {
        reportAddCircleSearchExposure(
            from_page_code = previousPageCode,
        )
    }

    /**
     * Public entry point that the view calls when search is clicked.
     */
    fun reportAddCircleSearchClick() {
        reportAddCircleSearchClick(
            from_page_code = previousPageCode,
        )
    }

    /**
     * 处理社区分类
     */
    private fun dealData(data: AllForumResp) {
        // setValue needs the main thread. viewModelScope runs on the main dispatcher, so this call
        // is allowed here.
        allForumResp.value = data
    }


    /**
     * Calls loadListDataBefore first, then ends with success, failure, or an EMPTY page state
     * without calling either list callback.
     */
    fun getAllAddCircleData(getListDataType: BaseDataViewModel.GetListDataType) {
        loadListDataBefore(getListDataType)
        viewModelScope.launch(exceptionHandler) {
            try {
                // Both requests start before either is awaited, so they run at the same time. If
                // either throws, its await rethrows into the catch below.
                val allCircleResultDeferred = async {
                    mRepository.getHomeAllForum()
                }
                val addCircleListDeferred = async {
                    mRepository.getGameCircleList()
                }
                val allCircleResult = allCircleResultDeferred.await()
                val addCircleResult = addCircleListDeferred.await()

                // Each category has its image-less forums removed in place before anything is
                // published.
                for (i in 0 until (allCircleResult.categoryList?.size ?: 0)) {

                    allCircleResult.categoryList?.getOrNull(i)?.let { cList ->
                        // 从后往前遍历，删除元素时不会跳过下一个
                        for (pos in (cList.forumList?.size ?: 0) - 1 downTo 0) {
                            // getOrNull guards against the list shrinking or being null during the
                            // walk.
                            cList.forumList?.getOrNull(pos)?.also {
                                if (it.imageUrl.isNullOrEmpty()) {
                                    // Example: images [a, null, c] are checked at pos 2 (kept),
                                    // pos 1 (removed) and pos 0 (kept), leaving [a, c].
                                    cList.forumList?.remove(it)
                                }
                            }
                        }
                    }
                }
                // Only the category list decides the page state. A category whose forums were all
                // removed still counts, and an empty circle list does not empty the page.
                if (!allCircleResult.categoryList.isNullOrEmpty()) {
                    pageStateLiveData.value = BaseViewModel.PageState.CONTENT
                    dealData(allCircleResult)
                    if (!addCircleResult.data?.gameCircleList.isNullOrEmpty()) {
                        // Inside the non-empty branch this check is always true when reached.
                        if (addCircleResult.data != null && (addCircleResult.data?.gameCircleList?.size
                                ?: 0) > 0
                        ) {
                            addCircleResult.data?.let { addCircleData ->
                                addCircleListResp.value = addCircleData
                            }
                        }

                        loadListDataSuccess(getListDataType)
                    } else {
                        // With no joined circles, the data is still published, but through
                        // postValue.
                        addCircleResult.data?.let { addCircleData ->
                            addCircleListResp.postValue(addCircleData)
                        }
                        // Success is signalled even when data was null and nothing was posted.
                        loadListDataSuccess(getListDataType)
                    }
                } else {
                    // The list load state is left untouched here, because neither the success nor
                    // the fail callback runs.
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
            } catch (throwable: Throwable) {
                // Catches failures from either request and from the filtering steps.
                loadListDataFail(getListDataType)
            }
        }
    }

    /**
     * 获取置顶接口数据
     */
    fun getTopAddCircleData(getListDataType: BaseDataViewModel.GetListDataType) {
        // Fetches only the circle list, for the pinned section, and also updates the shared circle
        // count.
        loadListDataBefore(getListDataType)
        viewModelScope.launch(exceptionHandler) {
            try {
                // Awaited right away, so this async runs in sequence with the rest of the block.
                val addCircleListDeferred = async {
                    mRepository.getGameCircleList()
                }
                val addCircleResult = addCircleListDeferred.await()
                if (!addCircleResult.data?.gameCircleList.isNullOrEmpty()) {

                    val size = addCircleResult.data?.gameCircleList?.size ?: 0
                    // Shared static state. Example: 5 circles set circleNumber to 5. An empty
                    // result leaves the previous count in place.
                    CommunityCircleHelper.circleNumber = size

                    if (size > 0) {
                        addCircleResult.data?.let { addCircleData ->
                            addCircleListResp.value = addCircleData
                        }
                    }

                    loadListDataSuccess(getListDataType)
                } else {
                    // Unlike getAllAddCircleData, an empty list sets the page to EMPTY and does
                    // not update addCircleListResp.
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
            } catch (throwable: Throwable) {
                loadListDataFail(getListDataType)
            }
        }
    }


    /**
     * Report point for the horizontal "more" click. Its arguments come from
     * reportHorizonClickMore.
     */
    @GCVarReportPoint(eventId = "88107316903")
    fun reportAddCircleHorizonClickMore(
        first_page_code: String?, //一级页面code
        from_page_code: String?, //来源页面code
        from_ass_id: String?, //来源资源位id
        click_type: String?, //点击类型
        forum_id: String?, //板块id
    ) {

    }

    fun xReportAddCircleHorizonClickMore(
        first_page_type: String?, //一级页面code
        from_page_type: String?, //来源页面code
        from_ass_id: String?, //来源资源位id
        ass_id: String?, //资源位id
        click_type: String?, //点击类型
    ) {

    }


    /**
     * Report point sent once per visible position, with item_pos as a zero-based string.
     */
    @GCVarReportPoint(eventId = "88107316902")
    fun reportAddCircleHorizonExposure(
        first_page_code: String?, //一级页面code
        from_page_code: String?,
        item_pos: String?, //板块位置（从0开始）
        forum_id: String?, //板块id
        from_ass_id: String?, //来源资源位id
    ) {
    }

    fun xReportAddCircleHorizonExposure(
        first_page_type: String?, //一级页面code
        from_page_type: String?,
        item_pos: String?, //板块位置（从0开始）
        forum_id: String?, //板块id
        from_ass_id: String?, //来源资源位id
        ass_id: String?, //资源位id
    ) {

    }


    /**
     * Report point for the page visit, called from reportVisit.
     */
    @GCVarReportPoint(eventId = "8810730001")
    fun reportAddCircleVisit(
        first_page_code: String?, //一级页面code
        from_page_code: String?, //来源页面code
        from_ass_id: String?, //来源资源位id
    ) {
    }

    fun xReportAddCircleVisit(
        first_page_type: String?, //一级页面code
        from_page_type: String?, //来源页面code
        from_ass_id: String?, //来源资源位id
        ass_id: String?, //资源位id
    ) {

    }


    /**
     * 上报 横向推荐更多点击事件
     */
    fun reportHorizonClickMore() {
        // Combines the global first page and from-resource values with this ViewModel's
        // previousPageCode and forumId. The click type is the MORE code as a string.
        reportAddCircleHorizonClickMore(
            ReportArgsHelper.first_page_code,
            previousPageCode,
            ReportArgsHelper.from_ass_id,
            ReportClickType.MORE.code.toString(),
            forumId,
        )
        // Uses fixed page and resource ids, with previousAssId as the source resource.
        xReportAddCircleHorizonClickMore(
            "F73",
            XReportParams.PagesParams.from_page_type,
            previousAssId,
            "F169",
            ReportClickType.MORE.code.toString(),
        )

    }


    /**
     * 上报 横向推荐曝光
     */
    fun reportHorizonExpo(
        recyclerView: RecyclerView,
        circleList: List<CommunityCircleBean>
    ) {
        // Any exception, including a failed cast of adapter items, is swallowed, so a reporting
        // error never reaches the caller.
        try {
            if (circleList.isNotEmpty()) {

                // circleList supplies only the count. Example: 3 circles with 2 adapter items give
                // positions 0 to 2, and 2 is skipped by the index check below.
                val exposePositions = mutableListOf<Number>()
                for (i in circleList.indices) {
                    exposePositions.add(i)
                }

                val adapter = recyclerView.adapter
                // Any other adapter type, or null adapter data, means nothing is reported.
                if (adapter is AddCircleChildAdapter) {
                    val dataList = adapter.data ?: return

                    for (position in exposePositions) {
                        val pos = position.toInt()
                        if (pos in dataList.indices) {
                            //集合中还没有该item时记录下来
                            if (mExposureHorizonIndexList != null && mExposureHorizonIndexList?.contains(
                                    (dataList[pos] as CommunityCircleBean).id
                                ) == false
                            ) {
                                //加入唯一性集合
                                mExposureHorizonIndexList?.add((dataList[pos] as CommunityCircleBean).id ?: "")

                            }
                            //横向推荐曝光
                            reportAddCircleHorizonExposure(
                                first_page_code = ReportArgsHelper.first_page_code,
                                from_page_code = previousPageCode,
                                item_pos = "${pos}",
                                forum_id = (dataList[pos] as CommunityCircleBean).forumId,
                                from_ass_id = previousAssId,
                            )
                            // Sends the same position and forum id as the call above, with fixed
                            // page and resource ids.
                            xReportAddCircleHorizonExposure(
                                "F73",
                                XReportParams.PagesParams.from_page_type,
                                pos.toString(),
                                (dataList[pos] as CommunityCircleBean).forumId,
                                previousAssId,
                                "F169"
                            )
                        }

                    }
                }

            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
        }

    }

    /**
     * 上报 加入社区曝光
     */
    fun reportVisit() {
        //加入社区页面曝光
        reportAddCircleVisit(
            ReportArgsHelper.first_page_code,
            previousPageCode,
            ReportArgsHelper.from_ass_id
        )
        // Takes from_ass_id from XReportParams rather than previousAssId, and uses a different
        // fixed resource id from the horizon reports.
        xReportAddCircleVisit("F73", XReportParams.PagesParams.from_page_type,
            XReportParams.AssParams.from_ass_id, "F12")
        //加入社区搜索曝光
        reportAddCircleSearchExposure()
    }


}

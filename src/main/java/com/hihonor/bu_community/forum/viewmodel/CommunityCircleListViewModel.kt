/*
 * Supplies the community circle list to the UI through a LiveData and forwards circle-tab click
 * and exposure reports. getCircleList first uses a list held in CommunityCircleHelper, publishes
 * it once, then clears it; otherwise it asks the repository through requestData. Both paths record
 * the list size in CommunityCircleHelper.circleNumber. The report wrappers resolve page codes and
 * ids from an optional ReportPageParamBean, falling back to ReportArgsHelper values, then call
 * empty-bodied methods tagged with GCVarReportPoint event ids.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.repository.CommunityCircleListRepository
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

class CommunityCircleListViewModel(application: Application) :
    BaseDataViewModel<CommunityCircleListRepository>(application) {
    /**
     * Nullable because the network path posts the response's data field unchanged, which may be
     * null.
     */
    val circleListLiveData = MutableLiveData<CommunityCircleListResp?>()

    companion object {
        private const val TAG = "CommunityCircleListVM"
    }

    fun getCircleList(getListDataType: BaseDataViewModel.GetListDataType) {
        //判断社区数据是否为空  不为空则直接赋值 为空则请求网络数据
        val circleList = CommunityCircleHelper.circleList
        if (!circleList.isNullOrEmpty()) {
            GCLog.i(TAG, "getCircleList(): list not null")
            CommunityCircleHelper.circleNumber = circleList.size
            // setValue publishes synchronously, so this branch expects the main thread; the
            // network branch uses postValue instead.
            circleListLiveData.value =
                CommunityCircleListResp().apply { this.gameCircleList = circleList }
            // Clearing makes the helper list one-shot: if it holds 5 circles, circleNumber becomes
            // 5 and they are shown, and the next call goes to the repository.
            CommunityCircleHelper.circleList = null
            return
        }
        // On failure the page state becomes RETRY; on success dealData receives the response.
        requestData(
            { mRepository.getCircleList() },
            getListDataType = getListDataType,
            requestError = {
                pageStateLiveData.postValue(BaseViewModel.PageState.RETRY)
                true
            },
            dealData = { myCircleListInfoResp ->
                myCircleListInfoResp.data?.gameCircleList?.let {
                    // Runs only when the list is non-null, so a null list keeps the previous count
                    // while the null data is still posted.
                    CommunityCircleHelper.circleNumber = it.size
                }
                circleListLiveData.postValue(myCircleListInfoResp.data)
            }
        )
    }

    /**
     * The body is empty; the call carries only the annotation's event id and arguments.
     */
    @GCVarReportPoint(eventId = "88107518403")
    fun reportCircleListTabClick(
        first_page_code: String?, current_page_code: String?, first_page_id: String?,
        current_page_id: String?, from_page_code: String?,
        item_pos: String?, forum_id: String?,
        from_ass_id: String?, click_type: String?,
    ) {
    }

    @GCVarReportPoint(eventId = "88107518402")
    fun reportCircleListTabExpo(
        first_page_code: String?, current_page_code: String?,
        first_page_id: String?, current_page_id: String?,
        from_page_code: String?,
        item_pos: String?, from_ass_id: String?, forum_list: String?,
        forum_id: String?,
    ) {
    }

    /**
     * 圈子列表tab点击上报
     */
    fun reportTabClick(
        itemPos: String?, forumId: String?, clickType: String?,
        reportFragmentParamBean: ReportPageParamBean? = null,
    ) {
        val first_page_code =
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        // Unlike the exposure report, a missing bean falls back to the fixed COMM_CIRCLE_DETAIL
        // code rather than ReportArgsHelper.current_page_code.
        val currentPageCode =
            reportFragmentParamBean?.current_page_code ?: ReportPageCode.COMM_CIRCLE_DETAIL.code
        // The string template turns any value into text, so a null id becomes the text "null".
        val firPageId = reportFragmentParamBean?.first_page_id ?: "${ReportArgsHelper.first_page_id}"
        val pageId = reportFragmentParamBean?.current_page_id ?: "${ReportArgsHelper.current_page_id}"
        // from_page_code and from_ass_id always come from ReportArgsHelper, even when a bean is
        // given.
        reportCircleListTabClick(
            first_page_code,
            currentPageCode,
            firPageId,
            pageId,
            ReportArgsHelper.from_page_code,
            itemPos,
            forumId,
            click_type = clickType,
            from_ass_id = ReportArgsHelper.from_ass_id,
        )
    }

    /**
     * 圈子列表tab曝光上报
     */
    fun reportTabExposure(
        itemPos: String?, forumList: String?, forumId: String?,
        reportFragmentParamBean: ReportPageParamBean? = null,
    ) {
        val first_page_code =
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        val currentPageCode =
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
        val firPageId = reportFragmentParamBean?.first_page_id ?: "${ReportArgsHelper.first_page_id}"
        val pageId = reportFragmentParamBean?.current_page_id ?: "${ReportArgsHelper.current_page_id}"

        // Positional order must match reportCircleListTabExpo, where from_ass_id precedes
        // forum_list and forum_id.
        reportCircleListTabExpo(
            first_page_code,
            currentPageCode,
            firPageId,
            pageId,
            ReportArgsHelper.from_page_code,
            itemPos,
            ReportArgsHelper.from_ass_id,
            forumList,
            forumId
        )
    }
}

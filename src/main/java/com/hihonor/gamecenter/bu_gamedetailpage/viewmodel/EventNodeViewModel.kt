/*
 * Loads a game's event nodes for the event node page and reports visits, exposures and clicks.
 * getNodesInApp runs its request through the inherited requestData helper, stamps each node with
 * the response reqId, picks a scroll anchor and publishes the list and an empty flag through
 * LiveData. The report methods read mPackageName, mAppId and mAppVersion, which the caller sets;
 * unset values go out as the text "null" and 0. Every report method sends its event twice, once
 * through the older reporter call and once through its New counterpart.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.GetNodesInAppResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.EventNodeAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.model.EventNodeModel
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class EventNodeViewModel(application: Application) : BaseBuViewModel<EventNodeModel>(application) {

    /**
     * Carries the node list of the latest handled response; the posted value is null when the
     * response has no data or no nodes.
     */
    val getEventListLiveData = MutableLiveData<ArrayList<AppNode>?>()
    /**
     * Set to true after a failed request, and to false after any response that reaches dealData,
     * whether or not it holds nodes.
     */
    val emptyListLiveData = MutableLiveData<Boolean>()

    var mFromAssId: String? = null
    var mAppId: Int = 0
    var mAppVersion: Int = 0
    var mPackageName: String? = null

    /**
     * mAnchorPosition and mNeedAnchor are set only in getNodesInApp when a node's applyId equals
     * mAnchorApplyId. Nothing resets them there, so values from an earlier response stay if a
     * later one has no match.
     */
    var mAnchorPosition: Int = 0
    var mNeedAnchor: Boolean = false
    var mAnchorApplyId: Long = 0L
    /**
     * Counts the responses handled by dealData and goes back to 0 when a request fails.
     */
    var secondTagListStartIndex: Int = 0

    private val pageCount = 15
    /**
     * Only a match among the first anchorCount nodes moves the anchor.
     */
    private val anchorCount = 10
    /**
     * Holds the adapter positions already reported as exposed. Nothing in this class clears it, so
     * each position is reported once for the life of the view model.
     */
    val mExposureIndexList = arrayListOf<Int>()

    init {
        // The page size is handed to the base class before any request runs.
        setLoadPageSize(pageCount)
    }

    /**
     * 获取活动节点的列表
     * @param pageIndex Int
     */
    fun getNodesInApp(pageIndex: Int, packageName: String) {
        // Index 0 means a refresh and any other index means load-more. This choice only reaches
        // loadListDataBefore, and the request itself sends just the package name.
        val getListDataType = if (pageIndex == 0) {
            GetListDataType.PAGE_REFRESH
        } else {
            GetListDataType.LOAD_MORE
        }

        val requestAction: suspend (netCacheParams: NetCacheParam?) -> CommonDataResponse<GetNodesInAppResp> = {
            loadListDataBefore(getListDataType, false)
            mRepository.getNodesInApp(packageName)
        }

        // On failure the paging state returns to its start: start index 0 and repository page
        // index 1. The empty flag is then set, and false is returned to requestData.
        requestData(
            requestAction,
            false,
            getListDataType = GetListDataType.DEFAULT,
            requestError = {
                secondTagListStartIndex = 0
                mRepository.loadPageIndex = 1
                emptyListLiveData.postValue(true)
                false
            },
            dealData = {
                secondTagListStartIndex++
                it.data?.nodes?.forEachIndexed { index, appNode ->
                    appNode.reqId = it.reqId
                    // With mAnchorApplyId 42 and node 42 at index 3, mAnchorPosition becomes 3 and
                    // mNeedAnchor becomes true. At index 0 the position is 0 and mNeedAnchor is
                    // false. At index 12 nothing changes, because 12 is not below anchorCount.
                    if (mAnchorApplyId == appNode.applyId) {
                        if (index < anchorCount) {
                            mAnchorPosition = index
                            mNeedAnchor = mAnchorPosition > 0
                        }
                    }
                }
                emptyListLiveData.postValue(false)
                getEventListLiveData.postValue(it.data?.nodes)
            }
        )
    }

    /**
     * Records position as the current item position in both report helpers before sending. A null
     * appNode is sent as zero ids and types, with the text "null" for the link.
     */
    fun reportButtonClick(appNode: AppNode?, position: Int, button: Int) {
        ReportArgsHelper.item_pos = position
        XReportParams.AssParams.item_pos = position
        GCReportManager.reportEventNodeButtonClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.PAGE_APP_EVENT_NODE.code,
            ReportPageCode.AppDetails.code,
            "F179",
            mPackageName.toString(),
            mAppId,
            mAppVersion,
            position,
            appNode?.applyId ?: 0L,
            appNode?.onlineTime ?: 0L,
            appNode?.nodeType ?: 0,
            appNode?.jumpType ?: 0,
            appNode?.jumpLink.toString(),
            button,
            click_type = button,
            trackingParameter = appNode?.trackingParameter
        )
        GCReportManager.reportNewEventNodeButtonClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.PAGE_APP_EVENT_NODE.code,
            ReportPageCode.AppDetails.code,
            "F179",
            mPackageName.toString(),
            mAppId,
            mAppVersion,
            position,
            appNode?.applyId ?: 0L,
            appNode?.onlineTime ?: 0L,
            appNode?.nodeType ?: 0,
            appNode?.jumpType ?: 0,
            appNode?.jumpLink.toString(),
            button,
            click_type = button,
            trackingParameter = appNode?.trackingParameter
        )
    }

    fun reportExposure(recyclerView: RecyclerView, adapter: EventNodeAdapter<*>?) {
        // Visible positions come from RecyclerViewHelper, and a null result means there is nothing
        // to report.
        val indexArray = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return

        val dataSet = adapter?.data

        for (index in indexArray) {
            // Positions outside the adapter data are skipped, and so is every position when the
            // adapter or its data is null.
            if (index >= 0 && index < (dataSet?.size ?: 0)) {
                if (!mExposureIndexList.contains(index)) {
                    // The index is recorded before reporting. If getItem or a report throws,
                    // runCatching swallows the error and that position is not tried again.
                    mExposureIndexList.add(index)

                    runCatching {
                        val item = adapter?.getItem(index)
                        GCReportManager.reportEventNodeExposure(
                            ReportArgsHelper.first_page_code,
                            ReportPageCode.PAGE_APP_EVENT_NODE.code,
                            ReportPageCode.AppDetails.code,
                            "F179",
                            mPackageName.toString(),
                            mAppId,
                            mAppVersion,
                            index,
                            item?.applyId ?: 0L,
                            item?.onlineTime ?: 0L,
                            item?.nodeType ?: 0,
                            item?.jumpType ?: 0,
                            item?.jumpLink.toString(),
                            item?.trackingParameter
                        )
                        GCReportManager.reportNewEventNodeExposure(
                            ReportArgsHelper.first_page_code,
                            ReportPageCode.PAGE_APP_EVENT_NODE.code,
                            ReportPageCode.AppDetails.code,
                            "F179",
                            mPackageName.toString(),
                            mAppId,
                            mAppVersion,
                            index,
                            item?.applyId ?: 0L,
                            item?.onlineTime ?: 0L,
                            item?.nodeType ?: 0,
                            item?.jumpType ?: 0,
                            item?.jumpLink.toString(),
                            item?.trackingParameter
                        )
                    }
                }
            }
        }

    }

    /**
     * Follows the same flow as reportButtonClick, but without a button or click type.
     */
    fun reportImageClick(appNode: AppNode?, position: Int) {
        ReportArgsHelper.item_pos = position
        XReportParams.AssParams.item_pos = position
        GCReportManager.reportEventNodeImageClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.PAGE_APP_EVENT_NODE.code,
            ReportPageCode.AppDetails.code,
            "F179",
            mPackageName.toString(),
            mAppId,
            mAppVersion,
            position,
            appNode?.applyId ?: 0L,
            appNode?.onlineTime ?: 0L,
            appNode?.nodeType ?: 0,
            appNode?.jumpType ?: 0,
            appNode?.jumpLink.toString(),
            appNode?.trackingParameter
        )
        GCReportManager.reportNewEventNodeImageClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.PAGE_APP_EVENT_NODE.code,
            ReportPageCode.AppDetails.code,
            "F179",
            mPackageName.toString(),
            mAppId,
            mAppVersion,
            position,
            appNode?.applyId ?: 0L,
            appNode?.onlineTime ?: 0L,
            appNode?.nodeType ?: 0,
            appNode?.jumpType ?: 0,
            appNode?.jumpLink.toString(),
            appNode?.trackingParameter
        )
    }

    /**
     * 活动节点页访问埋点
     */
    fun reportVisit() {
        // An unset or empty source id falls back to F179, so finalFromAssId is never null and both
        // let blocks always run.
        val finalFromAssId = if (mFromAssId.isNullOrEmpty()) "F179" else mFromAssId
        finalFromAssId?.let {
            GCReportManager.reportEventNodeActivityVisit(
                ReportArgsHelper.first_page_code,
                ReportPageCode.AppDetails.code,
                mPackageName.toString(),
                mAppId,
                mAppVersion,
                finalFromAssId
            )
        }
        finalFromAssId?.let {
            GCReportManager.reportNewEventNodeActivityVisit(
                ReportArgsHelper.first_page_code,
                ReportPageCode.AppDetails.code,
                mPackageName.toString(),
                mAppId,
                mAppVersion,
                finalFromAssId
            )
        }
    }

}

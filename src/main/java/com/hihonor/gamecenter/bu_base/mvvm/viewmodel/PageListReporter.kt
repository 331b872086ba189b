/*
 * Handles a finished page-list request. It records request and load durations on the view model
 * and reports them. It either sends the response to dealData in the background or, for an empty
 * refresh, publishes the empty state directly. It also sends a one-time auto-refresh report.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import androidx.lifecycle.viewModelScope

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.report.GCReportManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BaseAssemblyViewModel<*>.reportPageList(
    resp: PageAssemblyListResp,
    reqStartTime: Long,
    bizType: String?,
    reqActionId: Int?,
    pageId: Int?,
    isFirstPage: Boolean,
    getListDataType: BaseDataViewModel.GetListDataType?,
    loadActionId: Int?,
) {
    val reqEndTime = System.currentTimeMillis()
    // Network time is stored on the view model. reqStartTime must be taken before the request was
    // sent.
    requestDuration = reqEndTime - reqStartTime
    //埋点 - 搜索请求任务耗时
    GCReportManager.reportSearchApiTaskTime(
        101160,
        requestDuration,
        resp.reqId
    )
    //埋点 - 接口请求接口


    if (bizType != null && reqActionId != null) {
        // This is sent only when both bizType and reqActionId are known. "0" marks the first page
        // and "1" a later page.
        GCReportManager.reportDetailApiReqLoadTime(
            bizType,
            reqActionId,
            pageId.toString(),
            if (isFirstPage) {
                "0"
            } else {
                "1"
            },
            requestDuration.toString(),
            null,
            "0",
            reportPageParamBean
        )
        GCLog.i(
            "BaseAssemblyViewModel", "api request, biz_type=$bizType, action_id=$reqActionId" +
                    ", reqStartTime=$reqStartTime, reqEndTime=$reqEndTime, reqTime=$requestDuration"
        )
    }

    // Non-empty lists, and any load that is not a pull or page refresh, go through dealData on the
    // Default dispatcher. An empty refresh skips it.
    if (!resp.assList.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType?.type)) {
        viewModelScope.launch(Dispatchers.Default) {
            dealData(resp, pageId)
        }
    } else {
        // The empty page state is posted only when the view model controls page state. The
        // response is still published either way.
        if (isControlPageState) {
            pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
        }
        pageAssListLiveData.postValue(resp)
    }

    if (bizType != null && loadActionId != null && reqEndTime > 0) {
        // dealData runs asynchronously, so this measures only the time to dispatch it, not the
        // work itself.
        val loadTime = System.currentTimeMillis() - reqEndTime
        loadDuration = loadTime
        // A load time of 0 ms is stored but not reported.
        if (loadTime > 0) {
            GCReportManager.reportDetailApiReqLoadTime(
                bizType,
                loadActionId,
                pageId.toString(),
                if (isFirstPage) {
                    "0"
                } else {
                    "1"
                },
                loadTime.toString(),
                null,
                "0",
                reportPageParamBean
            )
        }
    }

    if (mRefreshType != null) {
        //页面自动刷新
        if (isPullOrPageRefresh(getListDataType?.type)) {
            GCReportManager.reportDataAutoRefresh(type = mRefreshType, err_code = 0)
            // It is cleared after one report, so later refreshes do not repeat it. Paging loads
            // leave it pending.
            mRefreshType = null
        }
    }
}

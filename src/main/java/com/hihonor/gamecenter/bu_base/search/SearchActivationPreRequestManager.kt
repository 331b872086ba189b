/*
 * Prefetches the first page of the search recommendation assembly list on the app scope's IO
 * dispatcher. The outcome is published through FlowEventBus as an
 * EventRequestSearchActivationDynamicAssListDataBean. On success the response is tagged with the
 * list data type, posted with a post time, and the load duration is reported to two report calls.
 * On failure an event with no response is posted. The public hasCache flag is never set in this
 * file; when true, it stops the request.
 */
package com.hihonor.gamecenter.bu_base.search

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.RequestManagerTemplate
import com.hihonor.gamecenter.bu_base.bean.EventRequestSearchActivationDynamicAssListDataBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SearchActivationPreRequestManager : RequestManagerTemplate() {
    const val TAG = "SearchActivationDynamicContentManager"
    private val mRepository = BaseAssemblyRepository()

    /**
     * When true, the fetch function returns right after logging and launches no request.
     */
    var hasCache: Boolean = false
    /**
     * pageId may be null when no search recommend page is configured. In that case the report
     * receives the string "null".
     */
    fun getSearchActivationDynamicAssListInFirstPage(
        getListDataType: BaseDataViewModel.GetListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
        pageId: Int? = BaseConfigMonitor.getSearchRecommendPage()?.pageId,
        apkPackageMap: Map<String, String>? = null,
        rpkPackageMap: Map<String, String>? = null,
        bizType: String = "search",
        reqActionId: Int = 1,
        loadActionId: Int = 2
    ) {
        GCLog.i(TAG, "getSearchRecommendDynamicAssListInFirstPage")
        if (hasCache) return
        // Captured before the launch, so the measured load time includes coroutine dispatch as
        // well as the network call.
        val reqStartTime = System.currentTimeMillis()
        getAppScope().launch(Dispatchers.IO) {
            // The error path (also a null response) posts an event without pageAssemblyListResp,
            // while success posts one with the response and postTime.
            requestData(
                block = {
                    mRepository.getPageAssList(
                        pageId,
                        1,
                        1,
                        null,
                        null,
                        apkPackageMap = apkPackageMap,
                        rpkPackageMap = rpkPackageMap
                    )!!
                }, requestError = {
                    // notify listeners with an empty result so they stop waiting
                    FlowEventBus.postEvent( EventRequestSearchActivationDynamicAssListDataBean().apply {
                        // Leaving pageAssemblyListResp unset lets listeners tell a failed request
                        // from a successful one.
                        this.postTime = System.currentTimeMillis()
                    })
                    true
                },
                dealData = { it ->
                    val loadConsume = System.currentTimeMillis() - reqStartTime
                    it.getListDataType = getListDataType.type
                    FlowEventBus.postEvent( EventRequestSearchActivationDynamicAssListDataBean().apply {
                        // Listeners get the same response object, which already carries the list
                        // data type set just above.
                        this.pageAssemblyListResp = it
                        this.postTime = System.currentTimeMillis()
                    })
                    GCReportManager.reportSearchApiTaskTime(
                        101160,
                        loadConsume,
                        it.reqId
                    )
                    GCReportManager.reportDetailApiReqLoadTime(
                        bizType,
                        reqActionId,
                        pageId.toString(),
                        "0",
                        loadConsume.toString(),
                        null,
                        "0",
                        null
                    )
                })
        }
    }
}

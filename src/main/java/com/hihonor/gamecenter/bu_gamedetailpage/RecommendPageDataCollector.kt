/*
 * Handles the result of the recommend-page flow. It reports how long the request took, then either
 * fills the fragment's assembly list and starts exposure reporting or shows the failure view.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendPageDataCollector<T>(
    private val fragment: AppDetailPageFragment,
    private val startTime: Long,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null result goes to the failure branch below.
        val respData = value as PageAssemblyListResp?
        GCLog.i("_AppDetailPageFragment_", "getRecommendPageData() collect end")
        fragment.viewModel
        val apiCode = 101160
        // Milliseconds since the caller recorded startTime, reported under the fixed API code
        // above.
        val usedTime = System.currentTimeMillis() - startTime
        GCReportManager.reportSearchApiTaskTime(apiCode, usedTime)

        // Content is shown only when a response arrived and reports success.
        if (respData != null && respData.isSuccess()) {
            fragment.showContentView()
            fragment.handleFirstPageList(respData)
            fragment.bindExposureReport(
                fragment.binding.rvAssembly,
                "app_detail",
                5,
                (fragment.pageId ?: 0).toString(),
                System.currentTimeMillis(),
            )
        } else {
            fragment.showLoadFailedView()
        }
    }
}

/*
 * Handles the page-assembly branch of the data zip. It stores the response in a shared holder,
 * counts the part as loaded on the fragment, and reports the time elapsed since startTime under a
 * fixed task code.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import kotlin.jvm.internal.Ref

internal class PageAssemblyZipStep(
    private val configAssRecommendData: Ref.ObjectRef<PageAssemblyListResp?>,
    private val fragment: AppDetailPageFragment,
    private val startTime: Long
) {
    operator fun invoke(it: PageAssemblyListResp?) {
        GCLog.i("_AppDetailPageFragment_", "getPageInfoData() zip3 end")
        // A null response is stored as is, so later readers must handle a null holder.
        configAssRecommendData.element = it
        fragment.onPartDataLoaded()
        // 上报接口耗时
        GCReportManager.reportSearchApiTaskTime(101160, System.currentTimeMillis() - startTime)
    }
}

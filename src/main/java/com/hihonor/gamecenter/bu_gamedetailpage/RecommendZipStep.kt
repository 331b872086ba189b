/*
 * Handles the recommendation branch of the data zip. It stores the possibly null response in a
 * shared holder, counts the part as loaded, and reports the elapsed time since startTime under its
 * own task code.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import kotlin.jvm.internal.Ref

internal class RecommendZipStep(
    private val recommendAppData: Ref.ObjectRef<GetIntelligentRecommendResp?>,
    private val fragment: AppDetailPageFragment,
    private val startTime: Long
) {
    operator fun invoke(it: GetIntelligentRecommendResp?) {
        GCLog.i("_AppDetailPageFragment_", "getPageInfoData() zip4 end")
        recommendAppData.element = it
        fragment.onPartDataLoaded()
        // 上报接口耗时
        GCReportManager.reportSearchApiTaskTime(101138, System.currentTimeMillis() - startTime)
    }
}

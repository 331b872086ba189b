/*
 * Runs the detail page's final assembly step once the combined page-data flow emits. It reads the
 * responses held in shared Ref holders, which must already have been filled earlier (the zip steps
 * write holders of these same types), and passes them to the fragment's data model. The order is:
 * welfare data, then recommendations, then the first page list, then exposure tracking.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class AppDetailPageDataCollector(
    private val fragment: AppDetailPageFragment,
    private val giftVipListRsp: Ref.ObjectRef<WelfareGiftResp?>,
    private val activityListRsp: Ref.ObjectRef<GetActivityListResp?>,
    private val recommendRsp: Ref.ObjectRef<GetIntelligentRecommendResp?>,
    private val pageListRsp: Ref.ObjectRef<PageAssemblyListResp?>
) : FlowCollector<Unit> {
    /**
     * The emitted value is ignored, so every emission reruns the whole assembly, and a second
     * emission would apply everything again.
     */
    override suspend fun emit(value: Unit) {
        collectEnd()
    }

    private suspend fun collectEnd() {
        GCLog.i("_AppDetailPageFragment_", "getPageInfoData() collect end")
        // The fragment is notified before any handler runs, so its collected state is set before
        // the handlers use assemblyList.
        fragment.onPageDataCollected()

        // The welfare and recommend callbacks differ only in their integer argument, 0 and 1.
        fragment.appDetailDataModel.handleWelfareData(
            giftVipListRsp.element,
            activityListRsp.element,
            fragment.assemblyList,
            AppDetailCallback(fragment, 0)
        )
        fragment.appDetailDataModel.handleRecommendData(
            fragment.appDetailInfo,
            recommendRsp.element,
            fragment.assemblyList,
            AppDetailCallback(fragment, 1)
        )

        // The first page list is handled after both handlers have received assemblyList.
        fragment.handleFirstPageList(pageListRsp.element)
        // A null apk id falls back to 0, so the id passed is "0".
        fragment.startExposureByAssId(
            fragment.getBinding().rvAssembly,
            "app_detail",
            5,
            (fragment.getVersionApkId() ?: 0).toString(),
            System.currentTimeMillis()
        )
    }
}

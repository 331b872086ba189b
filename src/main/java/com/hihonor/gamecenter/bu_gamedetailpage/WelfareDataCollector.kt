/*
 * When the welfare flow emits, this merges the gift and activity responses held in shared refs
 * into the fragment's assembly list, using a callback tagged 2.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class WelfareDataCollector<T>(
    private val fragment: AppDetailPageFragment,
    private val giftVipListRsp: Ref.ObjectRef<WelfareGiftResp?>,
    private val activityListRsp: Ref.ObjectRef<GetActivityListResp?>,
) : FlowCollector<T> {
    /**
     * The emitted value is ignored. The data comes from the refs, which zipWelfareResults assigns,
     * so any ref still unset at this point is merged as null.
     */
    override suspend fun emit(value: T) {
        GCLog.i("_AppDetailPageFragment_", "getPageInfoData() collect end")
        fragment.appDetailDataModel.mergeWelfareData(
            giftVipListRsp.element,
            activityListRsp.element,
            fragment.assemblyList,
            AppDetailCallback(fragment, 2)
        )
    }
}

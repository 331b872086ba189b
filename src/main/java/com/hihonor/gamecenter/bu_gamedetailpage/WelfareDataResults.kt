/*
 * Returns a suspend callback that saves a VIP gift-list response and an activity-list response in
 * the supplied Ref holders, replacing earlier values, nulls included.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import kotlin.jvm.internal.Ref

private fun welfareDataResults(
    giftVipListRsp: Ref.ObjectRef<WelfareGiftVipListResp?>,
    activityLisRsp: Ref.ObjectRef<GetActivityListResp?>
): suspend (
    first: WelfareGiftVipListResp?,
    second: GetActivityListResp?
) -> Unit = { vipList, actList ->
    giftVipListRsp.element = vipList
    activityLisRsp.element = actList
}

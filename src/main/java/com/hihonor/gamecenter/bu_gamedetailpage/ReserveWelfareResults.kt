/*
 * Returns a suspend callback that stores a gift-list response and an activity-list response in the
 * two given Ref holders, overwriting earlier values (nulls included), so other code can read both
 * later.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import kotlin.jvm.internal.Ref

private fun reserveWelfareResults(
    welfareGiftListResp: Ref.ObjectRef<WelfareGiftListResp?>,
    activityLisRsp: Ref.ObjectRef<GetActivityListResp?>
): suspend (
    first: WelfareGiftListResp?,
    second: GetActivityListResp?
) -> Unit = { welfareGiftRsp, activitysRsp ->
    welfareGiftListResp.element = welfareGiftRsp
    activityLisRsp.element = activitysRsp
}

/*
 * Writes a welfare gift response and an activity list response into two caller-owned Ref.ObjectRef
 * holders, so callers read both after this returns.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp

import kotlin.jvm.internal.Ref

internal suspend fun storeWelfareResults(
    vipRsp: WelfareGiftResp?,
    activityRsp: GetActivityListResp?,
    giftVipListRsp: Ref.ObjectRef<WelfareGiftResp?>,
    activityLisRsp: Ref.ObjectRef<GetActivityListResp?>
) {
    // Null inputs are stored as given, clearing any earlier value.
    giftVipListRsp.element = vipRsp
    activityLisRsp.element = activityRsp
}

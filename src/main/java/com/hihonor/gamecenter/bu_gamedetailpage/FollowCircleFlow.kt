/*
 * Sends a follow or unfollow request for a community circle and emits the server's reply into the
 * collecting flow.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs as a flow-builder extension, suspending until the network reply arrives, so exactly one
 * response is emitted per call.
 */
suspend fun FlowCollector<BaseResponseInfo>.followCircle(
    forumId: String?,
    optType: Int?,
    apkId: Int,
    followStatus: Int?
) {
    GCLog.d("followCircle   forumId = $forumId   optType = $optType")
    // The login user id is null when no community user info exists; a null reply throws
    // NullPointerException, failing the flow instead of emitting.
    emit(
        NetRequestFactory.create<IAppInfo>().followCircle(
            FollowCircleReq(
                forumId = forumId,
                optType = optType,
                loginUserId = GcAccountManager.getCommunityUserInfo()?.userId,
                apkId = apkId,
                followStatus = followStatus
            )
        )!!
    )
}

/*
 * Automatically follows a game's forum circle. autoFollowTask builds a cold flow that loads the
 * app detail by package name, stores the first circle's id in a shared Ref and sends the follow
 * request. Any exception reruns the whole flow, at most three more times, before the error reaches
 * the caller. A successful response is posted on the event bus as a follow change carrying the
 * stored id. The Ref is the only way the collector learns the id.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.com_eventbus.XEventBus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * 自动化关注
 */
internal suspend fun CoroutineScope.autoFollowTask(
    appId: Int?,
    packageName: String?,
    followStatus: Int?
) {
    // Written inside the flow before emit, so on each attempt the collector reads the id that
    // attempt used.
    val forumId = Ref.ObjectRef<String>()
    autoFollowFlow(appId, packageName, forumId, followStatus)
        .retryWhen { _, attempt ->
            GCLog.e(
                "DownloadingCountHelper",
                "auto follow failed! follow again"
            )
            // attempt is zero-based: failures at attempts 0, 1 and 2 rerun the flow, and the
            // fourth failure (attempt 3) is rethrown.
            val result = attempt < 3
            result
        }
        .collect {
            if (it.isSuccess()) {
                val forumIdObj = forumId.element
                val resultObj = FollowChangeBean(
                    forumIdObj,
                    DownloadingCountHelper.STATUS_FOLLOW,
                    this.hashCode()
                )
                // The third field is the hash of the CoroutineScope receiver.
                XEventBus.post("forum_follow_change", resultObj)
            }
        }
}

/**
 * 查到应用详情中的游戏圈（与详情页相同，取第一个分类的第一个圈子），记下圈子 id 后关注它；没有游戏圈时不请求
 */
private fun autoFollowFlow(
    appId: Int?,
    packageName: String?,
    forumId: Ref.ObjectRef<String>,
    followStatus: Int?
): Flow<BaseResponseInfo> = flow {
    val appInfoApi = NetRequestFactory.create<IAppInfo>()
    // A null package name is sent as an empty string.
    val detail = appInfoApi.getAppDetailByPkgName(packageName ?: "", appList = null)?.detailInfo
    // With no category or no circle, the flow ends without emitting, so nothing is requested,
    // retried or posted.
    forumId.element = detail?.forumDetail?.categoryList?.firstOrNull()?.forumList?.firstOrNull()?.forumId
        ?: return@flow
    val req = FollowCircleReq(
        forumId = forumId.element,
        optType = 1,
        loginUserId = GcAccountManager.getCommunityUserInfo()?.userId,
        apkId = appId,
        followStatus = followStatus
    )
    // A null response throws here, which counts as a failure for retryWhen.
    emit(appInfoApi.followCircle(req)!!)
}

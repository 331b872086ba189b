package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.com_eventbus.XEventBus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.retryWhen

/**
 * 自动化关注
 */
internal suspend fun CoroutineScope.autoFollowTask(
    appId: Int?,
    packageName: String?,
    followStatus: Int?
) {
    // Holder passed into the flow; its element is read after a success for the event.
    val forumId = Ref.ObjectRef<String>()
    autoFollowFlow(appId, packageName, forumId, followStatus)
        .retryWhen { _, attempt ->
            GCLog.e(
                "DownloadingCountHelper",
                "auto follow failed! follow again"
            )
            // attempt is zero-based, so at most three retries follow the first failure; after that
            // the error propagates.
            val result = attempt < 3
            result
        }
        .collect {
            // Unsuccessful results post nothing.
            if (it.isSuccess) {
                val forumIdObj = forumId.element
                val resultObj = FollowChangeBean(
                    forumIdObj,
                    DownloadingCountHelper.STATUS_FOLLOW,
                    this.hashCode()
                )
                XEventBus.post("forum_follow_change", resultObj)
            }
        }
}

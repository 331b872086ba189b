/*
 * After waiting delayTime, prefetches one forum circle's banner, detail, tasks and first page of
 * posts in four child coroutines that all write into the shared taskMap. The function does not
 * wait for those coroutines, so complete runs once they are launched, not once their results are
 * stored.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestForumPostReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.preSelectedCommunityCircleData(
    delayTime: Long,
    complete: () -> Unit,
    forumId: String,
    taskMap: HashMap<String, Any?>
) {
    delay(delayTime)
    launch {
        preSelectedCommunityCircleBanner(forumId, taskMap)
    }

    launch {
        preSelectedCommunityCircleDetail(taskMap, forumId)
    }

    launch {
        // The call returns a function that is then run with this child coroutine's scope.
        preSelectCommunityCircleTask(forumId, taskMap)(this)
    }
    launch {
        val req = RequestForumPostReq("1", "3")
        // Only attach the login user id when one is available
        if (CommunityUserInfoManager.instance.getUserId()?.isEmpty() == false) {
            req.loginUserId = CommunityUserInfoManager.instance.getUserId()
        }
        req.forumId = forumId
        req.pageIndex = "1"
        req.pageSize = "20"
        // The key joins the prefix and the forum id, so forumId "7" gives "circle_post_list7".
        taskMap.put(
            "circle_post_list" + forumId,
            NetRequestFactory.create<ICommunity>().getPost(req)
        )
    }

    // Runs before the launched requests finish, so taskMap may still lack their entries here.
    complete.invoke()
    GCLog.d("PreLoadCommunityData", "preSelectedCommunityCircleData() end")
}

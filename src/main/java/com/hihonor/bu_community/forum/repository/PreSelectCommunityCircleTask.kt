/*
 * Returns a suspend lambda that, once run in a coroutine scope, builds a forum sub-list request
 * for the given forum and writes the response into the caller's shared map.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelperUtils

// Requests the forum's circle tag categories and stores the result in the task map.
internal fun preSelectCommunityCircleTask(
    forumId: String,
    taskMap: HashMap<String, Any?>
): suspend CoroutineScope.() -> Unit = {
    SendPostReq().run {
        this.forumId = forumId
        // The user id is set only when getUserId returns non-null; otherwise loginUserId keeps its
        // default.
        CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
        // The map is written inside the lambda, so callers should read this entry only after the
        // lambda has finished.
        taskMap[MiscHelperUtils.concatTwo("circle_tag_category", forumId)] =
            NetRequestFactory.create(ICommunity::class.java).getForumSubList(this)
    }
}

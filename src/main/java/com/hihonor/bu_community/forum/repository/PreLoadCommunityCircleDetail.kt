/*
 * Fetches a game circle's detail for one forum, using the current user's id, and stores the result
 * in a map supplied by the caller.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity

suspend fun preSelectedCommunityCircleDetail(taskMap: HashMap<String, Any?>, forumId: String){
    val circleDetail =
        (CommunityReqImpl.singleton as ICommunity)
            .getGameCircleDetail(forumId, CommunityUserInfoManager.instance.getUserId())
    // The forum id is appended to the prefix, so forumId "42" is stored under "circle_detail42".
    // Calling again with the same id overwrites the earlier entry.
    taskMap["circle_detail$forumId"] = circleDetail
}

package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 帖子详情repository
 */
class PostDetailRepository : BaseRepository() {

    /**
     * Fetches forum detail for forumId; the result can be null.
     */
    suspend fun getForumInfo(
        forumId: String
    ): ForumDetailResp? {
        val req = SendPostReq()
        req.forumId = forumId
        // loginUserId is set only when a user id exists; otherwise it keeps the value SendPostReq
        // starts with.
        CommunityUserInfoManager.instance.userId?.let {
            req.loginUserId = it
        }
        return NetRequestFactory.createNetRequest<ICommunity>()
            .getForumDetail(req)
    }
}

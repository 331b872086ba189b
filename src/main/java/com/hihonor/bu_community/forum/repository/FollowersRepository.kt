/*
 * Builds CommunityTopicReq requests to follow a user and to load a user's followers, adds the
 * signed-in user's id when present, and sends them through the ICommunity service from
 * NetRequestFactory.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.response.FanListResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class FollowersRepository : BaseRepository() {
    /**
     * optionType is copied unchanged into optType, so this one method serves every option the
     * follow call accepts.
     */
    suspend fun followUser(targetUserId: String, optionType: String): FollowUserResp? {
        val communityTopicReq = CommunityTopicReq()
        communityTopicReq.userId = targetUserId
        communityTopicReq.optType = optionType

        // With no signed-in user, loginUserId keeps its default and the request is still sent.
        CommunityUserInfoManager.instance.getUserId()?.let {
            communityTopicReq.loginUserId = it
        }

        return NetRequestFactory.create<ICommunity>().follow(communityTopicReq)
    }

    suspend fun getFollowers(userId: String): FanListResp? {
        val communityTopicReq = CommunityTopicReq()
        communityTopicReq.userId = userId
        // Paging comes from loadPageIndex and loadPageSize rather than parameters, so callers must
        // set those fields before asking for another page.
        communityTopicReq.pageIndex = loadPageIndex
        communityTopicReq.pageSize = loadPageSize
        CommunityUserInfoManager.instance.getUserId()?.let {
            communityTopicReq.loginUserId = it
        }
        return NetRequestFactory.create<ICommunity>().getFollowers(communityTopicReq)
    }

}

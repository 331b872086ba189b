/*
 * Requests the paged list of users a given user follows, and follows or unfollows a user. Both
 * build a CommunityTopicReq that carries the login user id when it is known, and both force the
 * response non-null with !!.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.FollowingListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 关注的用户：关注列表与关注/取消关注
 */
class FollowingUserRepository : BaseRepository() {

    /**
     * userId is the user whose followings are listed. loginUserId is the viewer and is set only
     * when non-null.
     */
    suspend fun getFollowing(userId: String): FollowingListResp {
        return NetRequestFactory.create<ICommunity>().getFollowings(CommunityTopicReq().apply {
            this.userId = userId
            this.pageIndex = loadPageIndex
            this.pageSize = loadPageSize
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })!!
    }

    /**
     * Here userId holds the target user. optionType is passed through unchanged as the follow or
     * unfollow code.
     */
    suspend fun followUser(targetUserId: String, optionType: String): FollowUserResp {
        return NetRequestFactory.create<ICommunity>().follow(CommunityTopicReq().apply {
            this.userId = targetUserId
            this.optType = optionType
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })!!
    }
}

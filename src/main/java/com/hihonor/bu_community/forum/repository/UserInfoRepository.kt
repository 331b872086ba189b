/*
 * Loads a user's home page: profile, posts and comments. It also follows or unfollows the user and
 * updates the signature. The community calls add the viewer's login user id alongside the target
 * userId. Paged calls read loadPageIndex and loadPageSize at call time. Every result is forced
 * non-null with !!, so a null response throws.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_user.IUser
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.request.RequestNewCommentReq
import com.hihonor.gamecenter.base_net.request.UserInfoReq
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.UserCommentListResp
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 用户主页：用户信息、帖子、评论、关注与个性签名
 */
class UserInfoRepository : BaseRepository() {

    suspend fun getUserInfo(userId: String): CommunityUserInfoResp {
        return NetRequestFactory.create<ICommunity>().getUserInfo(UserInfoReq().apply {
            this.userId = userId
            // loginUserId is set only when it is non-null.
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })!!
    }

    suspend fun getUserPost(userId: String): UserPostListResp {
        return NetRequestFactory.create<ICommunity>().getUserTopicList(CommunityTopicReq().apply {
            this.userId = userId
            // The post-list topic type comes from CommunityTopicReq.getUserPostListType, not from
            // the caller.
            this.topicType = CommunityTopicReq.getUserPostListType()
            this.pageIndex = loadPageIndex
            this.pageSize = loadPageSize
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })!!
    }

    suspend fun getUserComment(userId: String, topicType: String): UserCommentListResp {
        return NetRequestFactory.create<ICommunity>().getUserCommentList(RequestNewCommentReq().apply {
            this.userId = userId
            // Assigned directly, so a null user id is sent as null, unlike the null-skipping let
            // used elsewhere.
            this.loginUserId = CommunityUserInfoManager.instance.getUserId()
            // This comment request holds paging as strings, so the integers are converted.
            this.pageIndex = loadPageIndex.toString()
            this.pageSize = loadPageSize.toString()
            this.topicType = topicType
        })!!
    }

    /**
     * Builds the same request as FollowingUserRepository.followUser: target in userId, viewer in
     * loginUserId.
     */
    suspend fun followUser(targetUserId: String, optionType: String): FollowUserResp {
        return NetRequestFactory.create<ICommunity>().follow(CommunityTopicReq().apply {
            this.userId = targetUserId
            this.optType = optionType
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })!!
    }

    suspend fun updatePersonalMessage(signature: String): CommonDataResponse<String> {
        // Goes through the IUser client. The signature is sent as given.
        return NetRequestFactory.create<IUser>().updatePersonalMessage(signature)!!
    }
}

/*
 * Lists a user's posts by topic type and deletes a post. Both calls force the response non-null
 * with !!, so a null response throws.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.request.RequestSubPostReq
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 用户帖子：帖子列表与删除帖子
 */
class UserPostRepository : BaseRepository() {

    suspend fun getUserPostList(userId: String, topicType: String): UserPostListResp {
        return NetRequestFactory.create<ICommunity>().getUserTopicList(CommunityTopicReq().apply {
            this.userId = userId
            // The caller chooses the topic type, unlike UserInfoRepository.getUserPost, which
            // fixes it.
            this.topicType = topicType
            this.pageIndex = loadPageIndex
            this.pageSize = loadPageSize
            // The login user id is set only when it is non-null.
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })!!
    }

    /**
     * loginUserId is taken from the userId argument rather than from CommunityUserInfoManager, so
     * the caller chooses which user the delete is sent as.
     */
    suspend fun deletePost(userId: String, postId: String): CommunityBaseResp {
        return NetRequestFactory.create<ICommunity>().deletePost(RequestSubPostReq(postId = postId).apply {
            loginUserId = userId
        })!!
    }
}

package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.VoteCommentReq
import com.hihonor.gamecenter.base_net.response.VoteResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 帖子详情-内容 repository.
 */
class PostDetailRepository : BaseRepository() {

    /**
     * 评论点赞 点踩
     *
     * @param commentId 评论id
     * @param action    点赞/点踩操作
     */
    suspend fun voteComment(commentId: String, action: String): VoteResp? {
        val voteCommentReq = VoteCommentReq()
        // The comment id is carried in the request's postId field.
        voteCommentReq.postId = commentId
        voteCommentReq.action = action
        // When no user id is available, loginUserId keeps the request's default and the vote is
        // still sent.
        CommunityUserInfoManager.instance.getUserId()?.let { userId ->
            voteCommentReq.loginUserId = userId
        }
        // The result can be null, so callers must handle a null response.
        return NetRequestFactory.getService(ICommunity::class.java).voteTopic(voteCommentReq)
    }


}

package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.RequestSubPostReq
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class PostDetailRepository : BaseRepository() {

    private var upPageIndex = 0

    suspend fun getComment(postId: String, commentId: String, isMainCommentId: Boolean): CommentDetailResp? {
        return NetRequestFactory.getService(ICommunity::class.java).getCommentDetail(
            RequestSubPostReq().apply {
                topicId = postId
                pageSize = getLoadPageSize().toString()
                sortMethod = "1"
                // When no user is logged in, loginUserId keeps its default.
                CommunityUserInfoManager.getInstance().userId?.let { loginUserId = it }
                // An empty id, or one containing "null" in any case, counts as no anchor, so the
                // request falls back to plain paging.
                if (commentId.isNotEmpty() && !commentId.contains("null",ignoreCase = true)) {
                    if (isMainCommentId) {
                        this.postId = commentId
                    } else {
                        subPostId = commentId
                    }
                } else {
                    // A positive upPageIndex takes priority over the base repository's page index.
                    if (upPageIndex > 0){
                        pageIndex = upPageIndex.toString()
                    }else{
                        pageIndex = getLoadPageIndex().toString()
                    }
                }
            }
        )
    }

    suspend fun getCommentList(postId: String): CommentDetailResp? {
        // The empty commentId forces the paging branch, so the true flag has no effect.
        return getComment(postId, "", true)
    }

}

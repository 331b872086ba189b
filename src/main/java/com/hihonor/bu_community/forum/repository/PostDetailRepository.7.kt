package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.request.RequestSubPostReq
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class PostDetailRepository : BaseRepository() {

    /**
     * 获取评论正文
     */
    suspend fun getIndexComment(postId: String, pageIndex: Int): CommentDetailResp {
        return NetRequestFactory.community.run {
            getCommentDetail(
                RequestSubPostReq()
                    .apply {
                        topicId = postId
                        // The this. qualifier is needed because the pageIndex parameter shadows
                        // the request's own property.
                        this.pageIndex = pageIndex.toString()
                        // Page size comes from the repository, which is why the qualified this is
                        // used inside apply.
                        pageSize =
                            this@PostDetailRepository.getLoadPageSize().toString() // 每页数量
                        sortMethod = "1"
                        // loginUserId is set only when a user id exists; otherwise the request's
                        // field is left untouched.
                        CommunityUserInfoManager.getInstance().userId?.let {
                            loginUserId = it
                        }
                    },
            )
        }
    }

}

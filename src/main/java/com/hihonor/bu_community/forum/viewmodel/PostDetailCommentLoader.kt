/*
 * Fetches a comment or reply through the view model's repository, using the view model's ids.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.response.CommentDetailResp

/**
 * 评论/回复 信息加载类
 */
class PostDetailCommentLoader(
    private val viewModel: PostDetailDataViewModel,
) {
    suspend fun load(): CommentDetailResp {
        // The ids are read each time load runs, and a null response throws NullPointerException.
        return viewModel.mRepository.getComment(
            viewModel.topicId,
            viewModel.commentId,
            viewModel.isMainCommentId
        )!!
    }
}

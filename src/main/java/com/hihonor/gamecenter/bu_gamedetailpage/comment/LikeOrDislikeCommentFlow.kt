package com.hihonor.gamecenter.bu_gamedetailpage.comment

import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp

import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求点赞，点踩接口
 * @param commentId Int 评论ID
 * @param packageName String 包名
 * @param status Int 状态
 */
suspend fun FlowCollector<LikeOrDislikeCommentResp>.likeOrDislikeCommentFlow(
    commentId: Int, packageName: String, status: Int
) {
    // Emits exactly one response per collection; if the request throws, nothing is emitted and the
    // exception reaches the collector.
    emit((CommentReqImpl.singleton as IComment).likeOrDislikeComment(commentId, packageName, status))
}

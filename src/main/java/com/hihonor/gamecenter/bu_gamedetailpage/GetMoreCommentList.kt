/*
 * Holds one comment-list request and, when invoked, suspends while sending it through the shared
 * comment client and returns its response.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.request.GetGameCommentListReq
import com.hihonor.gamecenter.base_net.response.GameCommentListResp

class GetMoreCommentList(private val commentListReq: GetGameCommentListReq) {
    suspend operator fun invoke(): GameCommentListResp {
        // An incompatible singleton makes this cast throw ClassCastException rather than yield
        // null.
        val comment = CommentReqImpl.singleton as IComment
        return comment.getGameCommentList(commentListReq)
    }
}

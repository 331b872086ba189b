/*
 * Declares the suspend comment operations (listing comments and replies, posting, deleting, liking
 * or disliking, and reporting) that CommentReqImpl implements on top of the comment API.
 */
package com.hihonor.gamecenter.base_net.i_comment

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.request.GetCommentReplyListReq
import com.hihonor.gamecenter.base_net.request.GetGameCommentListReq
import com.hihonor.gamecenter.base_net.request.PostCommentReplyReq
import com.hihonor.gamecenter.base_net.request.PostGameCommentReq
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.GamePostCommentResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp

interface IComment {
    suspend fun getGameCommentList(req: GetGameCommentListReq): GameCommentListResp

    suspend fun getCommentReplyList(req: GetCommentReplyListReq): GameCommentListResp

    suspend fun postCommentReply(req: PostCommentReplyReq): BaseResponseInfo

    suspend fun postGameComment(req: PostGameCommentReq): GamePostCommentResp

    /**
     * Takes plain arguments instead of a request object; the implementation builds the request
     * itself.
     */
    suspend fun deleteGameComment(commentId: Int, packageName: String?): BaseResponseInfo

    /**
     * like is an Int that the implementation passes on unchanged.
     */
    suspend fun likeOrDislikeComment(
        commentId: Int, packageName: String?,
        like: Int
    ): LikeOrDislikeCommentResp

    /**
     * Every parameter is nullable, and nulls reach the request body unchanged.
     */
    suspend fun getGameCommentReport(
        commentId: Int?,
        pName: String?, extra: String?, reportIds: MutableList<String>?
    ): BaseResponseInfo
}

/*
 * Retrofit interface for game comments, covering these operations: listing top-level comments and
 * their replies, posting comments and replies, liking or disliking, reporting, and deleting. Each
 * method is a suspend call that returns the parsed response type.
 */
package com.hihonor.gamecenter.base_net.i_comment

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.GamePostCommentResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each endpoint is a POST whose body is an already-built String, so callers serialise the request
 * themselves.
 */
interface CommentApi {

    /**
     * Delete, report and reply posting are typed as the plain BaseResponseInfo, so these calls
     * have no response type of their own.
     */
    @POST("/game/userapi/v1/comment/delete")
    suspend fun deleteGameComment(
        @Body body: String?
    ): BaseResponseInfo

    /**
     * Reply listing uses a v2 path but shares GameCommentListResp with the v1 top-level list
     * below, so both lists come back in the same shape.
     */
    @POST("/game/userapi/v2/comment/secondary/list")
    suspend fun getCommentReplyList(
        @Body body: String?
    ): GameCommentListResp

    @POST("/game/userapi/v1/comment/list")
    suspend fun getGameCommentList(
        @Body body: String?
    ): GameCommentListResp

    @POST("/game/userapi/v1/comment/report/insert")
    suspend fun getGameCommentReport(
        @Body body: String?
    ): BaseResponseInfo

    @POST("/game/userapi/v1/comment/like/update")
    suspend fun likeOrDislikeComment(
        @Body body: String?
    ): LikeOrDislikeCommentResp

    /**
     * Replies are posted to a v2 child endpoint. Top-level comments use the v1 commit endpoint,
     * which returns GamePostCommentResp.
     */
    @POST("/game/userapi/v2/comment/child/insert")
    suspend fun postCommentReply(
        @Body body: String?
    ): BaseResponseInfo

    @POST("/game/userapi/v1/comment/commit")
    suspend fun postGameComment(
        @Body body: String?
    ): GamePostCommentResp
}

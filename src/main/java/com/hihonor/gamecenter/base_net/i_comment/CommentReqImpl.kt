/*
 * Implements the game comment network calls by wrapping each request with buildReqBody and sending
 * it through a CommentApi proxy made by Retrofit. The companion object creates both the
 * CommentReqImpl instance and that proxy on first use and keeps them in its fields, so every call
 * goes through one shared proxy. Each method catches any Throwable and passes it to
 * MiscHelperUtils.unwrapResultException. It then returns netErrorHandle's result for the unwrapped
 * exception, or a default-constructed response of the expected type when unwrapping gives null.
 */
package com.hihonor.gamecenter.base_net.i_comment

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.DeleteGameCommentReq
import com.hihonor.gamecenter.base_net.request.GameCommentReportReq
import com.hihonor.gamecenter.base_net.request.GetCommentReplyListReq
import com.hihonor.gamecenter.base_net.request.GetGameCommentListReq
import com.hihonor.gamecenter.base_net.request.LikeOrDislikeCommentReq
import com.hihonor.gamecenter.base_net.request.PostCommentReplyReq
import com.hihonor.gamecenter.base_net.request.PostGameCommentReq
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.GamePostCommentResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

class CommentReqImpl private constructor(): IComment, BaseReqImpl() {
    companion object{
        /**
         * The JvmName is needed because this getter would otherwise compile to getSingleton(),
         * which would clash with the getSingleton() function below.
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()
        /**
         * Stays null until the first getSingleton call, then holds the instance that every later
         * call returns.
         */
        private var commentReqImpl: CommentReqImpl? = null

        private fun getCommentReqImpl(): CommentReqImpl {
            if (commentReqImpl == null){
                commentReqImpl = CommentReqImpl()
            }
            return commentReqImpl!!
        }

        fun getSingleton(): CommentReqImpl {
            return  getCommentReqImpl()
        }

        /**
         * Cached Retrofit proxy, built on the first getCommentApi call and reused by every request
         * method.
         */
        private var commentApi: CommentApi? = null

        private fun getCommentApi(): CommentApi? {
            if (commentApi == null){
                // createRetrofit gets the domain, GcxhttpManager, 30 and false, and
                // create(CommentApi::class.java) makes the interface implementation from that
                // Retrofit instance.
                commentApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain,GcxhttpManager,
                    30, false).create(CommentApi::class.java)
            }
            return commentApi
        }
    }

    /**
     * The success path returns the API response as is; only a thrown Throwable leads to the catch
     * branch.
     */
    override suspend fun getGameCommentList(req: GetGameCommentListReq): GameCommentListResp {
        return try {
            getCommentApi()!!.getGameCommentList(buildReqBody(req))
        }catch (e:Throwable){
            // When unwrapping gives null, netErrorHandle is skipped and a fresh default
            // GameCommentListResp is returned instead.
            val exceptionUnwrapped = MiscHelperUtils.unwrapResultException(e)
            if (exceptionUnwrapped != null) {
                netErrorHandle(exceptionUnwrapped, GameCommentListResp())
            }else{
                GameCommentListResp()
            }
        }
    }

    /**
     * Returns a GameCommentListResp, like getGameCommentList, and uses the same catch handling.
     */
    override suspend fun getCommentReplyList(req: GetCommentReplyListReq): GameCommentListResp {
        return try {
            getCommentApi()!!.getCommentReplyList(buildReqBody(req))
        }catch (e:Throwable){
            val exceptionUnwrapped = MiscHelperUtils.unwrapResultException(e)
            if (exceptionUnwrapped != null) {
                netErrorHandle(exceptionUnwrapped, GameCommentListResp())
            }else{
                GameCommentListResp()
            }
        }
    }

    /**
     * Any failure gives either netErrorHandle's result or a plain BaseResponseInfo().
     */
    override suspend fun postCommentReply(req: PostCommentReplyReq): BaseResponseInfo {
        return try {
            getCommentApi()!!.postCommentReply(buildReqBody(req))
        }catch (e:Throwable){
            val exceptionUnwrapped = MiscHelperUtils.unwrapResultException(e)
            if (exceptionUnwrapped != null) {
                netErrorHandle(exceptionUnwrapped, BaseResponseInfo())
            }else{
                BaseResponseInfo()
            }
        }
    }

    /**
     * Failure handling is the same as in the list methods, with GamePostCommentResp as the
     * fallback type.
     */
    override suspend fun postGameComment(req: PostGameCommentReq): GamePostCommentResp {
        return try {
            getCommentApi()!!.postGameComment(buildReqBody(req))
        }catch (e:Throwable){
            val exceptionUnwrapped = MiscHelperUtils.unwrapResultException(e)
            if (exceptionUnwrapped != null) {
                netErrorHandle(exceptionUnwrapped, GamePostCommentResp())
            }else{
                GamePostCommentResp()
            }
        }
    }

    override suspend fun deleteGameComment(
        commentId: Int,
        packageName: String?
    ): BaseResponseInfo {
        return try {
            // Builds the DeleteGameCommentReq from the two arguments here, so callers pass no
            // request object; a null packageName goes into it unchanged.
            getCommentApi()!!.deleteGameComment(buildReqBody(DeleteGameCommentReq(commentId,
                packageName)))
        }catch (e:Throwable){
            val exceptionUnwrapped = MiscHelperUtils.unwrapResultException(e)
            if (exceptionUnwrapped != null) {
                netErrorHandle(exceptionUnwrapped, BaseResponseInfo())
            }else{
                BaseResponseInfo()
            }
        }
    }

    override suspend fun likeOrDislikeComment(
        commentId: Int,
        packageName: String?,
        like: Int
    ): LikeOrDislikeCommentResp {
        return try {
            // The like value is put into LikeOrDislikeCommentReq as given, with no check or
            // mapping here.
            getCommentApi()!!.likeOrDislikeComment(buildReqBody(LikeOrDislikeCommentReq(commentId
                , packageName, like)))
        }catch (e:Throwable){
            val exceptionUnwrapped = MiscHelperUtils.unwrapResultException(e)
            if (exceptionUnwrapped != null) {
                netErrorHandle(exceptionUnwrapped, LikeOrDislikeCommentResp())
            }else{
                LikeOrDislikeCommentResp()
            }
        }
    }

    override suspend fun getGameCommentReport(
        commentId: Int?,
        pName: String?,
        extra: String?,
        reportIds: MutableList<String>?
    ): BaseResponseInfo {
        return try {
            // All four nullable arguments, including a null or empty reportIds list, go into
            // GameCommentReportReq without checks.
            getCommentApi()!!.getGameCommentReport(buildReqBody(GameCommentReportReq(commentId,
            pName, extra, reportIds)))
        }catch (e:Throwable){
            val exceptionUnwrapped = MiscHelperUtils.unwrapResultException(e)
            if (exceptionUnwrapped != null) {
                netErrorHandle(exceptionUnwrapped, BaseResponseInfo())
            }else{
                BaseResponseInfo()
            }
        }
    }
}

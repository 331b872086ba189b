/*
 * Backs the reply-comment screen of a game's detail page with four network operations and six
 * report events. getReplyList, deleteComment, likeOrDislikeComment and postReply each wrap a
 * single IComment call in a cold flow that runs on the IO dispatcher and emits the raw response
 * for the collector to check. The public report wrappers fill four page fields from
 * ReportArgsHelper at call time and add the constant "F31". They then forward everything to the
 * annotated report methods, whose bodies are empty.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.app.Application

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.request.GetCommentReplyListReq
import com.hihonor.gamecenter.base_net.request.PostCommentReplyReq
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no fields of its own, so each call stands alone and can be repeated or run at the same
 * time as the others.
 */
class ReplyCommentViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {

    /**
     * pName is passed to GetCommentReplyListReq by name, so its place in that constructor's
     * parameter list does not matter here.
     */
    suspend fun getReplyList(
        commentId: Int,
        sort: Int,
        start: Int,
        pName: String
    ): Flow<GameCommentListResp> {
        // The flow is cold, so no request is sent until a collector starts it, and each new
        // collection sends the request again. flowOn(Dispatchers.IO) moves only the network call
        // off the collector's thread; values are still received on the collector's context.
        // The page from start 0 is marked a page refresh, so it replaces the list with its header
        // rows; later pages are marked load-more and append.
        return flow {
            // The paging tag is written onto the response with also before emit, so the collector
            // already sees it on the first value. For example, start = 0 gives PAGE_REFRESH.type,
            // while start = 20, or any other nonzero value including a negative one, gives
            // LOAD_MORE.type.
            emit(
                NetRequestFactory.create(IComment::class.java).getCommentReplyList(
                    GetCommentReplyListReq(commentId, sort, start, pName = pName)
                ).also { it.getListDataType = (if (start == 0) BaseDataViewModel.GetListDataType.PAGE_REFRESH else BaseDataViewModel.GetListDataType.LOAD_MORE).type }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The response is emitted as received, so a failed delete shows up only in the returned
     * BaseResponseInfo. An exception thrown by the call is not caught here and reaches the
     * collector.
     */
    suspend fun deleteComment(commentId: Int, packageName: String): Flow<BaseResponseInfo> {
        // A new IComment service is created from NetRequestFactory on every collection rather than
        // held by the class.
        return flow {
            emit(
                NetRequestFactory.create(IComment::class.java).deleteGameComment(
                    commentId, packageName
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * status is forwarded without any check, so the allowed values are set only by the service.
     */
    suspend fun likeOrDislikeComment(
        commentId: Int,
        packageName: String,
        status: Int
    ): Flow<LikeOrDislikeCommentResp> {
        // The request is built fresh each time the flow is collected, so collecting it twice sends
        // the like or dislike twice.
        return flow {
            emit(
                NetRequestFactory.create(IComment::class.java).likeOrDislikeComment(
                    commentId,
                    packageName,
                    status
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other calls, packageName may be null and is passed to PostCommentReplyReq
     * unchanged. content is not checked for being empty here.
     */
    suspend fun postReply(
        commentId: Int,
        content: String,
        packageName: String?
    ): Flow<BaseResponseInfo> {
        return flow {
            // Any exception from postCommentReply ends the flow without emitting a value, so a
            // collector that only reads the emitted response never sees it.
            emit(
                NetRequestFactory.create(IComment::class.java).postCommentReply(
                    PostCommentReplyReq(commentId, content, packageName)
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    // 埋点：评论回复页访问
    @GCVarReportPoint(eventId = "8810900001")
    fun reportReplyCommentVisit(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?
    ) {
    }

    // 埋点：评论回复失败
    @GCVarReportPoint(eventId = "8810900041")
    fun reportReplyCommentFail(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        comment_id: String?,
        error_code: String?
    ) {
    }

    // 埋点：评论回复曝光
    @GCVarReportPoint(eventId = "8810900002")
    fun reportReplyCommentExposure(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        comment_id: String?,
        star_score: String?,
        reply_comment_id: String?
    ) {
    }

    // 埋点：评论回复点击
    @GCVarReportPoint(eventId = "8810900003")
    fun reportReplyCommentClick(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        click_type: String?,
        comment_id: String?,
        star_score: String?,
        reply_comment_id: String?
    ) {
    }

    // 埋点：评论对评论点击
    @GCVarReportPoint(eventId = "8810900037")
    fun reportReplyCommentReplyClick(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        comment_id: String?
    ) {
    }

    // 埋点：评论对评论发布成功
    @GCVarReportPoint(eventId = "8810900040")
    fun reportReplyCommentSuccess(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        main_app_package: String?,
        main_app_id: String?,
        main_app_version: String?,
        comment_id: String?
    ) {
    }

    /**
     * The page codes are read from ReportArgsHelper when this runs, so they reflect whatever was
     * last stored there, not the values at the time the screen opened.
     */
    fun reportVisit(
        appPackage: String?,
        appId: String?,
        appVersion: String?
    ) {
        // The arguments are positional and all have the type String?, so they must keep the target
        // method's parameter order. Swapping two of them would still compile but would send the
        // values under the wrong names.
        reportReplyCommentVisit(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id.toString(),
            "F31",
            appPackage,
            appId,
            appVersion
        )
    }

    /**
     * Passes starScore and replyCommentId after commentId, matching star_score and
     * reply_comment_id in the target method.
     */
    fun replyCommentExposure(
        appPackage: String?,
        appId: String?,
        appVersion: String?,
        commentId: String?,
        starScore: String?,
        replyCommentId: String?
    ) {
        // from_page_id is turned into a String with toString before it is passed, because every
        // target parameter is a String?.
        reportReplyCommentExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id.toString(),
            "F31",
            appPackage,
            appId,
            appVersion,
            commentId,
            starScore,
            replyCommentId
        )
    }

    /**
     * clickType comes before commentId here, the same order as click_type and comment_id in
     * reportReplyCommentClick.
     */
    fun replyCommentClick(
        appPackage: String?,
        appId: String?,
        appVersion: String?,
        clickType: String?,
        commentId: String?,
        starScore: String?,
        replyCommentId: String?
    ) {
        // The same four ReportArgsHelper fields and "F31" lead every wrapper's call, so changing
        // that shared prefix means editing all six wrappers.
        reportReplyCommentClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id.toString(),
            "F31",
            appPackage,
            appId,
            appVersion,
            clickType,
            commentId,
            starScore,
            replyCommentId
        )
    }

    /**
     * Reports only commentId on top of the shared fields, the same payload as replyCommentSuccess
     * but under a different report method.
     */
    fun replyCommentReplyClick(
        appPackage: String?,
        appId: String?,
        appVersion: String?,
        commentId: String?
    ) {
        reportReplyCommentReplyClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id.toString(),
            "F31",
            appPackage,
            appId,
            appVersion,
            commentId
        )
    }

    /**
     * Has the same parameters as replyCommentReplyClick, so the method name alone decides which
     * event a caller reports.
     */
    fun replyCommentSuccess(
        appPackage: String?,
        appId: String?,
        appVersion: String?,
        commentId: String?
    ) {
        reportReplyCommentSuccess(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id.toString(),
            "F31",
            appPackage,
            appId,
            appVersion,
            commentId
        )
    }

    /**
     * errorCode is passed as the last argument, after commentId, matching error_code in
     * reportReplyCommentFail.
     */
    fun replyCommentFail(
        appPackage: String?,
        appId: String?,
        appVersion: String?,
        commentId: String?,
        errorCode: String?
    ) {
        // No check is made on errorCode, so a null value is forwarded unchanged like the other
        // nullable fields.
        reportReplyCommentFail(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id.toString(),
            "F31",
            appPackage,
            appId,
            appVersion,
            commentId,
            errorCode
        )
    }
}

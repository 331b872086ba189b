/*
 * Builds a cold flow that fetches one page of replies to a comment and tags the response with a
 * list-update type. Nothing is requested until the flow is collected, and each collection sends a
 * new request.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.request.GetCommentReplyListReq
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun replyCommentListFlow(
    commentId: Int,
    sort: Int,
    start: Int,
    pName: String?,
): Flow<GameCommentListResp> {
    return flow {
        val req =
            GetCommentReplyListReq().apply {
                this.commentId = commentId
                this.sort = sort
                this.start = start
                // fixed is always 10, whatever the caller passes.
                this.fixed = 10
                this.pName = pName
            }
        // No exception is caught here, so a failed request reaches the collector.
        val resp = (CommentReqImpl.singleton as IComment).getCommentReplyList(req)
        // The first page replaces the list; later pages are appended.
        resp.getListDataType =
            if (start == 0) {
                BaseDataViewModel.GetListDataType.PAGE_REFRESH.type
            } else {
                BaseDataViewModel.GetListDataType.LOAD_MORE.type
            }
        // Each collection emits exactly one response.
        emit(resp)
    }
}

/*
 * Deletes a game comment through the comment network service and emits the server's reply into the
 * calling flow.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.request.DeleteGameCommentReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs as an extension on the collector, so it is called inside a flow builder and emits one
 * response.
 */
internal suspend fun FlowCollector<BaseResponseInfo>.deleteCommentFlow(commentId: Int, packageName: String) {
    val req = DeleteGameCommentReq()
    req.commentId = commentId
    req.packageName = packageName
    val response = NetRequestFactory.create<IComment>().deleteGameComment(commentId, packageName)
    // The response is emitted unchecked, so collectors must inspect its status.
    emit(response)
}

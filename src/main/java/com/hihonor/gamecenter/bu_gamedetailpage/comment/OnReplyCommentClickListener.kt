/*
 * Declares the callbacks for a comment detail view that also lists replies. Several methods take
 * an isReply or isDeleteReply flag, so one handler can serve both the main comment and its
 * replies.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.view.View
import com.hihonor.gamecenter.base_net.data.CommentBean

interface OnReplyCommentClickListener {
    fun goDetail()
    fun updateComment()
    fun deleteComment(isDeleteReply:Boolean)
    fun deleteReply(isDeleteReply:Boolean)
    fun clickReply(commentId: Int, userName: String, isReply: Boolean, commentSource: Int, isFocusInput: Boolean)
    /**
     * Receives both likeStatus and lastStatus, so the handler can compare the two values.
     */
    fun likeOrDislikeComment(position: Int, commentId: Int, likeStatus: Int, isReply:Boolean,lastStatus:Int)
    fun accusationComment()
    fun accusationReply()
    fun changeTimeFilter(position:Int)
    fun commentMore(view: View, commentId: Int, position: Int)
    fun replyMore(view: View, commentId: Int, position: Int)
    fun replyOtherMore(view: View, comment: CommentBean)
    fun commentOtherMore(view: View, comment: CommentBean)
}

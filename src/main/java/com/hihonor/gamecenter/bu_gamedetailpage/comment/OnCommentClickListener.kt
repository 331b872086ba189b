/*
 * Declares the callbacks through which a comment list reports user actions. Each carries the item
 * position plus a comment id or CommentBean, so the implementer can act on the matching entry. The
 * implementer decides how each action is handled.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.view.View
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean

interface OnCommentClickListener {
    fun updateComment(position: Int, commentId: Int)
    fun deleteComment(position: Int, commentId: Int)
    fun postComment(defaultScore: Int, appBriefInfoBean: AppBriefInfoBean?)
    fun replyComment(
        position: Int,
        view: View?,
        comment: CommentBean?,
        nowTime: Long,
        isMine: Boolean
    )
    fun likeOrDislikeComment(position: Int, commentId: Int, likeStatus: Int)
    fun accusationComment(position: Int, commentId: Int, comment: CommentBean?)
    fun changeHotFilter(position: Int)
    fun changeStarFilter(position: Int)
    fun otherMore(v: View, x: Int, y: Int, y1: Int, comment: CommentBean?, position: Int)
    fun more(v: View, x: Int, y: Int, y1: Int, commentId: Int, position: Int)
    /**
     * Has an empty default body, so implementers may leave it out; every other member here must be
     * overridden.
     */
    fun jumpMore(appBriefInfoBean: AppBriefInfoBean?) {}
}

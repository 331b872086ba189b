/*
 * Holds one comment for the reply list, with the current time in milliseconds, an expanded flag
 * and an ownership flag, tagged with type 2.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply

import com.hihonor.gamecenter.base_net.data.CommentBean

class ReplyCommentData : ReplyBaseData(REPLY_ITEM_TYPE_COMMENT_INFO) {
    // 评论信息
    var comment: CommentBean? = null
    // 当前时间（毫秒）
    var nowTime: Long? = 0L
    // 是否展开的
    var isExpand: Boolean = false
    var isMine: Boolean = false
}

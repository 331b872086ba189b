/*
 * Has the same fields as ReplyCommentData but is tagged with the reply type constant, so dataType
 * is the only thing that tells the two apart.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply

import com.hihonor.gamecenter.base_net.data.CommentBean

class ReplyContentData : ReplyBaseData(REPLY_ITEM_TYPE_REPLY) {
    // 评论信息
    var comment: CommentBean? = null
    // 当前时间（毫秒）
    var nowTime: Long? = 0L
    // 是否展开的
    var isExpand: Boolean = false
    // 是否是自己的评论
    var isMine: Boolean = false
}

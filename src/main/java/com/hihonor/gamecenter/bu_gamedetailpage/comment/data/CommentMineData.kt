/*
 * Row of type 2 holding a comment bean, a time value and an expand flag.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data

import com.hihonor.gamecenter.base_net.data.CommentBean

class CommentMineData : CommentBaseData(COMMENT_ITEM_TYPE_MINE_COMMENT) {
    var nowTime: Long? = 0
    var comment: CommentBean? = null
    var isExpand = false
}

/*
 * Wraps one CommentBean with a nowTime value starting at 0 and the flags isMine and isExpand, both
 * starting false.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean

class ReplyMainCommentAssemblyInfoBean : AssemblyInfoBean() {
    var nowTime: Long? = 0
    var isMine = false
    var isExpand = false
    var comment: CommentBean? = null
}

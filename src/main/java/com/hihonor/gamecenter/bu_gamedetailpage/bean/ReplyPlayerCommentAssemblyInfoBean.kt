/*
 * Has the same comment, nowTime, isMine and isExpand fields as the main-comment item, plus
 * non-null app name and icon URL strings that start empty.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean

class ReplyPlayerCommentAssemblyInfoBean : AssemblyInfoBean() {
    var nowTime: Long? = 0
    var isMine = false
    var isExpand = false
    var comment: CommentBean? = null
    var appName: String = ""
    var appIconUrl: String = ""
}

/*
 * Pairs app brief info and one comment with two integer counters, star and hot, both starting at
 * zero.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData

class PlayerCommentPageAssemblyInfoBean : AssemblyInfoBean() {
    var appBriefInfoBean: AppBriefInfoBean? = null
    var star = 0
    var hot = 0
    var comment: CommentContentData? = null
}

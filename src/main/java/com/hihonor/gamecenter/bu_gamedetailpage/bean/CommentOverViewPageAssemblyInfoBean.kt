/*
 * Carries the data of one comment overview item: an overall score object, a score string, a
 * proType that starts at 0 and an mContentLimit flag that starts true.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData

class CommentOverViewPageAssemblyInfoBean : AssemblyInfoBean() {
    var commentOverview: CommentOverallScoreData? = null
    var scoreNum: String? = null
    var proType: Int? = 0
    var mContentLimit: Boolean = true
}

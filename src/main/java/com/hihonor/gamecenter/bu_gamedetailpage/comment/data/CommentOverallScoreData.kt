/*
 * Summary row of type 1: the average score and commenter count default to zero, and the tips,
 * brief info and star list default to null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data

import com.hihonor.gamecenter.base_net.data.DeveloperAnnounceBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean

class CommentOverallScoreData : CommentBaseData(COMMENT_ITEM_TYPE_OVERALL_SCORE) {
    var averageScore = 0f
    var developerTips: DeveloperAnnounceBean? = null
    var appBriefInfoBean: AppBriefInfoBean? = null
    var starsList: List<Int>? = null
    var allCommenterNum: Int = 0
}

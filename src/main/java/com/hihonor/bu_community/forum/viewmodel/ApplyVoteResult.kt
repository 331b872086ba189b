/*
 * Stamps a vote response with the chosen action, item position and success flag, publishes it to
 * observers, then reports a positive or negative like result for the original comment.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.response.VoteResp

fun PostDetailDataViewModel.applyVoteResult(
    resp: VoteResp,
    action: String,
    itemPosition: Int,
    isVote: Boolean,
    original: PostCommentBean
) {
    // Fields are set before publishing so observers receive the complete result.
    resp.apply {
        voteState = action
        this.itemPosition = itemPosition
        success = true
    }
    voteCommentResultLiveData.value = resp
    if (isVote) {
        reportLikeResult(CommReportBean.ButtonResult.POSITIVE_SUCCESS, original, -1)
    } else {
        reportLikeResult(CommReportBean.ButtonResult.NEGATIVE_SUCCESS, original, -1)
    }
}

/*
 * Applies a vote response to the post detail view model. On success it stores action as voteState
 * and publishes the response, reporting a like only when isVote is set. Error 102000095 shows an
 * overload toast, and any other failure shows a generic one.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.view.View

import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.response.VoteResp

internal class VotePostResultHandler(
    private val view: View?,
    private val action: String,
    private val viewModel: PostDetailDataViewModel,
    private val isVote: Boolean
) {

    fun invoke(resp: VoteResp) {
        // Runs on every outcome, so the view is usable again after a failure.
        view?.isEnabled = true
        if (resp.isSuccess()) {
            resp.voteState = action
            viewModel.votePostResultLiveData.value = resp
            if (isVote) {
                viewModel.reportLikePostSuccess()
            }
        } else if (resp.errorCode == 102000095) {
            viewModel.toastResLiveData.value = R.string.CS_overload_message
        } else {
            viewModel.toastResLiveData.value = R.string.pin_fail
        }
    }
}

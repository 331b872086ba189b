/*
 * Re-enables the clicked view and reports whether the follow or unfollow request succeeded to
 * onCircleFollowResult.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.view.View
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

fun PostDetailDataViewModel.handleCircleFollowResponse(
    clickView: View,
    isFollow: Boolean,
    info: BaseResponseInfo
) {
    clickView.isEnabled = true
    onCircleFollowResult(isFollow, info.isSuccess())
}

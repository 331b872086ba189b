/*
 * Re-enables the tapped view when a follow-author response arrives, then hands the response and
 * the follow direction to the view model.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.view.View

import com.hihonor.gamecenter.base_net.response.FollowUserResp

/**
 * @Desc 关注帖子作者数据处理器
 */
internal class FollowPostAuthorResultHandler(
    private val view: View, private val model: PostDetailDataViewModel, private val isFollow: Boolean
) {

    fun handle(resp: FollowUserResp) {
        view.isEnabled = true
        model.onFollowResult(resp, isFollow)
    }


}

/*
 * Stamps a comment-deletion response with the list position it belongs to, publishes it through
 * the view model, and posts a failure toast when unsuccessful.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp

/**
 * @Desc 删除评论结果数据处理器
 */
internal class DeleteCommentResultHandler(
    private val position: Int, private val model: PostDetailDataViewModel
) {

    fun handle(resp: CommunityBaseResp) {
        resp.itemPosition = position
        model.deleteCommentResultLiveData.value = resp
        if (!resp.isSuccess()) {
            model.toastResLiveData.value = R.string.delete_fail
        }

    }


}

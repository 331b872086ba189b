/*
 * Fetches the details of the forum a post belongs to through the view model's repository.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.PostDetailResp

/**
 * Forum板块信息加载类
 */
class PostDetailForumLoader(
    private val viewModel: PostDetailDataViewModel,
    private val postDetail: PostDetailResp,
) {
    suspend fun load(): ForumDetailResp {
        // A null forumId is sent as an empty string, and a null response throws
        // NullPointerException.
        return viewModel.mRepository.getForumInfo(postDetail.forumId?:"")!!
    }
}

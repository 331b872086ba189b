/*
 * Fetches the banner of the post's forum through the view model's repository.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.PostDetailResp

/**
 * 论坛帖子Banner 加载管理类
 * 创建的时候传入viewModel 和主贴信息
 */
class PostDetailBannerLoader(
    private val viewModel: PostDetailDataViewModel,
    private val postDetail: PostDetailResp,
) {
    suspend fun load(): BannerResp {
        // A null forumId is sent as an empty string, and a null response throws
        // NullPointerException.
        return viewModel.mRepository.getForumBanner(postDetail.forumId ?: "")!!
    }
}

/*
 * Supplies the post list for the view model's forumId, requested with its currentType and
 * forumType, from either the preload cache or the repository.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.response.PostListResp

/** Uses the preloaded post list when available, otherwise requests the first page. */
internal suspend fun postListDef(
    viewModel: CommunityCircleDetailsViewModel,
    isPreLoad: Boolean,
): PostListResp {
    return if (isPreLoad) {
        // The cache key is "circle_post_list" plus forumId; a null result makes the same
        // repository call as the non-preload branch.
        viewModel.getPreLoadData("circle_post_list" + viewModel.forumId) as PostListResp?
            ?: viewModel.mRepository.getForumPostList(
                viewModel.forumId,
                "",
                viewModel.currentType,
                viewModel.forumType,
            )
    } else {
        viewModel.mRepository.getForumPostList(
            viewModel.forumId,
            "",
            viewModel.currentType,
            viewModel.forumType,
        )
    }
}

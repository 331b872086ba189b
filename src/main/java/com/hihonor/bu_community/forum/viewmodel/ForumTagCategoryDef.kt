/*
 * Supplies the tag categories for the view model's forumId from either the preload cache or the
 * repository.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.response.AllForumResp

/** Uses the preloaded tag categories when available, otherwise requests them. */
internal suspend fun forumTagCategoryDef(
    viewModel: CommunityCircleDetailsViewModel,
    isPreLoad: Boolean,
): AllForumResp {
    return if (isPreLoad) {
        // The cache key is "circle_tag_category" plus forumId, and a null result triggers
        // getForumTagCategory.
        viewModel.getPreLoadData("circle_tag_category" + viewModel.forumId) as AllForumResp?
            ?: viewModel.mRepository.getForumTagCategory(forumId = viewModel.forumId)
    } else {
        viewModel.mRepository.getForumTagCategory(forumId = viewModel.forumId)
    }
}

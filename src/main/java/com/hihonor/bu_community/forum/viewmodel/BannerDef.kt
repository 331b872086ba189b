/*
 * Supplies the banner for a circle page, keyed by the view model's forumId, from either the
 * preload cache or the repository.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.response.BannerResp

/** Uses the preloaded banner when available, otherwise requests it. */
internal suspend fun bannerDef(
    viewModel: CommunityCircleDetailsViewModel,
    isPreLoad: Boolean,
): BannerResp {
    return if (isPreLoad) {
        // The cache key is "circle_banner" plus forumId, and a null cache result falls back to
        // getForumBanner.
        viewModel.getPreLoadData("circle_banner" + viewModel.forumId) as BannerResp?
            ?: viewModel.mRepository.getForumBanner(forumId = viewModel.forumId)
    } else {
        viewModel.mRepository.getForumBanner(forumId = viewModel.forumId)
    }
}

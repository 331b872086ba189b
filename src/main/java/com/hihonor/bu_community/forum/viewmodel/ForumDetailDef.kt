/*
 * Supplies the circle detail response for the view model's forumId, reading the preload cache
 * under "circle_detail" plus forumId only when isPreLoad is set.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp

/** Uses the preloaded circle detail when available, otherwise requests it. */
internal suspend fun forumDetailDef(
    viewModel: CommunityCircleDetailsViewModel,
    isPreLoad: Boolean,
): CommonDataResponse<GameCircleDetailResp> {
    return if (isPreLoad) {
        // A null cache result falls back to getCircleDetail; the generic type argument is not
        // checked by this cast.
        viewModel.getPreLoadData("circle_detail" + viewModel.forumId) as CommonDataResponse<GameCircleDetailResp>?
            ?: viewModel.mRepository.getCircleDetail(forumId = viewModel.forumId)
    } else {
        viewModel.mRepository.getCircleDetail(forumId = viewModel.forumId)
    }
}

/*
 * Passes a recommend-scene response, which may be null, to the fragment's page assembly handling
 * and suspends until that returns.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal suspend fun updateRecommendSceneData(
    fragment: AppDetailPageFragment,
    respData: PageAssemblyListResp?
) = fragment.handlePageAssemblyList(respData)

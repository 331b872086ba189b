/*
 * Suspending helper that passes the bean to model.mRepository.addGameCircle and returns its
 * response unchanged. It can be called only from a coroutine in the same module.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import com.hihonor.gamecenter.base_net.bean.CommunityAddCircleBean
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse

internal suspend fun addCircleDef(model: CommunityCircleForumDataViewModel,
    gameCircle: CommunityAddCircleBean): CommunityCircleDataResponse {
    return model.mRepository.addGameCircle(gameCircle)
}

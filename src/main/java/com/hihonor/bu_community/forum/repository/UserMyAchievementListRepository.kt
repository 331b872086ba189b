/*
 * Fetches the user's achievement list by handing the request to the shared game-play request
 * singleton and suspending until its answer comes back.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.response.UserMyAchievementListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * desc   : 获取用户成就列表
 */
class UserMyAchievementListRepository:BaseRepository() {
    /**
     * desc : 获取我的成就列表
     */
    suspend fun getMyAchievementListResp(): UserMyAchievementListResp? {
        // Whatever the interface call returns, including null, goes straight back to the caller
        // without checks or mapping.
        return (GamePlayReqImpl.getSingleton() as IGamePlay).getMyAchievementListResp()
    }


}

/*
 * Fetches another user's achievement list by passing their uid to the shared IGamePlay request
 * singleton and returning its response, which may be null.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.response.UserAchievementOtherResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 他人成就列表页面信息
 */
class UserAchievementOtherRepository : BaseRepository() {

    /**
     * 获取他人的成就列表
     */
    suspend fun getAchOtherListData(uid: String): UserAchievementOtherResp? {
        // The cast to IGamePlay throws ClassCastException if the singleton does not implement that
        // interface; it does not yield null.
        val play = GamePlayReqImpl.getSingleton() as IGamePlay
        return play.getAchOtherListData(uid)
    }

}

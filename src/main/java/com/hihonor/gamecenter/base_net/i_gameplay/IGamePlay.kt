/*
 * Defines the game-play requests the app can make: achievement lists for the current user or
 * another user, badge detail and wearing, play-time history and weekly play time. Every method is
 * a suspend function with a nullable result. GamePlayReqImpl returns an error fallback instead of
 * throwing.
 */
package com.hihonor.gamecenter.base_net.i_gameplay

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.request.AchievementsReportReq
import com.hihonor.gamecenter.base_net.request.WearMedalReportReq
import com.hihonor.gamecenter.base_net.response.AchievementsResp
import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp
import com.hihonor.gamecenter.base_net.response.MyGameCareerListResp
import com.hihonor.gamecenter.base_net.response.UserAchievementOtherResp
import com.hihonor.gamecenter.base_net.response.UserMyAchievementListResp
import com.hihonor.gamecenter.base_net.response.WearBadgeResp

/**
 * Callers in the shown code reach the implementation through GamePlayReqImpl.singleton.
 */
interface IGamePlay {
    suspend fun getMyAchievementListResp(): UserMyAchievementListResp?
    suspend fun getAchOtherListData(uid: String): UserAchievementOtherResp?
    suspend fun getMedalDetail(req: AchievementsReportReq): AchievementsResp?
    suspend fun wearMedal(req: WearMedalReportReq): WearBadgeResp?
    suspend fun getUserWeekPlayTime(): CommonDataResponse<GameCareerWeekTimeResp>?
    suspend fun myGameCareerList(index: Int, pageSize: Int?): MyGameCareerListResp?
}

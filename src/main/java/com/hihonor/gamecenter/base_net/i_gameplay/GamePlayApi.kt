/*
 * Declares the Retrofit service for six game-centre user endpoints, all POST requests under one
 * tab-page path prefix. Each method is a suspend function, so Retrofit runs the request within the
 * calling coroutine and turns the reply into the declared response type. GamePlayReqImpl is the
 * only caller shown and adds error handling around these calls.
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

import retrofit2.http.Body
import retrofit2.http.POST

interface GamePlayApi {
    /**
     * Four methods here take a String body, which GamePlayReqImpl builds with buildReqBody from a
     * request object.
     */
    @POST("/game/user/center/client/api/v1/tabPage/myAchievement")
    suspend fun getMyAchievementListResp(@Body body: String?): UserMyAchievementListResp

    @POST("/game/user/center/client/api/v1/tabPage/othersAchievement")
    suspend fun getOtherAchListData(@Body body: String?): UserAchievementOtherResp

    /**
     * This and wearMedal take typed request objects, which are handed to Retrofit as they are,
     * without going through buildReqBody.
     */
    @POST("/game/user/center/client/api/v1/tabPage/badgeDetail")
    suspend fun getMedalDetail(@Body body: AchievementsReportReq?): AchievementsResp

    @POST("/game/user/center/client/api/v1/tabPage/wearBadge")
    suspend fun wearMedal(@Body body: WearMedalReportReq?): WearBadgeResp

    @POST("/game/user/center/client/api/v1/tabPage/journey")
    suspend fun myGameCareerList(@Body body: String?): MyGameCareerListResp

    /**
     * Only this endpoint's payload is wrapped in the generic CommonDataResponse envelope.
     */
    @POST("/game/user/center/client/api/v1/tabPage/playtime/week")
    suspend fun getUserWeekPlayTime(@Body body: String?): CommonDataResponse<GameCareerWeekTimeResp>
}

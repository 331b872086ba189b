/*
 * Implements IGamePlay by passing each call to the GamePlayApi Retrofit service. Methods that
 * build a request object turn it into a string body with buildReqBody, then call the matching
 * suspend API method. Any throwable from that work is caught and given to netErrorHandle together
 * with a newly built empty response of the same type. One instance and one service are created
 * lazily on first use and kept in companion fields, and every call shares them.
 */
package com.hihonor.gamecenter.base_net.i_gameplay

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.AchievementsReportReq
import com.hihonor.gamecenter.base_net.request.MyGameCareerListReq
import com.hihonor.gamecenter.base_net.request.UserAchievementOtherReq
import com.hihonor.gamecenter.base_net.request.WearMedalReportReq
import com.hihonor.gamecenter.base_net.response.AchievementsResp
import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp
import com.hihonor.gamecenter.base_net.response.MyGameCareerListResp
import com.hihonor.gamecenter.base_net.response.UserAchievementOtherResp
import com.hihonor.gamecenter.base_net.response.UserMyAchievementListResp
import com.hihonor.gamecenter.base_net.response.WearBadgeResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import unnamed.NetworkLoggerHelper

class GamePlayReqImpl private constructor() : BaseReqImpl(), IGamePlay {
    companion object {
        @get:JvmName("singleton") val singleton get() = getSingleton()
        /**
         * Null until the first request, then shared by every method.
         */
        private var gamePlayApi: GamePlayApi? = null
        private var gamePlayReqImpl: GamePlayReqImpl? = null

        // Lazily creates and caches the Retrofit service (30 s timeout)
        private fun getGamePlayApi(): GamePlayApi? {
            // The receiver of `let` is the companion, so the block just assigns the field and then
            // returns it.
            return gamePlayApi ?: let {
                gamePlayApi = NetworkLoggerHelper.createRetrofit(
                    GameCenterDomain,
                    GcxhttpManager,
                    30L,
                    false
                )
                    .create(GamePlayApi::class.java)
                gamePlayApi
            }
        }

        private fun getGamePlayReqImpl(): GamePlayReqImpl {

            // The private constructor leaves this as the only way to create an instance, and the
            // first call stores it for every later call.
            return gamePlayReqImpl ?: let {
                gamePlayReqImpl = GamePlayReqImpl()
                gamePlayReqImpl as GamePlayReqImpl
            }
        }

        fun getSingleton(): GamePlayReqImpl {
            return getGamePlayReqImpl()
        }
    }

    // On failure each call reports the error and falls back to an empty response
    override suspend fun myGameCareerList(index: Int, pageSize: Int?): MyGameCareerListResp? {
        // pageSize may be null and is passed on to the request object unchanged.
        val req = MyGameCareerListReq(
            index,
            pageSize
        )
        // The `!!` sits inside runCatching, so a null service ends in the netErrorHandle fallback
        // instead of escaping to the caller.
        return runCatching {
            getGamePlayApi()!!.myGameCareerList(
                buildReqBody(req)
            )
        }.getOrElse { netErrorHandle(it, MyGameCareerListResp()) }
    }

    override suspend fun getUserWeekPlayTime(): CommonDataResponse<GameCareerWeekTimeResp>? {
        return runCatching {
            // Takes no arguments, so the body is built from a plain BaseRequestInfo with no
            // endpoint-specific fields.
            val requestBody = BaseRequestInfo()
            getGamePlayApi()!!.getUserWeekPlayTime(buildReqBody(requestBody))
        }.getOrElse { netErrorHandle(it, CommonDataResponse<GameCareerWeekTimeResp>()) }
    }

    /**
     * Unlike the string-body methods, the caller's request object goes straight to the API.
     */
    override suspend fun wearMedal(req: WearMedalReportReq): WearBadgeResp? {
        return runCatching {
            getGamePlayApi()!!.wearMedal(req)
        }.getOrElse { netErrorHandle(it, WearBadgeResp()) }
    }

    override suspend fun getMedalDetail(req: AchievementsReportReq): AchievementsResp? {
        return runCatching {
            getGamePlayApi()!!.getMedalDetail(req)
        }.getOrElse { netErrorHandle(it, AchievementsResp()) }
    }

    override suspend fun getAchOtherListData(uid: String): UserAchievementOtherResp? {
        return runCatching {
            // The only input is the other user's uid, wrapped in UserAchievementOtherReq before it
            // is built into the body.
            val requestBody = UserAchievementOtherReq(uid)
            getGamePlayApi()!!.getOtherAchListData(buildReqBody(requestBody))
        }.getOrElse { netErrorHandle(it, UserAchievementOtherResp()) }
    }

    override suspend fun getMyAchievementListResp(): UserMyAchievementListResp? {
        return runCatching {
            // Like the week play time call, this sends only base request info, since the
            // achievement list belongs to the current user.
            val requestBody = BaseRequestInfo()
            getGamePlayApi()!!.getMyAchievementListResp(buildReqBody(requestBody))
        }.getOrElse { netErrorHandle(it, UserMyAchievementListResp()) }
    }

}

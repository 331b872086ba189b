/*
 * Declares the configuration operations as suspend functions that take typed input, such as
 * request objects, an oaid, a type string or a list of GameUpdateBean, instead of a prebuilt body
 * string, so callers never handle raw request bodies. Most names match ConfigApi methods.
 * updateGames has no ConfigApi method of that name, and getSuspensionData has no counterpart here.
 */
package com.hihonor.gamecenter.base_net.i_config

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.base.GameFrameMenuAndConfigResp
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.request.CircleIconShowReq
import com.hihonor.gamecenter.base_net.request.GameFrequencyInfoReq
import com.hihonor.gamecenter.base_net.request.GameUpdateReq
import com.hihonor.gamecenter.base_net.response.CheckAppInactivatedListResp
import com.hihonor.gamecenter.base_net.response.ConfigurationInfoResp
import com.hihonor.gamecenter.base_net.response.DapWindowListResp
import com.hihonor.gamecenter.base_net.response.GameCircleIconListResp
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.GameFrequencyInfoResp
import com.hihonor.gamecenter.base_net.response.GameOperationResp
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean
import com.hihonor.gamecenter.base_net.response.GameUpdateResp
import com.hihonor.gamecenter.base_net.response.GetNodesInAppResp
import com.hihonor.gamecenter.base_net.response.LauncherMenuConfigResp
import com.hihonor.gamecenter.base_net.response.UdidInWhiteResp

/**
 * Every return type here is nullable, including those of getGameCircleIconShow, getGameFrameInfo
 * and getGameFrameMenuAndConfig, whose ConfigApi endpoints are declared non-null, so callers must
 * handle null from each call. Neither frame query takes a NetEventModel at this level, although
 * their ConfigApi endpoints accept one as a tag.
 */
interface IConfig {
    suspend fun getAppStartupDialogList(oaid: String): DapWindowListResp?
    suspend fun selfUpdateReq(): GameSelfUpdateResp?
    suspend fun queryConfiguration(): ConfigurationInfoResp?
    suspend fun updateGames(req: GameUpdateReq): GameUpdateResp?
    suspend fun installAppsReport(req: GameUpdateReq): CommonDataResponse<Any>?
    suspend fun getGameCircleIconShow(circleIconShowReq: CircleIconShowReq): CommonDataResponse<GameCircleIconListResp>?
    suspend fun updateSysConfig(oaid: String, type: String): CommonDataResponse<Boolean>?
    suspend fun getGameFrameInfo(): GameConfigFrameResp?
    suspend fun getSysConfig(): CommonDataResponse<GameSysConfigBean>?
    suspend fun getGameFrameMenuAndConfig(): GameFrameMenuAndConfigResp?
    suspend fun checkAppInactivatedList(appList: List<GameUpdateBean>): CheckAppInactivatedListResp?
    suspend fun gameFrequencyInfo(req: GameFrequencyInfoReq): GameFrequencyInfoResp?
    suspend fun queryUdidInWhiteList(): UdidInWhiteResp?
    suspend fun getSubscribeCalendarList(): CommonDataResponse<GetNodesInAppResp>?
    suspend fun getLauncherMenuConfig(): CommonDataResponse<LauncherMenuConfigResp>?
    suspend fun getBizConfig(): CommonDataResponse<GameOperationResp>?
}

/*
 * Declares configuration and app-management HTTP endpoints as a Retrofit interface: each suspend
 * method sends a POST to its path with a String body built by the caller and returns the decoded
 * reply. Two frame queries also take a NetEventModel through @Tag, which attaches it to the
 * underlying OkHttp request so that interceptors and listeners can look it up by its type.
 * getSuspensionData posts to the host root rather than to a named path.
 */
package com.hihonor.gamecenter.base_net.i_config

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.base.GameFrameMenuAndConfigResp
import com.hihonor.gamecenter.base_net.listener.NetEventModel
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
import com.hihonor.gamecenter.base_net.response.GeneralizeCommonResp
import com.hihonor.gamecenter.base_net.response.GetNodesInAppResp
import com.hihonor.gamecenter.base_net.response.LauncherMenuConfigResp
import com.hihonor.gamecenter.base_net.response.UdidInWhiteResp
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

interface ConfigApi {
    /**
     * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries. With a nullable return type, a successful reply with no
     * body yields null, while a non-2xx reply throws HttpException instead of returning.
     */
    @POST("/game/appApi/v1/update")
    suspend fun selfUpdateReq(@Body requestBody: String?): GameSelfUpdateResp?

    @POST("/game/appApi/v1/md5/install")
    suspend fun queryConfiguration(@Body requestBody: String?): ConfigurationInfoResp?

    @POST("/game/appReport/v1/report")
    suspend fun installAppsReport(@Body requestBody: String?): CommonDataResponse<Any>?

    @POST("/game/gamecommunity/gamecircle/iconShow")
    suspend fun getGameCircleIconShow(@Body requestBody: String?): CommonDataResponse<GameCircleIconListResp>

    /**
     * This return type is nullable, unlike getGameCircleIconShow above and the two frame queries
     * below. Those three are declared non-null, so Retrofit throws when a successful reply to them
     * has no body.
     */
    @POST("/game/userapi/v1/fusionuser/update")
    suspend fun updateSysConfig(@Body requestBody: String?): CommonDataResponse<Boolean>?

    @POST("/game/frame/v1/menu/query")
    suspend fun getGameFrameInfo(@Tag netEventModel: NetEventModel?, @Body requestBody: String?): GameConfigFrameResp

    /**
     * This reply comes wrapped in the shared CommonDataResponse envelope, as do installAppsReport,
     * getGameCircleIconShow, updateSysConfig, getSubscribeCalendarList, getLauncherMenuConfig and
     * getBizConfig. The other methods decode straight into their own response types.
     */
    @POST("/game/sysconfig/get")
    suspend fun getSysConfig(@Body requestBody: String?): CommonDataResponse<GameSysConfigBean>?

    @POST("/game/api/frame/v2/query/menuAndConfig")
    suspend fun getGameFrameMenuAndConfig(@Tag netEventModel: NetEventModel?, @Body requestBody: String?): GameFrameMenuAndConfigResp

    @POST("/game/appApi/v1/check/appList")
    suspend fun checkAppInactivatedList(@Body requestBody: String?): CheckAppInactivatedListResp?

    @POST("/")
    suspend fun getSuspensionData(@Body requestBody: String?): GeneralizeCommonResp?

    @POST("/game/appApi/v1/notification/frequencyInfo")
    suspend fun gameFrequencyInfo(@Body requestBody: String?): GameFrequencyInfoResp?

    @POST("/game/systemconfigapi/v1/operationList/check")
    suspend fun queryUdidInWhiteList(@Body requestBody: String?): UdidInWhiteResp?

    @POST("/game/user/center/client/api/v1/subscribe/query/subscription")
    suspend fun getSubscribeCalendarList(@Body requestBody: String?): CommonDataResponse<GetNodesInAppResp>?

    @POST("/game/desktopMenu/v1/queryDesktopMenu")
    suspend fun getLauncherMenuConfig(@Body requestBody: String?): CommonDataResponse<LauncherMenuConfigResp>?

    @POST("/game/appApi/v1/check/update")
    suspend fun updateAppsReq(@Body requestBody: String?): GameUpdateResp?

    @POST("/game/bizconfig/v2/get")
    suspend fun getBizConfig(@Body body: String?): CommonDataResponse<GameOperationResp>?

    @POST("/game/frame/v1/dap/asses")
    suspend fun getAppStartupDialogList(@Body requestBody: String?): DapWindowListResp?
}

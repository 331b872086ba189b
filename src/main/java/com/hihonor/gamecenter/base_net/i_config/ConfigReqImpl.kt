/*
 * Sends configuration, update-check and report requests to the game center backend through one
 * Retrofit API proxy and turns every failure into a default response object. Callers reach a
 * single instance through the companion's singleton accessor. The instance and the API proxy are
 * each created on first use and cached in companion fields. Each method builds a body with the
 * inherited buildReqBody or buildReqMap, awaits the matching suspend API call, and on any
 * Throwable returns whatever netErrorHandle makes of the cause and an empty response. The two home
 * page frame calls also time their request and store that timing in HomePageRequestUtil.
 */
package com.hihonor.gamecenter.base_net.i_config

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.base.GameFrameMenuAndConfigResp
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.listener.NetEventModel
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
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import com.hihonor.gamecenter.base_net.utils.HomePageRequestUtil
import unnamed.NetworkLoggerHelper

/**
 * The private constructor means instances come only from getConfigReqImpl, so every caller shares
 * one object.
 */
class ConfigReqImpl private constructor() : BaseReqImpl(), IConfig {

    companion object {
        /**
         * The JvmName lets Java code call singleton() instead of getSingleton(). The getter runs
         * on every read, but it returns the cached instance after the first read.
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()

        /**
         * Stays null until the first request and then holds the proxy for the rest of the process.
         */
        private var configApi: ConfigApi? = null
        private var configReqImpl: ConfigReqImpl? = null

        /**
         * Builds the Retrofit proxy from GameCenterDomain, GcxhttpManager and the fixed arguments
         * only while the field is null. Every later call returns the stored proxy.
         */
        private fun getConfigApi(): ConfigApi? {
            if (configApi == null) {
                configApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false).create(
                    ConfigApi::class.java)
            }
            return configApi
        }

        /**
         * Lazily creates the shared instance. The !! on return holds because the field was set
         * just above whenever it was null.
         */
        private fun getConfigReqImpl(): ConfigReqImpl {
            if (configReqImpl == null) {
                configReqImpl = ConfigReqImpl()
            }
            return configReqImpl!!
        }

        fun getSingleton(): ConfigReqImpl {
            return getConfigReqImpl()
        }
    }

    /**
     * Because the !! sits inside the try, a missing proxy throws here and takes the same error
     * path as a network failure.
     */
    override suspend fun gameFrequencyInfo(req: GameFrequencyInfoReq): GameFrequencyInfoResp? {
        return try {
            return getConfigApi()!!.gameFrequencyInfo(buildReqBody(req))
        } catch (throwable: Throwable) {
            // exceptionOrNull on a failure Result returns the caught throwable, so the let always
            // runs. The empty default after ?: is used only when netErrorHandle returns null.
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, GameFrequencyInfoResp())
            } ?: GameFrequencyInfoResp()
        }
    }

    /**
     * Sends oaid and type as a two-entry map rather than a request object, so buildReqMap wraps
     * them for the API.
     */
    override suspend fun updateSysConfig(oaid: String, type: String): CommonDataResponse<Boolean>? {
        return try {
            val reqMap = hashMapOf<String, Any>()
            reqMap["oaid"] = oaid
            reqMap["type"] = type
            return getConfigApi()!!.updateSysConfig(buildReqMap(reqMap))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CommonDataResponse())
            } ?: CommonDataResponse()
        }
    }

    /**
     * Takes no parameters, so the body carries only what a bare BaseRequestInfo and buildReqBody
     * supply.
     */
    override suspend fun getSubscribeCalendarList(): CommonDataResponse<GetNodesInAppResp>? {
        return try {
            return getConfigApi()!!.getSubscribeCalendarList(
                buildReqBody(BaseRequestInfo())
            )
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CommonDataResponse())
            } ?: CommonDataResponse()
        }
    }

    override suspend fun getSysConfig(): CommonDataResponse<GameSysConfigBean>? {
        return try {
            return getConfigApi()!!.getSysConfig(
                buildReqBody(BaseRequestInfo())
            )
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CommonDataResponse())
            } ?: CommonDataResponse()
        }
    }

    override suspend fun getBizConfig(): CommonDataResponse<GameOperationResp>? {
        return try {
            return getConfigApi()!!.getBizConfig(
                buildReqBody(BaseRequestInfo())
            )
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CommonDataResponse())
            } ?: CommonDataResponse()
        }
    }

    override suspend fun getGameFrameInfo(): GameConfigFrameResp {
        return try {
            // The same event name and code are used by getGameFrameMenuAndConfig, so both record
            // into one HomePageRequestUtil slot.
            val netEventModel = NetEventModel("home_page_frame", 101151)
            // The clock starts before the body is built, so the duration covers body construction
            // as well as the network call.
            netEventModel.taskStartTime = System.currentTimeMillis()
            val reqBody = buildReqBody(BaseRequestInfo())
            val gameConfigFrameResp = getConfigApi()!!.getGameFrameInfo(netEventModel, reqBody)
            // Example: a start of 1000 and a finish of 1350 give a taskDuration of 350 ms. This
            // line runs only on success, so a failed call leaves the earlier stored model
            // unchanged.
            netEventModel.taskDuration = System.currentTimeMillis() - netEventModel.taskStartTime
            // This field is overwritten on each successful frame request, so it reflects whichever
            // frame call finished last.
            HomePageRequestUtil.loadMainFrameDurationModel = netEventModel
            return gameConfigFrameResp
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, GameConfigFrameResp())
            } ?: GameConfigFrameResp()
        }
    }

    override suspend fun getGameFrameMenuAndConfig(): GameFrameMenuAndConfigResp {
        return try {
            // Same timing flow as getGameFrameInfo, but the result is the combined menu-and-config
            // response.
            val netEventModel = NetEventModel("home_page_frame", 101151)
            netEventModel.taskStartTime = System.currentTimeMillis()
            val reqBody = buildReqBody(BaseRequestInfo())
            val menuAndConfigResp = getConfigApi()!!.getGameFrameMenuAndConfig(netEventModel, reqBody)
            netEventModel.taskDuration = System.currentTimeMillis() - netEventModel.taskStartTime
            HomePageRequestUtil.loadMainFrameDurationModel = netEventModel
            return menuAndConfigResp
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, GameFrameMenuAndConfigResp())
            } ?: GameFrameMenuAndConfigResp()
        }
    }

    /**
     * Only the oaid is sent, inside a one-entry map.
     */
    override suspend fun getAppStartupDialogList(oaid: String): DapWindowListResp? {
        return try {
            val reqMap = hashMapOf<String, Any>()
            reqMap["oaid"] = oaid
            return getConfigApi()!!.getAppStartupDialogList(buildReqMap(reqMap))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, DapWindowListResp())
            } ?: DapWindowListResp()
        }
    }

    /**
     * Unlike most methods here, this uses a safe call, so a null proxy returns an empty
     * CommonDataResponse directly and never reaches netErrorHandle.
     */
    override suspend fun getLauncherMenuConfig(): CommonDataResponse<LauncherMenuConfigResp> {
        return try {
            val reqBody = buildReqBody(BaseRequestInfo())
            return getConfigApi()?.getLauncherMenuConfig(
                reqBody
            ) ?: CommonDataResponse()
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CommonDataResponse())
            } ?: CommonDataResponse()
        }
    }

    override suspend fun queryConfiguration(): ConfigurationInfoResp? {
        return try {
            return getConfigApi()!!.queryConfiguration(buildReqBody(BaseRequestInfo()))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, ConfigurationInfoResp())
            } ?: ConfigurationInfoResp()
        }
    }

    override suspend fun selfUpdateReq(): GameSelfUpdateResp? {
        return try {
            return getConfigApi()!!.selfUpdateReq(buildReqBody(BaseRequestInfo()))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, GameSelfUpdateResp())
            } ?: GameSelfUpdateResp()
        }
    }

    override suspend fun checkAppInactivatedList(appList: List<GameUpdateBean>): CheckAppInactivatedListResp? {
        return try {
            // The whole list goes in under a single key, leaving its serialization to buildReqMap
            // and the API's converter.
            val reqMap = hashMapOf<String, Any>("appInactivatedList" to appList)
            return getConfigApi()!!.checkAppInactivatedList(buildReqMap(reqMap))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CheckAppInactivatedListResp())
            } ?: CheckAppInactivatedListResp()
        }
    }

    /**
     * The interface name and the API method name differ. This method forwards to updateAppsReq.
     */
    override suspend fun updateGames(req: GameUpdateReq): GameUpdateResp? {
        return try {
            return getConfigApi()!!.updateAppsReq(buildReqBody(req))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, GameUpdateResp())
            } ?: GameUpdateResp()
        }
    }

    override suspend fun queryUdidInWhiteList(): UdidInWhiteResp? {
        return try {
            // With no explicit return, the try expression's value is the API result, which has the
            // same effect as the early returns in the other methods.
            getConfigApi()!!.queryUdidInWhiteList(buildReqBody(BaseRequestInfo()))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, UdidInWhiteResp())
            } ?: UdidInWhiteResp()
        }
    }

    /**
     * Reuses the GameUpdateReq type that updateGames takes, but posts it to the install report
     * endpoint and returns a loosely typed response.
     */
    override suspend fun installAppsReport(req: GameUpdateReq): CommonDataResponse<Any>? {
        return try {
            return getConfigApi()!!.installAppsReport(buildReqBody(req))
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CommonDataResponse())
            } ?: CommonDataResponse()
        }
    }

    override suspend fun getGameCircleIconShow(
        circleIconShowReq: CircleIconShowReq
    ): CommonDataResponse<GameCircleIconListResp> {
        return try {
            // Uses the same safe-call fallback as getLauncherMenuConfig, so a null proxy yields an
            // empty CommonDataResponse without error handling.
            return getConfigApi()?.getGameCircleIconShow(
                buildReqBody(circleIconShowReq)
            ) ?: CommonDataResponse()
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable).exceptionOrNull()?.let { cause ->
                netErrorHandle(cause, CommonDataResponse())
            } ?: CommonDataResponse()
        }
    }
}

/*
 * Sends the activity requests (registration status, whitelist group, registration, verification
 * code, task completion) through one Retrofit service that is built on first use, from a single
 * shared instance. Each method wraps its bean with buildReqBody from BaseReqImpl and awaits the
 * suspend service call. On any throwable it returns what netErrorHandle makes of the error and a
 * new empty response, so callers get an object rather than an exception. Only taskCompleted fills
 * in fields before sending.
 */
package com.hihonor.gamecenter.base_net.i_activities

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.request.ActivitiesTaskCompletedReq
import com.hihonor.gamecenter.base_net.request.CheckRegisterStatusReq
import com.hihonor.gamecenter.base_net.request.RegisterReq
import com.hihonor.gamecenter.base_net.request.SendVerifyCodeReq
import com.hihonor.gamecenter.base_net.response.CheckRegisterStatusResp
import com.hihonor.gamecenter.base_net.response.JsApiWhiteListGroupConfigResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import unnamed.NetworkLoggerHelper

/**
 * The private constructor limits instances to the one held in the companion, reached through
 * singleton or getSingleton.
 */
class ActivitiesReqImpl private constructor() : IActivities, BaseReqImpl() {

    companion object {
        @get:JvmName("singleton") val singleton get() = getSingleton()

        private var activitiesApi: ActivitiesApi? = null
        private var activitiesReqImpl: ActivitiesReqImpl? = null

        /**
         * Builds the service on the first call and returns the same one afterwards; every request
         * method relies on this with !!.
         */
        private fun getActivitiesApi(): ActivitiesApi? {
            if (activitiesApi == null) {
                activitiesApi =
                    NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30, false).create(ActivitiesApi::class.java)
            }
            return activitiesApi
        }

        private fun getActivitiesReqImpl(): ActivitiesReqImpl? {
            if (activitiesReqImpl == null) {
                activitiesReqImpl = ActivitiesReqImpl()
            }
            return activitiesReqImpl
        }

        /**
         * The !! holds because getActivitiesReqImpl assigns the instance before returning it.
         */
        fun getSingleton(): ActivitiesReqImpl {
            return getActivitiesReqImpl()!!
        }
    }

    override suspend fun checkRegisterStatus(bean: CheckRegisterStatusReq): CheckRegisterStatusResp {
        return try {
            getActivitiesApi()!!.checkRegisterStatus(buildReqBody(bean))
        } catch (throwable: Throwable) {
            // The caught throwable and a new empty response go to netErrorHandle, and its result
            // is returned; each method below repeats this.
            Result.failure<CheckRegisterStatusResp>(throwable).exceptionOrNull()?.let {
                netErrorHandle(it, CheckRegisterStatusResp())
            } ?: CheckRegisterStatusResp()
        }
    }

    override suspend fun getWhitelistGroup(): JsApiWhiteListGroupConfigResp {
        return try {
            // This call takes no caller input, so a bare BaseRequestInfo is wrapped as the body.
            getActivitiesApi()!!.getWhitelistGroup(buildReqBody(BaseRequestInfo()))
        } catch (throwable: Throwable) {
            Result.failure<JsApiWhiteListGroupConfigResp>(throwable).exceptionOrNull()?.let {
                netErrorHandle(it, JsApiWhiteListGroupConfigResp())
            } ?: JsApiWhiteListGroupConfigResp()
        }
    }

    override suspend fun register(bean: RegisterReq): BaseResponseInfo {
        return try {
            getActivitiesApi()!!.register(buildReqBody(bean))
        } catch (throwable: Throwable) {
            Result.failure<BaseResponseInfo>(throwable).exceptionOrNull()?.let {
                netErrorHandle(it, BaseResponseInfo())
            } ?: BaseResponseInfo()
        }
    }

    override suspend fun sendVerifyCode(bean: SendVerifyCodeReq): BaseResponseInfo {
        return try {
            getActivitiesApi()!!.sendVerifyCode(buildReqBody(bean))
        } catch (throwable: Throwable) {
            Result.failure<BaseResponseInfo>(throwable).exceptionOrNull()?.let {
                netErrorHandle(it, BaseResponseInfo())
            } ?: BaseResponseInfo()
        }
    }

    override suspend fun taskCompleted(bean: ActivitiesTaskCompletedReq): BaseResponseInfo {
        // Report time comes from the server-synchronized clock, not the device clock.
        bean.reportTime = TimeManager.getSyncServerTimeMillis()
        // A null netProvider makes the comparison false and selects the Android ID; only basic
        // mode uses the UUID.
        val deviceId = if (netProvider?.isBasicMode() == true) {
            DeviceUtils.getUUID(AppContext.appContext)
        } else {
            HonorDeviceUtils.getAndroidId(AppContext.appContext)
        }
        // Server time is read again here, so it can differ from reportTime; time 1000 and device
        // id abc give 1000abcgamecenter.
        bean.orderNo = TimeManager.getSyncServerTimeMillis().toString() + deviceId + "gamecenter"
        // These are set before buildReqBody runs, so they are part of the body that is sent.
        bean.device = buildDeviceInfo()
        bean.deviceInfo = getRiskSDKDeviceInfo()

        return try {
            getActivitiesApi()!!.taskCompleted(buildReqBody(bean))
        } catch (throwable: Throwable) {
            Result.failure<BaseResponseInfo>(throwable).exceptionOrNull()?.let {
                netErrorHandle(it, BaseResponseInfo())
            } ?: BaseResponseInfo()
        }
    }
}

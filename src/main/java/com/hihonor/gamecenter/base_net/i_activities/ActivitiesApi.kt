package com.hihonor.gamecenter.base_net.i_activities

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.response.CheckRegisterStatusResp
import com.hihonor.gamecenter.base_net.response.JsApiWhiteListGroupConfigResp

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 特殊活动接口
 */

internal interface ActivitiesApi {

    /**
     * 检查注册状态
     */
    @POST("/game/vip/h5/v1/activityPage/checkRegist")
    suspend fun checkRegisterStatus(@Body body: String?): CheckRegisterStatusResp

    /**
     * 注册接口
     */
    @POST("/game/vip/h5/v1/activityPage/regist")
    suspend fun register(@Body body: String?): BaseResponseInfo

    /**
     * 发送验证码
     */
    @POST("/game/vip/h5/v1/activityPage/sendVerifyCode")
    suspend fun sendVerifyCode(@Body body: String?): BaseResponseInfo

    /**
     * 调用接口任务上报
     */
    @POST("/game/reportapi/v1/task/completed")
    suspend fun taskCompleted(@Body body: String?): BaseResponseInfo

    /**
     * 获取白名单分组配置
     * @return JsApiWhiteListGroupConfigResp
     */
    @POST("/game/jsApiWhiteListGroupManagement/v1/group/config")
    suspend fun getWhitelistGroup(@Body body: String?): JsApiWhiteListGroupConfigResp
}

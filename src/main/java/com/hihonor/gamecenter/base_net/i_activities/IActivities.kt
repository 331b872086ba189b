/*
 * Declares the five suspend activity requests that ActivitiesReqImpl implements. Registration
 * status and whitelist group each have their own response type, and the other three return the
 * shared BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.i_activities

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.request.ActivitiesTaskCompletedReq
import com.hihonor.gamecenter.base_net.request.CheckRegisterStatusReq
import com.hihonor.gamecenter.base_net.request.RegisterReq
import com.hihonor.gamecenter.base_net.request.SendVerifyCodeReq
import com.hihonor.gamecenter.base_net.response.CheckRegisterStatusResp
import com.hihonor.gamecenter.base_net.response.JsApiWhiteListGroupConfigResp

interface IActivities {
    suspend fun checkRegisterStatus(bean: CheckRegisterStatusReq): CheckRegisterStatusResp

    suspend fun getWhitelistGroup(): JsApiWhiteListGroupConfigResp

    suspend fun register(bean: RegisterReq): BaseResponseInfo

    suspend fun sendVerifyCode(bean: SendVerifyCodeReq): BaseResponseInfo

    /**
     * The implementation shown overwrites fields of the passed bean before sending it.
     */
    suspend fun taskCompleted(bean: ActivitiesTaskCompletedReq): BaseResponseInfo

}

package com.hihonor.gamecenter.base_net.i_push

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.request.GetInactiveInfoReq
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp

/**
 * Push and notification-switch calls. Every function suspends for one network request. PushReqImpl
 * catches any failure and returns the result of netErrorHandle on an empty response object, so
 * callers should check the returned response rather than rely on an exception.
 */
interface IPush {

    /**
     * 停止账号服务
     *
     * @param stopType Int
     * @param udid String
     * @return BaseResponseInfo
     */
    suspend fun stopAccountService(
        stopType: Int,
        udid: String
    ): BaseResponseInfo

    /**
     * get setting switch list
     *
     * @return SettingSwitchResp
     */
    suspend fun getSettingSwitchList(): SettingSwitchResp

    /**
     * update setting switch
     *
     * @param switchList List<SettingSwitchBean>
     * @return SettingSwitchResp
     */
    suspend fun updateSettingSwitchList(
        switchList: List<SettingSwitchBean>
    ): SettingSwitchResp

    /**
     * 此接口查询是否曝光弹窗
     * @param inactiveReq GetInactiveInfoReq
     * @return InactiveInfoResp
     */
    suspend fun getInactiveInfo(inactiveReq: GetInactiveInfoReq): InactiveInfoResp

    /**
     * 解除pushToken的绑定
     * @param openId String?
     * @param accountToken String?
     * @return BaseResponseInfo
     */
    suspend fun logoutUnbindToken(openId: String?, accountToken: String?): BaseResponseInfo

    /**
     * 上传pushToken，退出登录时清空openId和accessToken
     */
    suspend fun uploadPushToken(
        token: String,
        isLoginOut: Boolean
    ): BaseResponseInfo
}

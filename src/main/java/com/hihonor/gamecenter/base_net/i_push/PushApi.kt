/*
 * Declares the Retrofit endpoints for the push token, account service stop, notification switch
 * and inactive-banner calls. Each method is a suspend POST whose body is a JSON string the caller
 * has already built. This interface does not serialize any request objects itself. Each reply
 * comes back as the declared response type.
 */
package com.hihonor.gamecenter.base_net.i_push

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {
    @POST("/game/userapi/v1/service/stop")
    suspend fun stopAccountService(@Body body: String?): BaseResponseInfo

    @POST("/game/userapi/v1/token/upload")
    suspend fun uploadPushToken(@Body body: String?): BaseResponseInfo

    @POST("/game/push/switch/v1/get")
    suspend fun getSettingSwitchList(@Body body: String?): SettingSwitchResp

    @POST("/game/push/switch/v1/update")
    suspend fun updateSettingSwitchList(@Body body: String?): SettingSwitchResp

    @POST("/game/innerBannerNotification/v1/getInactiveInfo")
    suspend fun getInactiveInfo(@Body body: String?): InactiveInfoResp

    @POST("/game/userapi/v1/logout/callback")
    suspend fun logoutUnbindToken(@Body body: String?): BaseResponseInfo

}

/*
 * Retrofit service for user endpoints. Each method POSTs a body that the caller has already
 * serialized to a String, and the suspend call returns the parsed response.
 */
package com.hihonor.gamecenter.base_net.i_user

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.UserInfoResp
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {
    @POST("/game/userapi/v2/token/oauth")
    suspend fun getUserInfo(@Body body: String?): UserInfoResp

    @POST("/game/userapi/v2/token/oauth/outside")
    suspend fun getUserInfoOutside(@Body body: String?): UserInfoResp

    @POST("/game/userapi/v1/userinfo/update")
    suspend fun uploadUserInfo(@Body body: String?): BaseResponseInfo

    /**
     * This v2 update returns a generic data wrapper, while the v1 update above returns the base
     * response type.
     */
    @POST("/game/userapi/v2/user/info/update")
    suspend fun updateUserInfo(@Body body: String?): CommonDataResponse<String>
}

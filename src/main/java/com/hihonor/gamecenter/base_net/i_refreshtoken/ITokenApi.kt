/*
 * Retrofit endpoint for token refresh that returns an unexecuted Call, so callers choose
 * synchronous or asynchronous execution.
 */
package com.hihonor.gamecenter.base_net.i_refreshtoken

import com.hihonor.gamecenter.base_net.response.RefreshTokenResp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ITokenApi {
    // 刷新TOKEN
    @POST("/game/userapi/v2/token/refresh")
    fun getAccoutToken(@Body body: String?): Call<RefreshTokenResp?>?
}

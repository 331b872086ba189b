/*
 * Declares one Retrofit POST endpoint that sends a prebuilt body string and returns a nullable
 * floating-layer info response.
 */
package com.hihonor.gamecenter.base_net.i_floatinglayer

import com.hihonor.gamecenter.base_net.response.FloatingLayerInfoResp
import retrofit2.http.Body
import retrofit2.http.POST

interface FloatingLayerApi {

    @POST("/game/floating/v2/layer/auth/conf")
    suspend fun FloatingLayerInfoQuery(@Body requestBody: String?): FloatingLayerInfoResp?

}

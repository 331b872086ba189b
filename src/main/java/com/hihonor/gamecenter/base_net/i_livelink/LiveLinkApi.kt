/*
 * Retrofit contract for two LiveLink POST endpoints, bind info and bind signature. Each sends a
 * string body the caller has already serialized and may return null.
 */
package com.hihonor.gamecenter.base_net.i_livelink

import com.hihonor.gamecenter.base_net.response.LiveLinkBindInfoResp
import com.hihonor.gamecenter.base_net.response.LiveLinkBindSignResp

import retrofit2.http.Body
import retrofit2.http.POST

interface LiveLinkApi {
    @POST(value = "/game/livelink/v1/user/bind-info")
    suspend fun liveLinkBindInfo(@Body body: String?): LiveLinkBindInfoResp?

    @POST(value = "/game/livelink/v1/user/bind-sign")
    suspend fun liveLinkBindSign(@Body body: String?): LiveLinkBindSignResp?
}

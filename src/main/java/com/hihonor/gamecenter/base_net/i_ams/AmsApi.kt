/*
 * Maps six AMS endpoints to Retrofit suspend functions. Each is a POST whose body is an
 * already-serialized string, and whose reply is decoded into AmsResponse or one of its subtypes.
 * AmsReqImpl builds this service and is its only caller in these files.
 */
package com.hihonor.gamecenter.base_net.i_ams

import com.hihonor.gamecenter.base_net.response.AmsResponse
import com.hihonor.gamecenter.base_net.response.QueryCountryAvailabilityResp
import com.hihonor.gamecenter.base_net.response.QueryPrivacyPolicyUrlResp
import com.hihonor.gamecenter.base_net.response.QuerySignByUdidResp
import com.hihonor.gamecenter.base_net.response.QuerySignByUidResp

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path part of that URL.
 */
interface AmsApi {
    /**
     * 新增游客用户
     */
    @POST("/game/amsapi/v1/tourist/agree")
    suspend fun addSignUdid(@Body body: String?): AmsResponse

    /**
     * 新增已登录用户
     */
    @POST("/game/amsapi/v2/user/agree")
    suspend fun addSignUid(@Body body: String?): AmsResponse

    /**
     * 查询国家建站
     */
    @POST("/game/amsapi/v1/country/check")
    suspend fun queryCountryAvailability(@Body body: String?): QueryCountryAvailabilityResp

    /**
     * 获取隐私政策链接
     */
    @POST("/game/amsapi/v1/privacy-policy/get")
    suspend fun queryPrivacyPolicyUrl(@Body body: String?): QueryPrivacyPolicyUrlResp

    /**
     * 查询签约者是否是游客
     */
    @POST("/game/amsapi/v1/tourist/check")
    suspend fun querySignByUdid(@Body body: String?): QuerySignByUdidResp

    /**
     * 查询签约者是否是已登录用户
     */
    @POST("/game/amsapi/v2/user/check")
    suspend fun querySignByUid(@Body body: String?): QuerySignByUidResp

}

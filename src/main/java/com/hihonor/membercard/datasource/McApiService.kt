/*
 * Retrofit declaration of the member endpoints, all POST, resolved against the base URL the
 * service is built with. Tokens travel in headers and the asset type as a query parameter. The
 * mall-login and login-status requests are sent as bodies serialized by the Retrofit converter.
 */
package com.hihonor.membercard.datasource

import com.hihonor.membercard.datasource.request.McRequest
import com.hihonor.membercard.datasource.response.McResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 会员服务接口
 */
internal interface McApiService {
    /**
     * Each method suspends, so it must be called from a coroutine, as McApiRepo does.
     */
    @POST("member/login")
    suspend fun memberLogin(@Header("accessToken") accessToken: String): McResponse.MemberInfo?

    @POST("member/queryCardInfo")
    suspend fun queryCardInfo(@Header("mcToken") mcToken: String): McResponse.CardInfo?

    @POST("member/queryAssetInfo")
    suspend fun queryAssetInfo(
        @Query("assetType") assetType: String,
        @Header("mcToken") mcToken: String
    ): McResponse.AssetInfo?

    @POST("member/mallLogin")
    suspend fun mallLogin(@Body request: McRequest.MallLogin): McResponse.DataResp<McResponse.MallLoginInfo>?

    @POST("member/queryLoginStatus")
    suspend fun queryLoginStatus(@Body request: McRequest.LoginStatus): McResponse.DataResp<McResponse.LoginStatus>?
}

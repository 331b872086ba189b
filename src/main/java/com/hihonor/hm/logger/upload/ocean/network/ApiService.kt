/*
 * Retrofit declarations for the log service: domain lookup, upload info, the file PUT and the
 * completion notice. The three POST calls share one shape: an appID query parameter, explicit
 * Content-Type and Authorization headers, and a string body. Their relative paths resolve against
 * the Retrofit base URL. A null appId or auth leaves that parameter or header out.
 */
package com.hihonor.hm.logger.upload.ocean.network

import com.hihonor.hm.logger.upload.ocean.bean.CompletionResponseBean
import com.hihonor.hm.logger.upload.ocean.bean.DomainResponseBean
import com.hihonor.hm.logger.upload.ocean.bean.TokenResponseBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 日志服务接口：取上传地址、取上传凭证、上传文件、通知上传完成。body 为已签名的表单串。
 */
interface ApiService {

    @POST("v2/getServerDomain")
    suspend fun getServerDomain(
        @Query("appID") appId: String?,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") auth: String?,
        @Body body: String
    ): DomainResponseBean

    @POST("v2/getUploadInfo")
    suspend fun getUploadInfo(
        @Query("appID") appId: String?,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") auth: String?,
        @Body body: String
    ): TokenResponseBean

    @PUT
    suspend fun uploadToFarService(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @POST("v2/notifyUploadSucc")
    suspend fun notifyUploadSuccess(
        @Query("appID") appId: String?,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") auth: String?,
        @Body body: String
    ): CompletionResponseBean
}

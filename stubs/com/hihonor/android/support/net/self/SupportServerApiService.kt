/* Stand-in for the customer-service support SDK (com.hihonor.android.support): its server's API,
 * called through Retrofit. */
package com.hihonor.android.support.net.self

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class BaseResp {
    var code: Int? = null
    var message: String? = null
}

interface SupportServerApiService {
    @FormUrlEncoded
    @POST("auth/verification")
    fun authVerification(@Field("userId") userId: String?, @Field("accessToken") accessToken: String?): Call<BaseResp>

    companion object {
        fun getApiService(baseUrl: String?): SupportServerApiService? = baseUrl?.let {
            Retrofit.Builder().baseUrl(it).addConverterFactory(GsonConverterFactory.create()).build()
                .create(SupportServerApiService::class.java)
        }
    }
}

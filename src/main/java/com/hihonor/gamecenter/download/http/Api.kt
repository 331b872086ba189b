/*
 * Retrofit endpoint that fetches any full URL with caller headers; @Streaming leaves the body
 * unbuffered so large files are read incrementally.
 */
package com.hihonor.gamecenter.download.http

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface Api {
    @Streaming
    @GET
    suspend fun download(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>
}

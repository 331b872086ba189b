/*
 * Retrofit endpoint that fetches a file from a full URL and returns its body as a stream.
 */
package com.hihonor.gamecenter.com_utils.filedownload

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}

/*
 * Wraps the Retrofit download call for ranged requests, reads response headers as numbers and
 * turns unsuccessful responses into HttpResponseException.
 */
package com.hihonor.gamecenter.download.http

import com.hihonor.gamecenter.download.exception.HttpResponseException
import java.io.InputStream
import okhttp3.ResponseBody
import retrofit2.Response

internal object HttpUtils {

    /**
     * Returns -1 when Content-Length is absent or not a number, because a missing header becomes
     * an empty string, which fails toLong.
     */
    fun Response<*>.contentLength(): Long {
        return header("Content-Length").toLongOrDefault(-1L)
    }

    private fun Response<*>.header(key: String): String {
        return headers()[key] ?: ""
    }

    fun String.toLongOrDefault(defaultValue: Long): Long {
        return try {
            toLong()
        } catch (e: NumberFormatException) {
            defaultValue
        }
    }

    @Throws(HttpResponseException::class)
    suspend fun getRangeInputStream(url: String, start: Long, end: Long): InputStream {
        // HTTP ranges are inclusive, so start 0 and end 1023 ask for 1024 bytes.
        val headerParams = mapOf("Range" to "bytes=$start-$end")
        val response = request(url, headerParams)
        if (response.isSuccessful) {
            return response.body()?.byteStream() ?: throw HttpResponseException(response.message() + response.code())
        }
        // A non-2xx response fails with the reason phrase and code run together, so "Not Found"
        // and 404 give Not Found404.
        throw HttpResponseException(response.message() + response.code())
    }

    suspend fun request(url: String, header: Map<String, String>): Response<ResponseBody> {
        return HttpManager.getService(Api::class.java).download(url, header)
    }
}

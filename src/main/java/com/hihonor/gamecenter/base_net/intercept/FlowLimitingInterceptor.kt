/*
 * Short-circuits requests to URLs marked as rate limited, and marks a URL when the server answers
 * 429. Entries live in the shared BusinessTypeInterceptUtil map. A hit throws
 * FlowLimitingException before any network call. A 429 with a numeric Retry-After stores a
 * deadline, and any other status clears the URL's entry.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.intercepts.BaseIntercept
import com.hihonor.gamecenter.base_net.utils.BusinessTypeInterceptUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class FlowLimitingInterceptor : BaseIntercept() {
    val TAG = "FlowLimitingInterceptor"

    class FlowLimitingException(msg: String?) : IOException(msg)

    override fun intercept(chain: Interceptor.Chain): Response = runCatching {
        val request = chain.request()
        val url = request.url.toString()

        if (BusinessTypeInterceptUtil.run { containsKey(url) && interceptRequestTypeList(url) }) {
            BusinessTypeInterceptUtil.getValue(url)?.count++
            val threadName = Thread.currentThread().run {
                name.also { name = "OkHttp" }
            }
            try {
                GCLog.w(TAG,  "---------------- intercept request type -----------------------" + BusinessTypeInterceptUtil.getValue(url)?.count)
            } finally {
                Thread.currentThread().name = threadName
            }
            throw FlowLimitingException("429 Too Many Requests,Flow Limiting")
        }

        val response = chain.proceed(request)
        /**
         * string() consumes the body, so it is read once here and later passed to rebuildResponse;
         * a null body returns the response untouched, skipping the 429 handling.
         */
        val requestBodyStr = response.body?.string() ?: return response
        val code = response.code

        when (code) {
            429 -> {
                val retryAfter = response.header("Retry-After")
                // Retry-After is given in seconds; converted to nanoseconds
                val time = retryAfter?.toIntOrNull()?.let { it * 1000000000L } ?: 0L
                // Example: Retry-After: 5 gives 5000000000 ns. A missing or non-numeric header
                // gives 0, so no entry is stored, but the 429 still throws.
                if (time != 0L) {
                    BusinessTypeInterceptUtil.run {
                        addToMap(
                            url,
                            BusinessTypeInterceptUtil.UrlInfo().apply {
                                // The deadline is System.nanoTime() plus the delay; the previous
                                // count carries over only when interceptRequestTypeList(url)
                                // holds.
                                count = if (interceptRequestTypeList(url)) getValue(url)?.count ?: 0 else 0
                                this.time = System.nanoTime() + time
                            }
                        )
                    }
                }
                val threadName = Thread.currentThread().run {
                    name.also { name = "OkHttp" }
                }
                try {
                    GCLog.w(TAG,"server error $code retry after time $time}")
                } finally {
                    Thread.currentThread().name = threadName
                }

                throw FlowLimitingException("429 Too Many Requests,Flow Limiting")
            }
            else -> {
                if (BusinessTypeInterceptUtil.containsKey(url)) {
                    BusinessTypeInterceptUtil.removeFromMap(url)
                }
            }
        }
        rebuildResponse(response, requestBodyStr)
    }.onFailure { throwable ->
        val threadName = Thread.currentThread().run {
            name.also { name = "OkHttp" }
        }
        try {
            // Runs for any failure, including the FlowLimitingException thrown on purpose above;
            // getOrThrow then rethrows it to the caller.
            GCLog.e(TAG,  "when parse requestBodyStr error ${throwable.message}", )
        } finally {
            Thread.currentThread().name = threadName
        }
    }.getOrThrow()
}

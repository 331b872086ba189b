/*
 * Fills in the tracing and signing headers the request lacks, then forwards it. Each of the five
 * headers is added only when absent or empty. The trace id and timestamp, whether found or
 * generated, feed the signature so that it matches the values sent.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.gamecenter.base_net.utils.CloudSignUtils
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class HandleCloudSignIntercept : Interceptor {
    companion object {
        private const val TRACE_ID = "traceId"
        private const val X_APP_ID = "x-app-id"
        private const val X_RA_TIMESTAMP = "x-ra-timestamp"
        private const val X_SIGN_TYPE = "x-sign-type"
        private const val X_SIGN_VALUE = "x-sign-value"
        private const val SIGN_TYPE_HMACSHA256 = "HmacSHA256"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val rawRequest = chain.request()
        val isTraceId = rawRequest.header(TRACE_ID).isNullOrEmpty()
        val isRaTimestamps = rawRequest.header(X_RA_TIMESTAMP).isNullOrEmpty()
        val isXAppId = rawRequest.header(X_APP_ID).isNullOrEmpty()
        val isXSignType = rawRequest.header(X_SIGN_TYPE).isNullOrEmpty()
        val isXSignValue = rawRequest.header(X_SIGN_VALUE).isNullOrEmpty()

        val newRawRequest = rawRequest.newBuilder()
        // A missing trace id becomes a random UUID; apply adds it to the builder while the string
        // is kept for signing.
        val traceId =
            if (isTraceId) UUID.randomUUID().toString().apply { newRawRequest.addHeader(TRACE_ID, this) } else rawRequest.header(
                TRACE_ID
            ) ?: ""
        // The !! in the else branch holds because that branch only runs when the header is
        // non-empty.
        val raTimestamps =
            if (isRaTimestamps) System.currentTimeMillis().toString().apply {
                newRawRequest.addHeader(X_RA_TIMESTAMP, this)
            } else rawRequest.header(X_RA_TIMESTAMP)!!
        if (isXAppId) {
            val xAppId = AppBuildConfig.APPLICATION_ID
            newRawRequest.addHeader(X_APP_ID, xAppId)
        }
        if (isXSignType) {
            val xSignType = SIGN_TYPE_HMACSHA256
            newRawRequest.addHeader(X_SIGN_TYPE, xSignType)
        }
        // The signature is computed from the original request, not the rebuilt one, with the
        // chosen trace id and timestamp passed in explicitly.
        if (isXSignValue) {
            val sign =
                CloudSignUtils.generateSignValue(
                    rawRequest,
                    traceId = traceId,
                    timestamp = raTimestamps
                )
            newRawRequest.addHeader(X_SIGN_VALUE, sign)
        }
        return chain.proceed(newRawRequest.build())
    }
}

/*
 * Turns download failures into numeric error codes for reporting. convertExceptionToErrorCode is
 * the main entry: it matches on the exception type and passes ResumeFailedException and
 * SocketException to private helpers, which split them further by resume cause or by message and
 * subtype. getEndCauseRes maps a few final task end causes to a code and a label.
 * getSecondErrorCode refines code 217, the code SocketTimeoutException gets, by the start of the
 * error message. All methods are stateless companion functions.
 */
package com.hihonor.marketcore.handlers.download.down

import android.database.sqlite.SQLiteException
import com.hihonor.cloudclient.xdownload.core.cause.EndCause
import com.hihonor.cloudclient.xdownload.core.cause.ResumeFailedCause
import com.hihonor.cloudclient.xdownload.core.exception.DownloadSecurityException
import com.hihonor.cloudclient.xdownload.core.exception.FileBusyAfterRunException
import com.hihonor.cloudclient.xdownload.core.exception.InterruptException
import com.hihonor.cloudclient.xdownload.core.exception.NetworkPolicyException
import com.hihonor.cloudclient.xdownload.core.exception.PreAllocateException
import com.hihonor.cloudclient.xdownload.core.exception.ResumeFailedException
import com.hihonor.cloudclient.xdownload.core.exception.RetryException
import com.hihonor.cloudclient.xdownload.core.exception.ServerCanceledException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

class DownloadAppErrorHelper {
    companion object {
        /**
         * 归一化不能续传的原因
         */
        private fun convertResumeFailedCauseToErrorCode(cause: ResumeFailedCause): Int {
            // Each listed cause gets its own code, for example CONTENT_LENGTH_CHANGED gives 232;
            // any other cause falls back to 224.
            return when (cause) {
                ResumeFailedCause.INFO_DIRTY -> 225
                ResumeFailedCause.FILE_NOT_EXIST -> 226
                ResumeFailedCause.OUTPUT_STREAM_NOT_SUPPORT -> 227
                ResumeFailedCause.RESPONSE_ETAG_CHANGED -> 228
                ResumeFailedCause.RESPONSE_PRECONDITION_FAILED -> 229
                ResumeFailedCause.RESPONSE_CREATED_RANGE_NOT_FROM_0 -> 230
                ResumeFailedCause.RESPONSE_RESET_RANGE_NOT_FROM_0 -> 231
                ResumeFailedCause.CONTENT_LENGTH_CHANGED -> 232
                else -> 224
            }
        }

        // 根据异常信息和类型细分SocketException的错误码
        private fun convertSocketExceptionToErrCode(realCause: SocketException): Int {
            val msg = realCause.message
            // Message text is checked before the subtype, so a ConnectException whose message
            // contains "Connection reset" yields 243, not 109. A null message goes straight to the
            // subtype checks, and a plain SocketException with no matching message ends at 207.
            return if (msg != null && msg.contains("Software caused connection abort")) {
                403
            } else if (msg != null && msg.contains("Connection reset")) {
                243
            } else if (realCause is BindException) {
                208
            } else if (realCause is ConnectException) {
                109
            } else if (realCause is NoRouteToHostException) {
                209
            } else if (realCause is PortUnreachableException) {
                210
            } else {
                207
            }
        }

        // 已知异常或者可以捉到的异常
        fun convertExceptionToErrorCode(realCause: Exception): Int {
            // Branches are tested top to bottom, so a subtype must stay above its supertype.
            // SocketTimeoutException, a subtype of InterruptedIOException, sits above it, and the
            // SSL subtypes sit above SSLException, which sits above IOException. Any other
            // IOException lands on 242, and an exception matching no branch gets 206.
            return when (realCause) {
                is DownloadSecurityException -> 219
                is FileBusyAfterRunException -> 220
                is InterruptException -> 221
                is NetworkPolicyException -> 222
                is PreAllocateException -> 223
                is ResumeFailedException -> convertResumeFailedCauseToErrorCode(realCause.resumeFailedCause)
                is RetryException -> 233
                is ServerCanceledException -> 234
                is IllegalArgumentException -> 235
                is IllegalStateException -> 236
                is RouteException -> 238
                is ConnectionShutdownException -> 239
                is StreamResetException -> 240
                is SQLiteException -> 241
                is URISyntaxException -> 211
                is MalformedURLException -> 212
                is UnknownHostException -> 213
                is UnknownServiceException -> 214
                is HttpRetryException -> 215
                is ProtocolException -> 216
                is SocketTimeoutException -> 217
                is InterruptedIOException -> 218
                is SocketException -> convertSocketExceptionToErrCode(realCause)
                is SSLHandshakeException -> 248
                is SSLProtocolException -> 249
                is SSLKeyException -> 250
                is SSLPeerUnverifiedException -> 251
                is SSLException -> 252
                is IOException -> 242
                else -> 206
            }
        }


        /**
         * 映射okdownload的最终结果到自己认识的错误码
         */
        fun getEndCauseRes(cause: EndCause): Pair<Int, String>? {
            // Only these four end causes have a fixed code and label; every other cause returns
            // null, which callers must handle.
            return when (cause) {
                EndCause.CANCELED -> Pair(400, "CANCELED")
                EndCause.PRE_ALLOCATE_FAILED -> Pair(
                    105,
                    "PRE_ALLOCATE_FAILED"
                )

                EndCause.FILE_BUSY -> Pair(
                    204,
                    "FILE_BUSY"
                )

                EndCause.SAME_TASK_BUSY -> Pair(
                    203,
                    "SAME_TASK_BUSY"
                )

                else -> null
            }
        }


        /**
         * 映射到最细分的的跟217 timeout 相关的故障
         */
        fun getSecondErrorCode(errCode: Int, msg: String?): Int {
            // Only code 217 with a non-empty message is refined, and matching is a case-sensitive
            // prefix test. So (217, "Read timed out") gives 2, (217, "Connect timed out") gives 0,
            // and (216, "timeout") gives 0. runCatching also turns any thrown error into 0.
            return runCatching {
                if (msg.isNullOrEmpty()) 0
                else {
                    if (217 == errCode) {
                        when {
                            msg.startsWith("failed to connect to") -> 1

                            msg.startsWith("Read timed out") -> 2

                            msg.startsWith("SSL handshake timed out") -> 3

                            msg.startsWith("timeout") -> 4

                            msg.startsWith("java.security.cert.CertPathValidatorException") -> 5

                            else -> 0
                        }
                    } else {
                        0
                    }
                }
            }.getOrDefault(0)
        }


    }
}

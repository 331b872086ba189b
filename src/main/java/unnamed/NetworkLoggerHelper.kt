/*
 * Pairs a network logger adapter with static helpers, exposed to Java through @JvmStatic. The
 * helpers build log strings, report exceptions to several logging and monitoring APIs, evaluate
 * small float and double formulas, and create a Retrofit instance. None of them keep state. Those
 * that take a StringBuilder append to it, so the caller's builder keeps the added text after the
 * call.
 */
package unnamed

import android.os.Parcel
import android.util.Log
import com.hihonor.base_logger.GCLog
import com.hihonor.hm.networkkit.log.INetworkLogger
import com.hihonor.intellianalytics.unifiedaccess.http.NetworkRequestManager
import kotlin.math.cos

/** Network logger that forwards messages to NetworkRequestManager. */
class NetworkLoggerHelper : INetworkLogger {
    override fun log(msg: String) {
        NetworkRequestManager.a(msg)
    }

    companion object {
        @JvmStatic
        fun logThrowable(sb: StringBuilder, prefix: String, throwable: Throwable, tag: String) {
            // Only the throwable's class is appended, not its message, and the prefix lands after
            // whatever sb already holds.
            sb.append(prefix).append(throwable::class.java)
            Log.e(tag, sb.toString())
        }

        @JvmStatic
        fun reportException(exception: Throwable, sb: StringBuilder, logger: com.networkbench.agent.impl.logging.e) {
            // A null message is appended as the text "null".
            sb.append(exception.message)
            logger.a(sb.toString())
        }

        @JvmStatic
        fun logWarnInt(msg: String, value: Int, tag: String) {
            // Goes through media3's Log class rather than android.util.Log or GCLog.
            androidx.media3.common.util.Log.w(tag, "$msg$value")
        }

        /**
         * theta is in radians; for theta=0, c=2, s=5 the result is 5-2*1=3.
         */
        @JvmStatic
        fun cosineTerm(theta: Double, c: Double, s: Double): Double =
            s - (c * cos(theta))

        /**
         * For x=2, numerator=3, denominator=10, divisor=4 the result is (10-6)/4=1.0. A zero
         * divisor gives Infinity or NaN instead of throwing.
         */
        @JvmStatic
        fun solveFloat(x: Float, numerator: Float, denominator: Float, divisor: Float): Float =
            (denominator - (x * numerator)) / divisor

        @JvmStatic
        fun obtainParcel(parcel: Parcel, a: String, b: String): Parcel {
            // Parcel.obtain draws from a shared pool, so the caller owns the returned parcel and
            // should recycle it.
            val p = Parcel.obtain()
            return p
        }

        @JvmStatic
        fun concatIntString(a: Int, b: String): String = "$a$b"
        @JvmStatic
        fun exceptionToString(exception: Exception, sb: StringBuilder): String =
            sb.append(exception.toString()).toString()

        @JvmStatic
        fun concatStringInt(a: String, b: Int): String = StringBuilder(a).append(b).toString()

        /**
         * indexChar is a char code. If that char is absent, indexOf gives -1, so offset 1 returns
         * the whole string and offset 0 throws. Example: src "k=v" with '=' and offset 1 gives
         * "v".
         */
        @JvmStatic
        fun substringAfterIndex(src: String, indexChar: Int, offset: Int): String =
            src.substring(src.indexOf(indexChar.toChar()) + offset)

        /**
         * start is inclusive and end exclusive, as in substring; the suffix follows the slice in
         * sb.
         */
        @JvmStatic
        fun substringAppend(src: String, start: Int, end: Int, sb: StringBuilder, suffix: String): String =
            sb.append(src.substring(start, end)).append(suffix).toString()

        @JvmStatic
        fun concatIoException(a: String, e: java.io.IOException): String =
            StringBuilder(a).append(e).toString()

        @JvmStatic
        fun concatStringStringInt(a: String, b: String, c: Int): String = "$a$b$c"
        @JvmStatic
        fun concatFour(a: String, b: String, c: String, d: String): String = "$a$b$c$d"
        @JvmStatic
        fun appendLongChar(sb: StringBuilder, a: Long, b: Char): String = sb.append(a).append(b).toString()
        @JvmStatic
        fun appendLongString(sb: StringBuilder, a: Long, b: String): String = sb.append(a).append(b).toString()
        @JvmStatic
        fun appendBoolChar(sb: StringBuilder, a: Boolean, b: Char): String = sb.append(a).append(b).toString()
        @JvmStatic
        fun newBuilderIntString(a: String, b: Int, c: String): StringBuilder = StringBuilder(a).append(b).append(c)
        @JvmStatic
        fun newBuilderFive(a: String, b: Int, c: String, d: String, e: String): StringBuilder =
            StringBuilder(a).append(b).append(c).append(d).append(e)

        @JvmStatic
        fun newBuilderTwo(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)
        @JvmStatic
        fun newBuilderLong(a: String, b: String, c: String, d: Long): StringBuilder =
            StringBuilder(a).append(b).append(c).append(d)

        /**
         * The base URL comes from the domain's GAMECENTER_URL. readTimeout and reportEnable pass
         * unchanged to the manager, and only the client's retrofit property is returned.
         */
        @JvmStatic
        fun createRetrofit(
            domain: com.hihonor.gamecenter.base_net.utils.GameCenterDomain,
            manager: com.hihonor.gamecenter.base_net.core.GcxhttpManager,
            readTimeout: Long,
            reportEnable: Boolean,
        ): retrofit2.Retrofit =
            manager.initDefaultNetworkKitClient(
                domain.GAMECENTER_URL,
                readTimeout,
                reportEnable
            ).retrofit

        @JvmStatic
        fun setNetworkError(exception: Exception, state: com.networkbench.agent.impl.instrumentation.NBSTransactionState, errorCode: Int, code: Int) {
            // The error text is the exception's toString, so it carries the class name; the status
            // code is set separately afterwards.
            state.setErrorCode(errorCode, exception.toString())
            state.setStatusCode(code)
        }

        @JvmStatic
        fun logErrorMessage(exception: Exception, sb: StringBuilder, tag: String) {
            sb.append(exception.message)
            // Logs through the messaging SDK's own Log class rather than GCLog.
            com.tencent.mm.opensdk.utils.Log.e(tag, sb.toString())
        }

        @JvmStatic
        fun logErrorInt(msg: String, value: Int, tag: String) {
            GCLog.e(tag, "$msg$value")
        }

        @JvmStatic
        fun logInfoConcat(a: String, b: String, tag: String) {
            GCLog.i(tag, "$a$b")
        }

        @JvmStatic
        fun logDebugBuilder(sb: StringBuilder, value: Int, tag: String) {
            // The value is appended to sb before logging, so the caller's builder keeps it.
            GCLog.d(tag, sb.append(value).toString())
        }

        @JvmStatic
        fun logErrorBuilder(sb: StringBuilder, a: String, b: String, tag: String) {
            Log.e(tag, sb.append(a).append(b).toString())
        }

        @JvmStatic
        fun appendFour(sb: StringBuilder, a: String, b: String, c: String, d: String) {
            // Returns nothing; the result exists only in sb.
            sb.append(a).append(b).append(c).append(d)
        }
    }
}

package unnamed

import com.hihonor.base_logger.GCLog

/** Logs an error built from two labelled values. */
object LogJoinHelper {
    @JvmStatic
    fun logJoined(prefix: String, first: String?, separator: String, second: String?, tag: String) {
        GCLog.e(tag, "$prefix$first$separator$second")
    }
}

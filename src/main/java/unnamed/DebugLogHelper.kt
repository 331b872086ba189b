package unnamed

import com.hihonor.base_logger.GCLog

/** Logs an int value after its prefix at debug level. */
object DebugLogHelper {
    @JvmStatic
    fun logDebugInt(prefix: String, value: Int, tag: String) {
        GCLog.d(tag, "$prefix$value")
    }
}

package unnamed

import com.hihonor.base_logger.GCLog

/** Logs an exception message after its prefix. */
object MessageLogHelper {
    @JvmStatic
    fun logWithMessage(prefix: String, message: String?, tag: String) {
        GCLog.e(tag, "$prefix$message")
    }
}

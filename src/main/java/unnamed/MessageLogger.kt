package unnamed

import com.hihonor.base_logger.GCLog

/** Logs an error message after its prefix. */
object MessageLogger {
    @JvmStatic
    fun logMessage(prefix: String, message: String?, tag: String) {
        GCLog.e(tag, "$prefix$message")
    }
}

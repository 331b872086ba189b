package unnamed

import com.hihonor.base_logger.GCLog

/** Logs a count after its prefix. */
object CountLogHelper {
    @JvmStatic
    fun logWithCount(prefix: String, count: Int, tag: String) {
        GCLog.i(tag, "$prefix$count")
    }
}

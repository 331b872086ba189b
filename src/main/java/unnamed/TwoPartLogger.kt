package unnamed

import com.hihonor.base_logger.GCLog

/** Logs two joined parts at info level. */
object TwoPartLogger {
    @JvmStatic
    fun log(first: String?, second: String, tag: String) {
        GCLog.i(tag, "$first$second")
    }
}

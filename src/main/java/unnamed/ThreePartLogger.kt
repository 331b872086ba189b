package unnamed

import com.hihonor.base_logger.GCLog

/** Logs three joined parts at info level. */
object ThreePartLogger {
    @JvmStatic
    fun log(first: String, second: String?, third: String, tag: String) {
        GCLog.i(tag, "$first$second$third")
    }
}

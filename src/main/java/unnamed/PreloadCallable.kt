/*
 * Defers building one of four preload or log messages until call runs; every case reads the same
 * Ref.ObjectRef given at construction.
 */
package unnamed

import com.hihonor.appmarket.preload.ViewPreloadManager
import com.hihonor.appmarket.utils.DeviceUtils
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

/** Preload callables: build preload parent message / log messages. */
class PreloadCallable(
    val selector: Int,
    val ref: Ref.ObjectRef<*>,
) : Callable<Any?> {
    /**
     * Any selector above 2, or negative, produces the country log message.
     */
    override fun call(): Any? = when (selector) {
        0 -> ViewPreloadManager.buildRealPreloadParentMessage(ref)
        1 -> DeviceUtils.buildVersionLogMessage(ref)
        2 -> DeviceUtils.countryCodeNumberLogMessage(ref)
        else -> DeviceUtils.countryLogMessage(ref)
    }
}

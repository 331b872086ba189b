package unnamed

import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.privilin.pluginsdk.utils.Logger

/*
 * Helpers that were in CommonUtilsKt.kt, kept apart so that the log helpers GCLog calls there do
 * not depend on the app's event observers and the plugin SDK.
 */

/** Observes a bus event, then creates a new GameCenterEventObserver from the given int. */
fun observeBus(bus: XEventBus, key: String, fromNow: Boolean, observer: GameCenterEventObserver, hash: Int): GameCenterEventObserver {
    // Only the observer passed in is registered. The returned observer is a new one built from
    // hash and is not registered.
    bus.observeForever(key, fromNow, observer)
    return GameCenterEventObserver(hash)
}

fun logErrorMessage(exception: Exception, sb: StringBuilder, tag: String) {
    sb.append(exception.message)
    Logger.e(tag, sb.toString())
}

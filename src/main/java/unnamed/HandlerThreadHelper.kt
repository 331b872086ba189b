package unnamed

import android.os.HandlerThread

/** A started handler thread, so its looper is ready for a Handler. */
object HandlerThreadHelper {
    @JvmStatic
    fun newHandlerThread(name: String): HandlerThread = HandlerThread(name).apply { start() }
}

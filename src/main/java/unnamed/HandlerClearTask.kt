package unnamed

import android.os.Handler

/** Runnable that clears handler callbacks and messages (removeCallbacksAndMessages). */
class HandlerClearTask(val handler: Handler, val selector: Int) : Runnable {
    override fun run() {
        when (selector) {
            // A null token removes every pending callback and message. Both branches do exactly
            // the same.
            0 -> handler.removeCallbacksAndMessages(null)
            else -> handler.removeCallbacksAndMessages(null)
        }
    }
}

// Stand-in for the app's listener module (com.hihonor.gamecenter.com_utils.listener), not in the
// sources: the two halves of a CoroutineHelper job.
package com.hihonor.gamecenter.com_utils.listener

interface OnDispatchersListener<T> {
    /** Runs on an IO thread; its result goes to doMain. */
    fun doIo(): T

    /** Runs on the main thread with doIo's result. */
    fun doMain(t: T)
}

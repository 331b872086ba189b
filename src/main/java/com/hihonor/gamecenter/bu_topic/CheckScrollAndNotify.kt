package com.hihonor.gamecenter.bu_topic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Check if scroll has stopped and notify listeners if needed.
 * @param lastScrollY The Y offset reported by the scroll event.
 */
internal suspend fun GcTopicFragment.checkScrollAndNotify(lastScrollY: Int) {
    // Wait for scroll to settle
    delay(300L)
    // If scroll position hasn't changed, notify listeners
    if (lastScrollY == currentScrollY) {
        // Listeners work on the RecyclerView, so the call has to run on the main thread.
        withContext(Dispatchers.Main) {
            notifyRecyclerScrollState()
        }
    }
}

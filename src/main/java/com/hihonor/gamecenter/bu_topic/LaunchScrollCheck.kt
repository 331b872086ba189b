package com.hihonor.gamecenter.bu_topic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launch the scroll check coroutine in a given scope.
 * @param scope The CoroutineScope used to launch the check.
 * @param lastScrollY The Y offset reported by the scroll event.
 */
internal fun GcTopicFragment.launchScrollCheck(scope: CoroutineScope, lastScrollY: Int) {
    // Only the latest job is kept in scrollJob, and earlier ones are not cancelled here.
    scrollJob = scope.launch {
        checkScrollAndNotify(lastScrollY)
    }
}

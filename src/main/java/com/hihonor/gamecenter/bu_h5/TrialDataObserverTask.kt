/*
 * Subscribes the fragment to the event bus key key_h5_trial_update, tied to its binding's
 * lifecycle owner, and records the subscription in haveRegisteredTrialObserve. Each event marks
 * trial info as needing an update and logs visibility. Trial info is refreshed at once only if the
 * fragment is visible.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_eventbus.XEventBus

internal class TrialDataObserverTask(
    private val fragment: JsWebViewFragment,
) {
    public fun run() {
        XEventBus.observe<Boolean>(
            fragment.binding.lifecycleOwner!!,
            "key_h5_trial_update",
            false,
        ) { onTrialDataUpdate(fragment, it) }
        fragment.haveRegisteredTrialObserve = true
    }

    private companion object {
        private fun onTrialDataUpdate(fragment: JsWebViewFragment, it: Boolean) {
            fragment.needUpdateTrialInfo = true
            GCLog.i(
                JsWebViewFragment.LOG_TAG,
                "observeTrialDataObserver mVisibleToUser:${fragment.mIsFragmentVisibleToUser}, key:${fragment.hashCode()}",
            )
            if (fragment.mIsFragmentVisibleToUser) {
                fragment.updateTrialAppInfo()
            }
        }
    }
}

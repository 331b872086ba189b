/*
 * When invoked, builds and shows a five-second timeout popup anchored to the activity's popup
 * container. The popup is stored in activity.timeoutPopup so the companion's button handler can
 * dismiss it later. Showing the popup and clicking its button are both reported with toast type
 * "2".
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.view.View
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
internal class RemainingCountdownTick(val activity: CloudGameActivity) : Function1<Long, Unit> {

    override fun invoke(remainTime: Long) {
        // With no popup container, nothing is shown or reported.
        activity.popupContainer?.let {
            activity.timeoutPopup = Popup.Builder(activity)
                .setContentLayout(R.layout.game_sdk_pop_layout)
                .setAnchorView(it)
                .setDuration(5000L)
                .setPortrait(activity.isPortraitMode)
                // 设置content
                .setMessage(
                    activity.resources.getString(
                        R.string.game_sdk_cloud_game_timeout_remain_message,
                        if (activity.isMonthlyPlan) activity.getString(R.string.game_sdk_cloud_game_play_timeout_unit_month)
                        else activity.getString(R.string.game_sdk_cloud_game_play_timeout_unit_day)
                    )
                )
                .setButton(
                    activity.resources.getString(R.string.game_sdk_got_it),
                    View.OnClickListener { view -> handleTimeoutConfirmClick(activity, view) }
                )
                // Nothing to do when the popup is dismissed
                .setOnDismissListener { }
                .build()
            activity.timeoutPopup?.show(activity)
            // Type 2 separates this timeout popup from the remaining-time popup, which reports
            // type 1.
            activity.analytics.reportManager.reportToastType("2")
        }
    }

    companion object {
        private fun handleTimeoutConfirmClick(activity: CloudGameActivity, view: View) {
            activity.timeoutPopup?.dismiss()
            // Click code "1" goes with toast type "2", which matches the show report above.
            activity.analytics.reportManager.reportToastClick("2", "1")
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}

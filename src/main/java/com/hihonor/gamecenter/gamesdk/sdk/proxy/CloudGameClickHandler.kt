/*
 * Reacts to login events from CloudGameManager for the game that the owning CloudGameActivity
 * shows, and ignores events whose package name differs. Each handled event updates the activity's
 * loggedOut flag. The logout and first-init paths also reset the video view's input timer and
 * report a result code through the activity's connection. The first-init path also moves to the UI
 * thread to check whether the game is installed. For an uninstalled game with play time left, it
 * shows a remaining-time popup, and dismissing that popup reveals the countdown view. All state
 * lives on the activity; the handler keeps only a reference to it.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.view.View
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
internal class CloudGameClickHandler(private val activity: CloudGameActivity) :
    CloudGameManager.GameLoginListener {

    /**
     * A plain login only clears loggedOut. Unlike the other two callbacks, it reports nothing and
     * does not touch the input timer.
     */
    override fun onGameLogin(gamePackageName: String) {
        if (gamePackageName == activity.gamePackageName) {
            activity.loggedOut = false
        }
    }

    override fun onGameLogout(gamePackageName: String) {
        if (gamePackageName == activity.gamePackageName) {
            activity.loggedOut = true
            activity.videoView?.resetInputTimer(true)
            // Logout reports result code 1 with the activity's app, user and session identifiers.
            // First init sends 0 in its place.
            activity.connection.setCloudGameResult(
                activity,
                gamePackageName,
                1,
                activity.appId,
                activity.appKey,
                activity.userId,
                activity.sessionId
            )
        }
    }

    override fun onGameLoginFirstInit(gamePackageName: String, isFirstInit: Boolean) {
        if (gamePackageName == activity.gamePackageName) {
            // First init sets loggedOut to true, the same as logout and the opposite of
            // onGameLogin.
            activity.loggedOut = true
            activity.videoView?.resetInputTimer(true)
            // The install check and popup touch Android views, so they are posted to the UI
            // thread. The result report below runs on the calling thread, so it may happen before
            // the UI update.
            activity.runOnUiThread { updatePlayUi(activity, gamePackageName, isFirstInit) }
            activity.connection.setCloudGameResult(
                activity,
                gamePackageName,
                0,
                activity.appId,
                activity.appKey,
                activity.userId,
                activity.sessionId
            )
        }
    }

    companion object {
        // If the game is not installed, shows the remaining play time tip before continuing
        private fun updatePlayUi(activity: CloudGameActivity, gamePackageName: String, isFirstInit: Boolean) {
            val isInstall = activity.installChecker.isInstalled(gamePackageName)
            GcpLogger.d("Activity", "isInstall:$isInstall")
            // An installed game only sets isGameInstalled. No popup is shown and
            // onGameNotInstalled is not called.
            if (isInstall) {
                activity.isGameInstalled = true
            } else {
                // The popup needs four things: first init, positive remaining play time, a
                // countdown view with remainTime above zero, and a popup container to anchor to.
                // If any one is missing, the popup is skipped, but onGameNotInstalled still runs.
                if (isFirstInit && activity.getRemainingPlayTime() > 0L) {
                    val countdownView = activity.countdownView
                    if (countdownView != null && countdownView.remainTime > 0L) {
                        activity.popupContainer?.let {
                            // The message formats countdownView.remainTime through
                            // formatRemainTime. The popup is stored on the activity so the button
                            // handler can dismiss it later.
                            activity.remainTimePopup = Popup.Builder(activity)
                                .setContentLayout(R.layout.game_sdk_pop_layout)
                                .setAnchorView(it)
                                .setPortrait(activity.isPortraitMode)
                                .setMessage(
                                    String.format(
                                        activity.resources.getString(R.string.game_sdk_cloud_game_time_left_message),
                                        activity.formatRemainTime(countdownView.remainTime)
                                    )
                                )
                                .setButton(
                                    activity.resources.getString(R.string.game_sdk_got_it),
                                    View.OnClickListener { view -> handleRemainTimeConfirmClick(activity, view) }
                                )
                                .setOnDismissListener { showCountdown(activity) }
                                .build()
                            activity.remainTimePopup?.show(activity)
                            // Toast type 1 marks this remaining-time popup. RemainingCountdownTick
                            // reports type 2 for its timeout popup.
                            activity.analytics.reportManager.reportToastType("1")
                        }
                    }
                }
                // Runs for every uninstalled game, whether or not the popup was shown.
                activity.onGameNotInstalled()
            }
        }

        private fun handleRemainTimeConfirmClick(activity: CloudGameActivity, view: View) {
            // The popup is read back from the activity field, so a null field makes the dismiss a
            // no-op while the click is still reported.
            activity.remainTimePopup?.dismiss()
            activity.analytics.reportManager.reportToastClick("1", "1")
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Runs when the popup is dismissed by any route, so the countdown appears only after the
         * popup is gone. The orientation is applied before the view becomes visible.
         */
        private fun showCountdown(activity: CloudGameActivity) {
            activity.countdownView?.updateOrientation(activity.isPortraitMode)
            activity.countdownView?.visibility = View.VISIBLE
        }
    }
}

/*
 * Receives the cloud game query result and hands it to the UI thread, where the code decides
 * whether play can start. A null result is reported as a play error. Otherwise the result is
 * stored on the activity. Zero remaining play time ends play. Any other value reports the step,
 * sets playStatus to "2", fills and starts the loading view, and calls startPlaying.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.os.SystemClock
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean

internal class RequestDataCallback(private val activity: CloudGameActivity) :
    Function1<CloudGameResultBean?, Unit> {

    override fun invoke(cloudGameResultBean: CloudGameResultBean?) {
        // The result is processed inside runOnUiThread because the loading view and activity state
        // are updated there.
        activity.runOnUiThread { handleResult(cloudGameResultBean, activity) }
    }

    companion object {
        private fun handleResult(result: CloudGameResultBean?, activity: CloudGameActivity) {
            if (result == null) {
                activity.reportPlayError(activity.getStepType(), -1, "result is null")
            } else {
                activity.cloudGameResult = result
                if (activity.getRemainingPlayTime() == 0L) {
                    activity.onPlayTimeUp()
                    // The step failure report and setPlayable(false) happen only when
                    // isTimeoutFlag is set. Otherwise onPlayTimeUp is the only effect.
                    if (activity.isTimeoutFlag) {
                        activity.getReportTag().reportStepResult(
                            SystemClock.elapsedRealtime() - activity.getStartTime(),
                            activity.getStepType(),
                            -1,
                            "play remain time is 0"
                        )
                        activity.setPlayable(false)
                    }
                } else {
                    activity.getReportTag().reportStepResult(
                        SystemClock.elapsedRealtime() - activity.getStartTime(),
                        activity.getStepType()
                    )
                    activity.playStatus = "2"
                    activity.loadingView?.setCloudGameInfo(activity.cloudGameResult?.cloudGameInfo)
                    // If the info or its tips are missing, an empty list is passed, so setTips
                    // always receives a non-null list.
                    activity.loadingView?.setTips(activity.cloudGameResult?.cloudGameInfo?.loadingTips ?: listOf())
                    activity.loadingView?.start()
                    activity.startPlaying()
                }
            }
        }
    }
}

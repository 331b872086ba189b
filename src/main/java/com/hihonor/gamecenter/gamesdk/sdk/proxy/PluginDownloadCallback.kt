/*
 * Receives progress and completion from a plugin initialization that may include a download, and
 * uses them to drive the activity. Progress percentages go straight to the loading view. Status
 * code 0 reports the step timing, sets playStatus to "3", and then starts loading and video
 * binding. Any other status is reported as a play error; a null status uses code -1.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.os.SystemClock
import com.privilin.pluginsdk.PluginInitWithDownLoadCallback
import com.privilin.pluginsdk.PluginSdkStatus
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import kotlin.jvm.internal.Ref

internal class PluginDownloadCallback(
    private val pluginType: Ref.ObjectRef<String>,
    private val activity: CloudGameActivity
) : PluginInitWithDownLoadCallback {

    override fun downLoadPluginProgress(percent: Int) {
        GcpLogger.d("Activity", "download progress:$percent")
        activity.loadingView?.progress = percent
    }

    override fun onInitPluginWithDownload(pluginSdkStatus: PluginSdkStatus?) {
        GcpLogger.i(
            "Activity",
            "download status:$pluginSdkStatus ;pluginType =${pluginType.element}"
        )
        if (pluginSdkStatus?.code == 0) {
            activity.getReportTag().reportStepResult(
                SystemClock.elapsedRealtime() - activity.getStartTime(),
                activity.getStepType(),
                pluginType = pluginType.element
            )
            activity.playStatus = "3"
            activity.startLoading()
            activity.bindVideo()
        } else {
            activity.reportPlayError(
                activity.getStepType(),
                pluginSdkStatus?.code ?: -1,
                pluginSdkStatus?.msg,
                pluginType.element
            )
        }
    }
}

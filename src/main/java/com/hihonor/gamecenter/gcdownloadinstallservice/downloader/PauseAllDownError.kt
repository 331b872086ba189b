/*
 * Calls TaskManager.pollNext once per Constants.maxRunningTaskCount, for example three calls for a
 * count of three.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.Constants

internal suspend fun pauseAllDownError() {
    for (i in 0 until Constants.maxRunningTaskCount) {
        TaskManager.pollNext()
    }
}

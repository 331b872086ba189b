/*
 * Pauses every silent update through DownloadAllTaskManager, passing on whether manually
 * controlled tasks are filtered out; a failure is logged with only its message.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadAllTaskManager
import unnamed.MessageLogger

/**
 * 暂停所有静默更新
 * @param isFilterManualControl true: 过滤手动管理的任务
 */
suspend fun pauseAllSilentUpdate(isFilterManualControl: Boolean) {
    runCatching {
        DownloadAllTaskManager.pauseAllSilentUpdate(isFilterManualControl = isFilterManualControl)
    }.onFailure {
        MessageLogger.logMessage("pauseAllSilentUpdate onFailure: ", it.message, DownloadTaskHelper.TAG)
    }
}

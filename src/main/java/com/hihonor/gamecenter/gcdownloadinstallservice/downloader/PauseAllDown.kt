/*
 * Pauses downloads in bulk: a null or empty list hands everything to
 * DownloadAllTaskManager.pauseAll, otherwise pauseAllDownParams runs inside a flow on the IO
 * dispatcher and PauseAllDownCollector collects it. Failures are logged, not thrown.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadAllTaskManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import unnamed.LogRegistryHelper

/**
 *@param requestList  下载请求列表
 *@param isAutoControlAll  true: 归于自动(系统触发)管理
 */
suspend fun pauseAllDown(requestList: List<DownloadRequest>?, isAutoControlAll: Boolean) {
    runCatching {
        // 1: manual control, 0: automatic control
        val controlType = if (isAutoControlAll) 0 else 1
        if (requestList.isNullOrEmpty()) {
            DownloadAllTaskManager.pauseAll(controlType)
        } else {
            flow {
                pauseAllDownParams(this, requestList, controlType)
            }.flowOn(Dispatchers.IO).onCompletion {
                pauseAllDownError()
            }.collect(PauseAllDownCollector)
        }
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("pauseAllDown onFailure: ", it, DownloadTaskHelper.TAG)
    }
}

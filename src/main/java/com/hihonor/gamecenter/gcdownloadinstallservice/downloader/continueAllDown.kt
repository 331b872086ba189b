/*
 * Resumes downloads. With no requests, it delegates to DownloadAllTaskManager.continueAll.
 * Otherwise it looks up each request by pkgVerName, refreshes the priority and Wi-Fi flag, sorts
 * the entities it found, and starts their tasks in that order. Requests with no stored entity are
 * dropped, and any throwable is logged rather than rethrown.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadAllTaskManager
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.getTaskPriority

import unnamed.LogRegistryHelper

/**
 * 继续下载任务，列表为空时继续全部
 */
internal suspend fun continueAllDown(
    requestList: List<DownloadRequest>?,
    isAutoControlAll: Boolean,
    canSilentUpdateBasic: Function0<Boolean>,
    canSilentUpdateAdvanced: Function0<Boolean>
) {
    try {
        if (requestList.isNullOrEmpty()) {
            DownloadAllTaskManager.continueAll(
                isAutoControlAll,
                canSilentUpdateBasic,
                canSilentUpdateAdvanced)
        } else {
            val needContinueTaskList = mutableListOf<DownloadInfoEntity>()
            requestList.forEach { request ->
                val downloadInfo = DownloadDataHelper.findDownloadInfoByPkgVer(request.pkgVerName)
                downloadInfo?.let {
                    it.priority = getTaskPriority(it)
                    // The Wi-Fi flag comes from the request and is later copied onto the task
                    // param before start.
                    it.downloadInWifi = request.downloadInWifi
                    needContinueTaskList.add(it)
                }
            }
            // If no request matched a stored entity, nothing is started.
            if (needContinueTaskList.isEmpty()) {
                return
            }
            // 排序：优先级相同按进度降序，否则按优先级升序
            val sortFunction = { first: DownloadInfoEntity, second: DownloadInfoEntity ->
                if (first.priority == second.priority) {
                    // Equal priorities, including both null, start higher progress first: progress
                    // 80 sorts before 30.
                    second.progress.compareTo(first.progress)
                } else if (first.priority != null && second.priority != null) {
                    // Otherwise the lower priority value starts first, e.g. 1 before 3.
                    first.priority!!.compareTo(second.priority!!)
                } else {
                    // When exactly one priority is null, the positive value ranks first after
                    // second.
                    400
                }
            }
            needContinueTaskList.sortWith { first, second -> sortFunction(first, second) }
            for (info in needContinueTaskList) {
                // Tasks are resolved by package name and version code; a null task is skipped.
                XDownload.get().download(info.pkgName, info.versionCode)?.apply {
                    (this as BaseDownloadTask).param.apply {
                        downloadInWifi = info.downloadInWifi
                        // The control mode is set to 0 when the caller auto-controls all tasks and
                        // 1 otherwise, before start() runs.
                        controlType =
                            if (isAutoControlAll) 0 else 1
                    }
                    start()
                }
            }
        }
    } catch (e: Throwable) {
        LogRegistryHelper.logErrorThrowable("continueAllDown onFailure: " , e, DownloadTaskHelper.TAG )
    }
}

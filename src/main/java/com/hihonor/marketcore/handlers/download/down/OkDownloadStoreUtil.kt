/*
 * Works with the xdownload breakpoint store. It moves an old task's saved progress onto a newly
 * built task when the same file path is reused with a different URL. It also sums the downloaded
 * offsets for an event's tasks. A caller gets the old record from getBreakpointInfo and passes it
 * to handleAndBuild. handleAndBuild builds the task and, when the path matches and the URL
 * differs, asks handleBreakPoint to re-key the record. If that fails, it rebuilds the task from
 * the same builder, up to three attempts. getDownloadSizeFromStore reads the same store separately
 * to total the progress.
 */
package com.hihonor.marketcore.handlers.download.down

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.cloudclient.xdownload.OkDownload
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointStore
import com.hihonor.marketcore.util.DlInstLog
import java.io.File

class OkDownloadStoreUtil {
    companion object {
        val TAG = "OkDownloadStoreUtil" // SKIP_CHECK

        /**
         * Returns the store's record for the old id, or null if there is none. Everything else in
         * this method only logs the lookup and compares the old and new file and URL.
         */
        fun getBreakpointInfo(
            oldXDownloadId: Int,
            url: String?,
            path: String?
        ): BreakpointInfo? {
            DlInstLog.i(TAG, "buildTask: oldXDownloadId is $oldXDownloadId")
            val store = OkDownload.with().breakpointStore()
            val oldTaskInfo = store.get(oldXDownloadId)
            DlInstLog.d(TAG, "buildTask: oldTaskInfo is $oldTaskInfo, newUrl = $url")
            val sb = StringBuilder()
            sb.append("buildTask: oldTaskInfo is null ? ")
                .append(oldTaskInfo == null)
                .append("  , oldTaskInfo.parentFile.path is ")
                .append(oldTaskInfo?.parentFile?.path)
                .append(" , oldTaskInfo.filename is ")
                .append(oldTaskInfo?.filename)
                .append(", new file.path = ").append(path)
                .append(", oldTaskInfo.url.equals(url) = ")
                .append(oldTaskInfo?.url.equals(url, false))
            DlInstLog.i(TAG, sb.toString())
            return oldTaskInfo
        }

        /**
         * Returns true once the old record has been copied under the new task's id and URL.
         * Returns false when the new id already holds a record for a different file, or when any
         * store call throws.
         */
        private fun handleBreakPoint(
            newDownloadTask: DownloadTask,
            oldTaskInfo: BreakpointInfo,
            url: String,
            oldXDownloadId: Int,
            logTag: String
        ): Boolean {
            kotlin.runCatching {
                val store = OkDownload.with().breakpointStore()
                val tmpTaskId = newDownloadTask.id
                val tmpTaskInfo = store.get(tmpTaskId)
                val newFileName =
                    tmpTaskInfo?.parentFile?.path + File.separator + tmpTaskInfo?.filename
                val oldFileName =
                    oldTaskInfo.parentFile.path + File.separator + oldTaskInfo.filename
                // With no record yet for the new id, one is first created for the new task, then
                // overwritten with the copied old progress, and finally the old id is dropped.
                if (tmpTaskInfo == null) {
                    val newInfo = oldTaskInfo.copyWithReplaceIdAndUrl(tmpTaskId, url)
                    store.createAndInsert(newDownloadTask)
                    store.update(newInfo)
                    store.remove(oldXDownloadId)
                    DlInstLog.d(
                        TAG,
                        logTag +
                            " buildTask->handleBreakPoint: insert xDownload breakpointStore, newId = " +
                            newInfo.id + "  newInfo = " + newInfo
                    )
                    return true
                } else if (newFileName == oldFileName) {
                    val newInfo = oldTaskInfo.copyWithReplaceIdAndUrl(tmpTaskId, url)
                    store.update(newInfo)
                    // When both ids are equal, removing the old id would delete the record that
                    // was just updated.
                    if (oldTaskInfo.id != tmpTaskId) {
                        store.remove(oldTaskInfo.id)
                    }
                    return true
                } else {
                    // The new id is taken by a different file, so this attempt fails and the
                    // caller rebuilds the task.
                    DlInstLog.i(
                        TAG,
                        logTag +
                            " buildTask->handleBreakPoint: taskId: " + tmpTaskId +
                            " occupied " + tmpTaskInfo.filename
                    )
                    return false
                }
            }.onFailure {
                return false
            }
            return false
        }

        @Synchronized
        fun handleAndBuild(
            oldTaskInfo: BreakpointInfo?,
            file: File,
            url: String?,
            newDownloadTaskBuilder: DownloadTask.Builder,
            logTag: String = ""
        ): DownloadTask {
            var newDownTask = newDownloadTaskBuilder.build()
            val oldFileName = oldTaskInfo?.filename
            if (oldFileName != null && oldTaskInfo != null) {
                val oldFilePath = oldTaskInfo.parentFile.path + File.separator +
                    oldTaskInfo.filename
                DlInstLog.i(
                    TAG,
                    logTag + " buildTask->handleBreakPoint: oldFileName is " + oldFileName
                )
                // Re-keying happens only when the old record points at exactly this file path and
                // its URL differs from the new one. A null url that reaches url!! throws
                // NullPointerException, which is logged and rethrown below.
                if (oldFilePath == file.path &&
                    !oldTaskInfo.url.equals(url)
                ) {
                    val oldXDownloadId = oldTaskInfo.id
                    var retryTime = 0
                    val MAX_COUNT = 3
                    kotlin.runCatching {
                        // Each failed attempt builds a fresh task from the same builder. After
                        // three failures, the last built task is returned without the old
                        // progress.
                        while (retryTime < MAX_COUNT) {
                            if (handleBreakPoint(
                                    newDownTask, oldTaskInfo, url!!, oldXDownloadId, logTag
                                )
                            ) {
                                // The return inside the inline runCatching lambda exits
                                // handleAndBuild directly with the task whose record was re-keyed.
                                return newDownTask
                            }
                            newDownTask = newDownloadTaskBuilder.build()
                            retryTime++
                        }
                    }.onFailure {
                        DlInstLog.e(
                            TAG,
                            logTag +
                                " buildTask->handleBreakPoint: insert breakpointStore" +
                                " of XDownload err, " + it.message
                        )
                        throw it
                    }
                }
            }
            return newDownTask
        }

        /**
         * Adds the totalOffset of each stored record whose filename contains the event's taskId.
         * Missing records are logged and skipped. For example, matching offsets of 1000 and 2500
         * give 3500. If the store throws, the sum gathered so far is returned.
         */
        fun getDownloadSizeFromStore(downloadEventInfo: DownloadEventInfo): Long {
            var totalSize: Long = 0
            kotlin.runCatching {
                val store: BreakpointStore = OkDownload.with().breakpointStore()
                for (id in downloadEventInfo.targetApkXDownloadIDs) {
                    val taskInfo = store.get(id)
                    if (taskInfo != null) {
                        val fileName = taskInfo.filename
                        DlInstLog.i(TAG, "getDownloadSizeFromStore, filename: $fileName")
                        if (fileName != null && fileName.contains(downloadEventInfo.taskId)) {
                            totalSize += taskInfo.totalOffset
                        }
                    } else {
                        DlInstLog.w(TAG, "getDownloadSizeFromStore, taskInfo is null for taskId: $id")
                    }
                }
            }.onFailure {
                DlInstLog.e(TAG, "getDownloadSizeFromStore, e: " + it.message)
            }
            DlInstLog.d(TAG, "getDownloadSizeFromStore, totalSize: $totalSize")
            return totalSize
        }
    }
}

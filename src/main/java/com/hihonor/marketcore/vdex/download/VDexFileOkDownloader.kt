/*
 * Downloads an app's vdex file with the xdownload engine. syncDownload calls initDownloadTask,
 * which prepares a temporary "downloading" file next to the target path and gets a URL from
 * getDownloadUrl. The task is then tracked in vDexOkDownloadTasks and executed with a
 * VDexFileDownloadListener. cancelDownload sets the shared isCancelDownload flag, which the next
 * syncDownload call consumes; when cancelling, it also stops the tracked tasks. It finds the task
 * whose id initDownloadTask stored in the event's vDexFileTaskId, and drops that task and its
 * breakpoint.
 */
package com.hihonor.marketcore.vdex.download

import android.annotation.SuppressLint
import android.text.TextUtils
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.cloudclient.xdownload.OkDownload
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.marketcore.appBuildConfig
import com.hihonor.marketcore.handlers.download.down.DownloadTaskInfo
import com.hihonor.marketcore.handlers.download.down.DownloadUrlManager
import com.hihonor.marketcore.manager.DownloadSchedulingConfigManager
import com.hihonor.marketcore.util.DlInstUtil
import com.hihonor.marketcore.vdex.IVDexFileDownloader
import com.hihonor.marketcore.vdex.VDexFileInfo
import com.hihonor.marketcore.vdex.VDexFileManager
import com.hihonor.marketcore.vdex.VDexFileReport
import com.hihonor.marketcore.verification.dlTaskWorkerConfig
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class VDexFileOkDownloader : IVDexFileDownloader {
    /**
     * The copy-on-write list lets the for-each loops below remove an element while iterating,
     * without a ConcurrentModificationException.
     */
    private var vDexOkDownloadTasks: CopyOnWriteArrayList<DownloadTask> = CopyOnWriteArrayList()

    /**
     * One-shot flag: while true, the next syncDownload starts nothing, returns null and resets it
     * to false.
     */
    var isCancelDownload = false


    /**
     * Passing false only clears the flag. Passing true cancels every tracked task, but only the
     * one whose id equals the event's vDexFileTaskId is removed from the list and from the
     * breakpoint store; the others stay tracked.
     */
    @SuppressLint("LongLogTag")
    private fun cancelVDexRemoveXDownloadTasks(
        downloadEventInfo: DownloadEventInfo,
        isCancelDownload: Boolean
    ) {
        val vDexFileTaskId: Int = downloadEventInfo.vDexFileTaskId
        val taskId = downloadEventInfo.taskId
        val vDexOkDownloadTasksSize = vDexOkDownloadTasks.size
        MarketLog.i(
            TAG,
            "stop:cancelVDexRemoveXDownloadTasks start[" + taskId + "], isCancel=" +
                    isCancelDownload + ", vDexOkDownloadTasks.size = " +
                    vDexOkDownloadTasksSize + ", vDexTaskId:" + vDexFileTaskId
        )
        this.isCancelDownload = isCancelDownload
        if (isCancelDownload) {
            // The dispatcher's cancel takes a vararg, so the list is copied to an array and
            // spread.
            val tasks = vDexOkDownloadTasks.toTypedArray<DownloadTask>()
            OkDownload.with().downloadDispatcher().cancel(*tasks)
            for (task in vDexOkDownloadTasks) {
                val vDexTaskId = task.id
                if (vDexTaskId == vDexFileTaskId) {
                    MarketLog
                        .i(TAG, "stop:cancelVDexRemoveXDownloadTasks, remove xdownload " +
                        "DBStore, vDexTaskId = $vDexTaskId")
                    // Dropping the breakpoint record means a later task with this id starts over
                    // instead of resuming the partial file.
                    OkDownload.with().breakpointStore().remove(vDexTaskId)
                    vDexOkDownloadTasks.remove(task)
                    break
                }
            }
        }
        MarketLog
            .i(TAG, "stop:cancelVDexRemoveXDownloadTasks end[[" + downloadEventInfo.taskId + "]]")
    }

    /**
     * This has three outcomes. With scheduling off, fileDownUrl is returned unchanged and may be
     * null. On server overload, a failure is reported and null is returned, so initDownloadTask
     * gives up. When no link comes back, a failure is still reported, but fileDownUrl is returned
     * as a fallback.
     */
    @SuppressLint("LongLogTag")
    private fun getDownloadUrl(
        downloadEventInfo: DownloadEventInfo,
        vDexFileInfo: VDexFileInfo,
        filePath: String
    ): String? {
        val packageName = vDexFileInfo.packageName
        var downloadUrl: String? = vDexFileInfo.fileDownUrl
        if (!DownloadSchedulingConfigManager.isSupportVdexScheduling) {
            MarketLog.w(TAG, "getDownloadUrl: $packageName isSupportVdexScheduling=false")
            return downloadUrl
        }
        val downUrlStrategy = dlTaskWorkerConfig.getDownUrlStrategy(downloadEventInfo)
        MarketLog.i(
            TAG,
            "getDownloadUrl: $packageName downUrlStrategy is $downUrlStrategy"
        )
        // The manager gets the original URL, the meta path, the temp file path, the strategy, the
        // size, the package name and the version as a string.
        val downloadUrlManager =
            DownloadUrlManager(
                dtInfo = DownloadTaskInfo(
                    downloadUrl,
                    vDexFileInfo.downloadUrlMetaPath,
                    filePath = filePath,
                    strategy = downUrlStrategy,
                    fileSize = vDexFileInfo.fileSize,
                    pkgName = vDexFileInfo.packageName,
                    appVersion = vDexFileInfo.packageVersion.toString()
                )
            )
        val downloadLinkResult = downloadUrlManager.getDownloadLinkResult()
        // A null result counts as not overloaded; it then has no link and falls into the fallback
        // branch below.
        if (downloadLinkResult?.isOverLoad == true) {
            MarketLog.w(TAG, "getDownloadUrl: $packageName server over load")
            vDexFileInfo.statusCode = VDexFileInfo.V_DEX_STATUS_DOWNLOAD_FAIL
            vDexFileInfo.errorMsg = "server over load"
            VDexFileReport.reportVDexFileDownload(vDexFileInfo)
            return null
        }

        downloadUrl = downloadLinkResult?.linkInfo?.link
        MarketLog.d(TAG, "getDownloadUrl: $packageName downloadUrl is $downloadUrl")
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            MarketLog.w(TAG, "getDownloadUrl: $packageName downloadUrl is null")
            vDexFileInfo.statusCode = VDexFileInfo.V_DEX_STATUS_DOWNLOAD_FAIL
            vDexFileInfo.errorMsg = "get url is null"
            VDexFileReport.reportVDexFileDownload(vDexFileInfo)
            return vDexFileInfo.fileDownUrl
        }
        return downloadUrl
    }

    /**
     * The download writes to the temp name that DlInstUtil derives from the target path, not to
     * the target itself. This returns null when no URL is available. On success it writes the task
     * id into the event so that cancelDownload can match the task later.
     */
    @SuppressLint("LongLogTag")
    private fun initDownloadTask(
        downloadEventInfo: DownloadEventInfo,
        vDexFileInfo: VDexFileInfo
    ): DownloadTask? {
        var downloadUrl: String?
        val vDexFilePath: String = VDexFileManager.getTargetVDexFilePath(vDexFileInfo)
        val downloadingTempVDexFileName: String =
            DlInstUtil.getDownloadingFile(vDexFilePath)
        val vDexFile = File(downloadingTempVDexFileName)
        val shareInstallPath: String = ShareDirManager.getShareInstallPath()
        // Only paths under the share install directory get the file created up front and made
        // readable and writable. An IOException here is logged and the build continues.
        if (vDexFilePath.contains(shareInstallPath, false)) {
            try {
                if (!vDexFile.exists()) {
                    val isCreate = vDexFile.createNewFile()
                    val id = vDexFileInfo.packageName
                    MarketLog.i(
                        TAG, "initDownloadTask: createNewFile id is " +
                                "$id,isCreate is $isCreate"
                    )
                }
                val isSuccess = ShareDirManager.setWriteAndReadAccessible(vDexFile)
                val id = vDexFileInfo.packageName
                MarketLog.i(
                    TAG, "initDownloadTask: setWriteAndReadAccessible id is " +
                        "$id,iSuccess is $isSuccess"
                )
            } catch (e: IOException) {
                MarketLog.e(TAG, "initDownloadTask: e is ${e.message}")
            }
        }
        val filePath = vDexFile.path
        downloadUrl = getDownloadUrl(
            downloadEventInfo = downloadEventInfo,
            vDexFileInfo = vDexFileInfo,
            filePath = filePath
        )
        // isEmpty covers both null and "", so the !! below cannot throw.
        if (TextUtils.isEmpty(downloadUrl)) {
            MarketLog.w(TAG, "initDownloadTask: ${vDexFileInfo.packageName} downloadUrl is null")
            return null
        }

        MarketLog.i(
            TAG,
            "initDownloadTask: ${vDexFileInfo.packageName} downloadTask build, begin"
        )
        // Progress callbacks come at most once per 1000 ms and stay off the UI thread.
        // setPassIfAlreadyCompleted(false) downloads again even if a completed record exists. The
        // priority is 10.
        val task = DownloadTask.Builder(downloadUrl!!, vDexFile)
            .setMinIntervalMillisCallbackProcess(1000)
            .setAutoCallbackToUIThread(false)
            .setPassIfAlreadyCompleted(false)
            .setPriority(10)
            .build()
        val taskId = task.id
        downloadEventInfo.vDexFileTaskId = taskId
        // The URL is logged only in debug builds.
        if (appBuildConfig.debug) {
            MarketLog.i(
                TAG, "initDownloadTask: ${vDexFileInfo.packageName} downloadTask " +
                    "build, end,vDex task.id = $taskId, url is ${task.url}"
            )
        } else {
            MarketLog.i(
                TAG, "initDownloadTask: ${vDexFileInfo.packageName} " +
                    "downloadTask build, end,vDex task.id = $taskId"
            )
        }
        return task
    }

    override fun cancelDownload(eventInfo: DownloadEventInfo, isCancel: Boolean) {
        cancelVDexRemoveXDownloadTasks(eventInfo, isCancel)
    }

    /**
     * This removes the first tracked task with the given id and does nothing if none matches. It
     * neither cancels the task nor touches the breakpoint store.
     */
    fun removeVDexArrayTask(taskId: Int) {
        val vDexOkDownloadTasks = vDexOkDownloadTasks
        val size = vDexOkDownloadTasks.size
        MarketLog
            .i(TAG, "removeVDexArrayTask:vDexOkDownloadTasks:$size,vDexTaskId:$taskId")
        for (task in vDexOkDownloadTasks) {
            val id = task.id
            if (id == taskId) {
                vDexOkDownloadTasks.remove(task)
                MarketLog.i(TAG, "removeVDexArrayTask:remove success,vDexTaskId:$taskId")
                break
            }
        }
    }

    /**
     * When not cancelled, this returns the same vDexFileInfo even if no task could be built, for
     * example when no URL was found. When cancelled, it returns null and clears the flag, so one
     * cancel affects one call.
     */
    @SuppressLint("LongLogTag")
    override fun syncDownload(
        event: DownloadEventInfo,
        vDexFileInfo: VDexFileInfo,
    ): VDexFileInfo? {
        if (!this.isCancelDownload) {
            MarketLog.i(TAG, "syncDownload commit:execute download task")
            val task = initDownloadTask(event, vDexFileInfo)
            if (task != null) {
                // The task is tracked before execute so that a cancel issued while it runs can
                // reach it.
                vDexOkDownloadTasks.add(task)
                task.execute(VDexFileDownloadListener(this, vDexFileInfo))
            }
            return vDexFileInfo
        }
        this.isCancelDownload = false
        MarketLog.i(TAG, "syncDownload execute download task is cancel")
        return null
    }

    companion object {
        private const val TAG = "VDexFileOkDownloader"
    }
}

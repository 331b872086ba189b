/*
 * Downloads profile files for an app download event through the xdownload engine and lets callers
 * cancel them. syncDownload builds a task through initDownloadTask. That method picks the file to
 * write, opens up shared-directory access and gets the URL from getDownloadUrl. syncDownload then
 * records the task in profileOkDownloadTasks and runs it with a ProfileDownloadListener. The task
 * id is written to the event's profileTaskId, which cancelDownload later uses to drop that task's
 * breakpoint record and list entry. The cancel path and the next syncDownload call share the
 * isCancelDownload flag, so a cancel issued before a download starts makes that one call return
 * null.
 */
package com.hihonor.marketcore.profile.download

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
import com.hihonor.marketcore.profile.IProfileDownloader
import com.hihonor.marketcore.profile.ProfileInfo
import com.hihonor.marketcore.profile.ProfileManager
import com.hihonor.marketcore.profile.ProfileReport
import com.hihonor.marketcore.util.DlInstUtil
import com.hihonor.marketcore.verification.dlTaskWorkerConfig
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class ProfileOkDownloader : IProfileDownloader {

    companion object{
        private const val TAG = "ProfileOkDownloader"
    }

    /**
     * Tasks started by syncDownload and not yet removed. The copy-on-write list lets the cancel
     * and remove loops iterate over a snapshot while entries are removed, or added from other
     * threads, without a ConcurrentModificationException.
     */
    private var profileOkDownloadTasks = CopyOnWriteArrayList<DownloadTask>()

    /**
     * Set by cancelProfileRemoveXDownloadTasks to its isCancel argument and cleared by the next
     * syncDownload that finds it true, so one cancel suppresses at most one later download call.
     */
    var isCancelDownload = false

    override fun syncDownload(
        event: DownloadEventInfo, profileInfo: ProfileInfo
    ): ProfileInfo? {
        // When the flag is set, this call uses it up: the flag is reset to false and null is
        // returned without building a task.
        if (!isCancelDownload) {
            MarketLog.i(TAG, "syncDownload execute commit download task")
            val downloadTaskBuilder = initDownloadTask(event, profileInfo)
            // A null task, meaning no usable URL, starts nothing, yet the method still returns
            // profileInfo below.
            if (downloadTaskBuilder != null) {
                // The task is added to the list before execute so that cancelDownload, which only
                // acts on listed tasks, can reach it while it runs.
                profileOkDownloadTasks.add(downloadTaskBuilder)
                downloadTaskBuilder.execute(ProfileDownloadListener(this, profileInfo))
            }
        } else {
            isCancelDownload = false
            MarketLog.i(TAG, "syncDownload execute download task is cancel")
            return null
        }
        return profileInfo
    }

    private fun initDownloadTask(
        eventInfo: DownloadEventInfo, profileInfo: ProfileInfo
    ): DownloadTask? {
        val mProfile = ProfileManager.getTargetProfilePath(profileInfo)
        // Bytes are written to the downloading-file path derived from the target profile path, not
        // to the target path itself.
        val targetProfilePath: String = DlInstUtil.getDownloadingFile(mProfile)
        val saveFileTempProfile = File(targetProfilePath)
        val shareInstallPath = ShareDirManager.getShareInstallPath()
        // Files in the shared install dir are created up front and opened for read/write
        if (mProfile.contains(shareInstallPath)) {
            try {
                // A failed create or access change is only logged, and the task is still built on
                // the same file.
                if (!saveFileTempProfile.exists()) {
                    val isCreate = saveFileTempProfile.createNewFile()
                    MarketLog.i(TAG, "initDownloadTask: createNewFile id is ${profileInfo.packageName},isCreate is $isCreate")
                }
                val iSuccess = ShareDirManager.setWriteAndReadAccessible(saveFileTempProfile)
                MarketLog.i(TAG, "initDownloadTask: setWriteAndReadAccessible id is ${profileInfo.packageName},iSuccess is $iSuccess")
            } catch (e: IOException) {
                MarketLog.e(TAG, "initDownloadTask: e is ${e.message}")
            }
        }
        // A null or empty result means the server reported overload, or scheduling gave no link
        // and fileDownUrl itself was empty; in either case no task is created.
        val downloadUrl = getDownloadUrl(eventInfo, profileInfo, saveFileTempProfile.path)
        if (TextUtils.isEmpty(downloadUrl)) {
            MarketLog.w(TAG, "initDownloadTask: ${profileInfo.packageName} downloadUrl is null")
            return null
        }
        MarketLog.i(TAG, "initDownloadTask: ${profileInfo.packageName} downloadTask build, begin")
        // Progress callbacks come at most once per 1000 ms on the download thread, not the UI
        // thread. A file that is already complete is downloaded again rather than passed over, and
        // the task runs at Thread.MAX_PRIORITY.
        val downloadTaskBuilder: DownloadTask = DownloadTask.Builder(downloadUrl!!, saveFileTempProfile)
            .setMinIntervalMillisCallbackProcess(1000).setAutoCallbackToUIThread(false)
            .setPassIfAlreadyCompleted(false).setPriority(Thread.MAX_PRIORITY).build()
        val profileTaskId = downloadTaskBuilder.id
        // Stored on the event so that cancelDownload can later match this task by id.
        eventInfo.profileTaskId = profileTaskId
        // The URL is written to the log only in debug builds.
        if (appBuildConfig.debug) {
            MarketLog.i(TAG, "initDownloadTask: ${profileInfo.packageName} downloadTask build, end," +
                    "profile task.id = ${profileTaskId}, url is ${downloadTaskBuilder.url}")
        } else {
            MarketLog.i(TAG, "initDownloadTask: ${profileInfo.packageName} downloadTask build, end," +
                    "profile task.id = ${profileTaskId}")
        }
        return downloadTaskBuilder
    }

    private fun getDownloadUrl(
        eventInfo: DownloadEventInfo, profileInfo: ProfileInfo, saveFileTempPath: String?
    ): String? {
        // Kept as the fallback for when scheduling is off or yields no link.
        val originalUrl = profileInfo.fileDownUrl
        if (!DownloadSchedulingConfigManager.isSupportProfileScheduling) {
            MarketLog.w(TAG, "getDownloadUrl: ${profileInfo.packageName} isSupportProfileScheduling=false")
            return originalUrl
        }

        var downloadUrl: String? = null
        val downUrlStrategy = dlTaskWorkerConfig.getDownUrlStrategy(eventInfo)
        MarketLog.i(TAG, "getDownloadUrl: ${profileInfo.packageName} downUrlStrategy is $downUrlStrategy")

        // A null save path becomes an empty filePath.
        val downloadTaskInfo = DownloadTaskInfo(
            url =  profileInfo.fileDownUrl,
            metaPath = profileInfo.downloadUrlMetaPath,
            filePath = saveFileTempPath ?: "",
            strategy = downUrlStrategy,
            fileSize = profileInfo.fileSize,
            pkgName = profileInfo.packageName,
            appVersion = profileInfo.versionCode.toString()
        )
        val downloadUrlManager = DownloadUrlManager(downloadTaskInfo)
        val downloadLinkResult = downloadUrlManager.getDownloadLinkResult()
        if (downloadLinkResult != null) {
            // Overload ends the attempt: the profile is marked failed and reported, and the null
            // return makes initDownloadTask build no task.
            if (downloadLinkResult.isOverLoad) {
                MarketLog.w(TAG, "getDownloadUrl: ${profileInfo.packageName} server over load")
                profileInfo.status = ProfileInfo.PROFILE_STATUS_DOWNLOAD_FAIL
                profileInfo.exception = "server over load"
                ProfileReport.reportProfileDownload(profileInfo)
                return null
            }
            // A result with no linkInfo or no link leaves downloadUrl null, which falls into the
            // failure branch below.
            downloadUrl = downloadLinkResult.linkInfo?.link
        }

        MarketLog.d(TAG, "getDownloadUrl: ${profileInfo.packageName} downloadUrl is $downloadUrl")
        // No scheduled link: report the failure and fall back to the original url
        if (downloadUrl.isNullOrEmpty()) {
            MarketLog.w(TAG, "getDownloadUrl: ${profileInfo.packageName} downloadUrl is null")
            profileInfo.status = ProfileInfo.PROFILE_STATUS_DOWNLOAD_FAIL
            profileInfo.exception = "get url is null"
            ProfileReport.reportProfileDownload(profileInfo)
            return originalUrl
        }
        return downloadUrl
    }

    private fun cancelProfileRemoveXDownloadTasks(eventInfo: DownloadEventInfo, isCancel: Boolean) {
        val profileTaskId = eventInfo.profileTaskId
        val completeTaskId = eventInfo.taskId
        val arraySize = profileOkDownloadTasks.size
        MarketLog.i(TAG, "stop:cancelProfileRemoveXDownloadTasks start[" + completeTaskId + "], " +
                "isCancel=" + isCancel + ",profileOkDownloadTasks.size = " + arraySize +
                ", profileTaskId:" + profileTaskId)
        // Written before the isCancel check, so a call with isCancel=false clears a pending cancel
        // flag.
        isCancelDownload = isCancel
        if (isCancel) {
            val xDownloader = OkDownload.with().downloadDispatcher()
            // Every tracked task is cancelled, not only the one for this event.
            xDownloader.cancel(profileOkDownloadTasks.toTypedArray())
            // Only the task whose id equals the event's profileTaskId loses its breakpoint record
            // and list entry; the other cancelled tasks stay in the list. With its breakpoint
            // removed, a later download of this profile has no stored progress to resume from.
            for (downloadTask in profileOkDownloadTasks) {
                if (downloadTask.id == profileTaskId) {
                    MarketLog.i(TAG, "stop:cancelProfileRemoveXDownloadTasks, " +
                            "remove xdownload DBStore, profileTaskId = ${downloadTask.id}")
                    OkDownload.with().breakpointStore().remove(downloadTask.id)
                    profileOkDownloadTasks.remove(downloadTask)
                    break
                }
            }
        }
        MarketLog.i(TAG, "stop:cancelProfileRemoveXDownloadTasks end[" + completeTaskId + "]")
    }

    override fun cancelDownload(eventInfo: DownloadEventInfo, isCancel: Boolean) {
        cancelProfileRemoveXDownloadTasks(eventInfo, isCancel)
    }

    /**
     * Removes the first tracked task with the given id and leaves the xdownload breakpoint store
     * untouched; an unknown id only logs the list size.
     */
    fun removeProfileArrayTask(profileTaskId: Int) {
        val arraySize = profileOkDownloadTasks.size
        MarketLog.i(TAG, "removeProfileArrayTask:profileOkDownloadTasks:$arraySize" + ",profileTaskId:" + profileTaskId)
        for (downloadTask in profileOkDownloadTasks) {
            if (downloadTask.id == profileTaskId) {
                profileOkDownloadTasks.remove(downloadTask)
                MarketLog.i(TAG, "removeArrayTask:remove success,profileTaskId:$profileTaskId")
                break
            }
        }
    }
}

/*
 * Tracks one profile file download for a single ProfileInfo and writes the outcome back onto that
 * same object. taskStart marks it downloading, and most other callbacks only log. taskEnd releases
 * the task from ProfileOkDownloader, checks the finished file's SHA-256 and sets success or
 * failure with a reason. It then drops the profile if an install of the package is already in
 * progress, and always reports the result.
 */
package com.hihonor.marketcore.profile.download

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.cloudclient.xdownload.core.breakpoint.BlockInfo
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo
import com.hihonor.cloudclient.xdownload.core.cause.EndCause
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection
import com.hihonor.cloudclient.xdownload.core.listener.DownloadListener4
import com.hihonor.cloudclient.xdownload.core.listener.assist.Listener4Assist
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType
import com.hihonor.cloudservice.distribute.pm.install.util.AppInstallerUtil
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager
import com.hihonor.marketcore.profile.ProfileInfo
import com.hihonor.marketcore.profile.ProfileManager
import com.hihonor.marketcore.profile.ProfileReport
import com.hihonor.marketcore.util.DlInstUtil
import java.io.File

class ProfileDownloadListener(
    private val profileOkDownloader: ProfileOkDownloader,
    private val profileInfo: ProfileInfo
) : DownloadListener4() {

    companion object {
        const val TAG = "DownloadListener"
    }

    override fun taskStart(task: DownloadTask) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "taskStart"
        })
        // Only the in-memory object changes here; nothing in this listener writes it to the
        // database.
        profileInfo.status = ProfileInfo.PROFILE_STATUS_DOWNLOADING
    }

    override fun connectStart(
        task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String?, List<String?>?>,
        connection: DownloadConnection?
    ) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "connectStart"
        })
    }

    override fun infoReady(
        task: DownloadTask?,
        info: BreakpointInfo,
        fromDisk: Boolean,
        model: Listener4Assist.Listener4Model
    ) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "infoReady"
        })
    }

    override fun progress(task: DownloadTask?, currentOffset: Long) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "progress, progress:" + currentOffset
        })
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        header: Map<String?, List<String?>?>,
        connection: DownloadConnection?
    ) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "connectEnd"
        })
    }

    /**
     * Left empty, unlike the other callbacks, which log.
     */
    override fun connectCreate(task: DownloadTask, connection: DownloadConnection) {
    }

    override fun blockEnd(task: DownloadTask?, blockIndex: Int, info: BlockInfo?) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "blockEnd"
        })
    }

    override fun progressBlock(
        task: DownloadTask?,
        blockIndex: Int,
        currentBlockOffset: Long
    ) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "progressBlock"
        })
    }

    override fun taskEnd(
        task: DownloadTask?,
        cause: EndCause?,
        e: Exception?,
        model: Listener4Assist.Listener4Model
    ) {
        MarketLog.d(ProfileManager.logTag(TAG), {
            "taskEnd"
        })
        // A null task skips removal, but the outcome handling below still runs.
        task?.let {
            profileOkDownloader.removeProfileArrayTask(it.id)
        }
        // Identity comparison is enough because EndCause values are enum constants.
        if (cause === EndCause.COMPLETED) {
            // The hash is checked on the in-progress file path derived from the target path,
            // before fileDownloaded is told the file is finished, so a file with a mismatched hash
            // is never handed on.
            val filePath = DlInstUtil.getDownloadingFile(ProfileManager.getTargetProfilePath(profileInfo))
            if (AppInstallerUtil.checkFileSha256(filePath, profileInfo.fileSha256)) {
                DlInstUtil.fileDownloaded(File(filePath))
                profileInfo.status = ProfileInfo.PROFILE_STATUS_DOWNLOAD_SUCCESS
                MarketLog.i(ProfileManager.logTag(TAG), "packageName:" + profileInfo.packageName + " is download success")
            } else {
                // A completed transfer with a wrong hash still counts as a failure, with a fixed
                // reason.
                profileInfo.status = ProfileInfo.PROFILE_STATUS_DOWNLOAD_FAIL
                profileInfo.exception = "sha256 verify fail"
                MarketLog.i(ProfileManager.logTag(TAG), "packageName:" + profileInfo.packageName + " is download fail, verify fail")
            }
        } else {
            profileInfo.status = ProfileInfo.PROFILE_STATUS_DOWNLOAD_FAIL
            // The reason is the exception message or a default, followed by the cause name in
            // brackets. With no exception and a null cause it becomes "download not complete[]",
            // and an exception with message "timeout" and a null cause gives "timeout[]".
            profileInfo.exception =
                (if (e?.message != null) e.message else "download not complete") + "[" +
                        (if (cause != null) cause.name else "") + "]"
            MarketLog.i(
                ProfileManager.logTag(TAG),
                "packageName:" + profileInfo.packageName + " is download fail, " +
                        e?.message
            )
        }
        // Runs for success and failure alike: if the package already has a processing install
        // task, the profile for this version is deleted with the "taskEnd" label.
        if (PackageTaskManager.getInstance()
                .getProcessingTask(profileInfo.packageName, ProcessType.INSTALL) != null
        ) {
            MarketLog.i(ProfileManager.logTag(TAG), "packageName:" + profileInfo.packageName + " is installing")
            ProfileManager.deleteProfile(
                profileInfo.packageName,
                profileInfo.versionCode,
                true,
                "taskEnd"
            )
        }
        // Reporting happens on every taskEnd, after status and exception are final.
        ProfileReport.reportProfileDownload(profileInfo)
    }
}

/*
 * Validates downloaded install files and reports each outcome as a FileValidityBean holding a
 * success flag, a numeric code and a message. checkFileValidity walks the task infos held by a
 * DownloadEventContext. It stops at the first entry whose path is empty (245), whose file is
 * missing (246) or whose SHA-256 differs from the expected value (247). checkFileSha256 only
 * compares hashes over a task-info array and returns 101 when that array is null or empty. In both
 * checks, entries with no expected hash skip the comparison and count as passing.
 */
package com.hihonor.marketcore.util

import android.text.TextUtils
import com.hihonor.appmarket.download.bean.DlInstTaskInfo
import com.hihonor.cloudservice.distribute.pm.util.FileUtil
import com.hihonor.marketcore.bean.FileValidityBean
import com.hihonor.marketcore.core.DownloadEventContext
import java.io.File

/**
 * 文件合法性检查
 *
 */
object DlInstFileValidityUtil {

    private const val TAG = "DlInstFileValidityUtil"

    /**
     * 文件合法性校验
     */
    fun checkFileValidity(
        taskId: String,
        downloadEventContext: DownloadEventContext, renameResult: Boolean
    ): FileValidityBean {
        // A null or empty task list skips the loop, so the result is success.
        downloadEventContext.downloadTaskInfos?.forEach {
            val apkPath = it.filePath.orEmpty()
            DlInstLog.d(TAG, "checkFileValidity: taskId is $taskId, filePath is $apkPath")
            if (TextUtils.isEmpty(apkPath)) {
                return FileValidityBean(false, 245, "path is null")
            }
            val file = File(apkPath)
            DlInstLog.i(TAG, "checkFileValidity: taskId is $taskId, fileName is ${file.name}")
            val isExists = file.exists()
            if (!isExists) {
                // The .tmp name comes from getDownloadingFile; whether that file exists is only
                // reported in the message together with renameResult and does not change the code
                // 246.
                val tempFile = File(DlInstUtil.getDownloadingFile(apkPath))
                return FileValidityBean(
                    false,
                    246,
                    "app file(${file.name}) no exists, " +
                        "temp file(${tempFile.name}) is exists:${tempFile.exists()}, " +
                        "renameResult:$renameResult"
                )
            }
            val remoteSha256 = it.fileSha256

            DlInstLog.i(TAG, "checkFileValidity: taskId is $taskId, remoteSha256 is $remoteSha256")
            if (!TextUtils.isEmpty(remoteSha256)) {
                val localSha256 = FileUtil.getFileSHA256(file, true)
                // The comparison ignores case, so an upper-case expected hex digest still matches
                // a lower-case computed one.
                if (!remoteSha256.equals(localSha256, true)) {
                    return FileValidityBean(
                        false,
                        247,
                        "sha256 no same:${file.name}|$localSha256|$remoteSha256"
                    )
                }
            }
        }
        return FileValidityBean(true, 0, "success")
    }

    /**
     * 文件合法性校验
     */
    fun checkFileSha256(taskId: String, taskInfos: Array<DlInstTaskInfo>?): FileValidityBean {
        // This check fails on a missing list, whereas checkFileValidity treats a null list as
        // success.
        if (taskInfos.isNullOrEmpty()) {
            return FileValidityBean(false, 101, "taskInfos is null")
        }
        taskInfos.forEach {
            val apkPath = it.filePath
            val remoteSha256 = it.fileSha256
            DlInstLog.i(TAG, "checkFileSha256: taskId is $taskId,remoteSha256 is $remoteSha256")
            // Entries lacking either the expected hash or the path are skipped rather than failed,
            // unlike checkFileValidity, which rejects an empty path.
            if (!TextUtils.isEmpty(remoteSha256) && !TextUtils.isEmpty(apkPath)) {
                val file = File(apkPath!!)
                val localSha256 = FileUtil.getFileSHA256(file, true)
                if (!remoteSha256.equals(localSha256, true)) {
                    val errorMsg = "${file.name}|$localSha256|$remoteSha256"
                    DlInstLog.w(TAG, "checkFileSha256: taskId is $taskId,$errorMsg")
                    return FileValidityBean(false, 247, errorMsg)
                }
            }
        }
        // Success here carries an empty message instead of "success".
        return FileValidityBean(true, 0, "")
    }
}

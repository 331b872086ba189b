/*
 * Holds download and install helper rules: a preference-backed record of packages whose install
 * failed, whether a task may restart, whether a finished task can be installed directly, how
 * download types are classified, scheduling priority, and a text tag for externally installed
 * versions. The failure record is kept as JSON in GcDownloadInstallSPHelper. It is parsed again on
 * every read, and putInstallErrorApkFiles reads it, adds an entry and writes it back.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.isReverseType
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.download.utils.XGson
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.InstallTaskHelper
import com.hihonor.gamecenter.base_installer.utils.haveSilentInstallPermission

private const val OUTER_INSTALLED_VERSION = "outer_installed_version"

/**
 * Only the first failure time per package is kept. Calling again for a package already in the map
 * changes neither the timestamp nor the stored JSON.
 */
fun putInstallErrorApkFiles(pkgName: String) {
    val installErrorApkFiles = getInstallErrorApkFiles()
    if (!installErrorApkFiles.containsKey(pkgName)) {
        installErrorApkFiles[pkgName] = System.currentTimeMillis()
        GcDownloadInstallSPHelper.installErrorApkFilesJson = XGson.toJson(installErrorApkFiles)
        GCLog.d("putInstallErrorApkFiles: $pkgName")
    }
}

fun getInstallErrorApkFiles(): HashMap<String, Long> {
    val installErrorApkFilesJson = XGson.fromJson<HashMap<String, Long>?>(
        GcDownloadInstallSPHelper.installErrorApkFilesJson,
        object : TypeToken<HashMap<String, Long>>() {}.type
    )
    // A null parse result becomes a new empty map. The returned map can be changed, but changes
    // reach storage only when written back, as putInstallErrorApkFiles does.
    return installErrorApkFilesJson ?: hashMapOf()
}

/**
 * 判断任务是否可以重新启动下载
 *
 * 下载中，等待中，暂停的任务可以重启
 * 下载失败时，若错误码属于下列错误则不重启，否则可以重启
 * 其他状态不重启
 *
 * @param status 下载状态
 * @param errorCode 下载错误码
 * @return true 可以重启
 */
fun canReStart(status: Int?, errorCode: String): Boolean {
    // 下载中，等待中，暂停，可以重启
    if (
        status == DownloadStatus.DOWNLOADING.status ||
        status == DownloadStatus.WAITING.status ||
        status == DownloadStatus.PAUSED.status ||
        status == DownloadStatus.PAUSE_ALL.status
    ) {
        return true
    }
    // 失败，判断错误码
    if (status == DownloadStatus.FAILED.status) {
        // Any listed error code, or the literal "105", returns false and blocks a restart. Any
        // other code on a FAILED task allows it: FAILED with an unlisted code returns true.
        return when (errorCode) {
            /** 空间不足 */
            DownloadErrorCode.DOWNLOAD_FAILED_IO_NO_SPACE.code,
            /** SQLLITE没有空间 */
            DownloadErrorCode.DOWNLOAD_FAILED_SQ_LITE_FULL.code,
            /** SSL校验失败 */
            DownloadErrorCode.DOWNLOAD_FAILED_SSL_VALIDATION_FAILED.code,
            /** 安装高版本的错误 */
            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code,
            // 没有空间
            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_DOWNLOAD_NOT_ENOUGH_SPACE.code,
            /** 参数错误 */
            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_PARAM_ERROR.code,
            // url规则错误
            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_URL_RULE_ERROR.code,
            /** http错误码异常 */
            DownloadErrorCode.DOWNLOAD_FAILED_HTTP_RESPONSE_ERROR.code,
            /** host错误 */
            DownloadErrorCode.DOWNLOAD_FAILED_UNKNOWN_HOST.code,
            "105" -> false
            else -> true
        }
    }
    // A null status or any status not handled above cannot restart.
    return false
}

fun needDirectInstall(it: DownloadInfoEntity): Boolean {
    val downStatus = it.state
    // Three things must all hold: the state is completed, installing or direct install; no install
    // is running for this package; and silent-install permission is granted.
    return (downStatus == DownloadStatus.COMPLETED.status
            || downStatus == DownloadStatus.INSTALLING.status
            || downStatus == DownloadStatus.DIRECT_INSTALL.status
            ) && !InstallTaskHelper.isTaskInstalling(it.pkgName) && haveSilentInstallPermission()
}

/**
 * Type "3" counts both as an update and as silent, because isSilentTask also accepts it.
 */
fun isUpdateTask(downloadType: String?) = downloadType == "2"
        || downloadType == "3"

fun isSilentTask(downloadType: String?) = downloadType == "1_1"
        || downloadType == "3"

/**
 * 任务优先级
 * 数字越小执行优先级越高
 */
fun getTaskPriority(entity: DownloadInfoEntity): Int {
    // This app's own package gets priority 1, ahead of every other task.
    return if (entity.pkgName == AppContext.appContext.packageName) {
        1
    } else {
        when {
            // The reverse-type check comes before the "1" and "2" checks. So a type that
            // isReverseType accepts gets 100 whatever its text. A non-reverse "2" gets 300, and
            // empty or unknown types get 400.
            entity.downloadType.isEmpty() -> 400
            isReverseType(entity.downloadType) -> 100
            entity.downloadType == "1" -> 200
            entity.downloadType == "2" -> 300
            else -> 400
        }
    }
}

/**
 * 获取外部安装信息（已安装版本号及安装来源）
 *
 * @param context 上下文
 * @param pkgName 包名
 */
fun getOuterInstalledMsg(context: Context?, pkgName: String): String {
    val installSourcePkgName: String? = PackageHelper.getInstallSourcePkgName(context, pkgName)
    val versionCode = PackageHelper.getInstalledApkVersionCode(pkgName)
    // Either part may be null. The string template then writes it as the text "null" instead of
    // failing.
    return outerInstalledBy(versionCode, installSourcePkgName)
}

private fun outerInstalledBy(versionCodes: Int?, installInPkgName: String?): String {
    // For example, version 12 installed by "com.a" gives "outer_installed_version_12_by_com.a",
    // and a null version gives "outer_installed_version_null_by_com.a".
    return "outer_installed_version_${versionCodes}_by_$installInPkgName"
}

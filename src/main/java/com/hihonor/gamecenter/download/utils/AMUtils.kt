/*
 * Converts a DownloadParam into the DownloadEventInfo taken by the AM download library, and passes
 * install, uninstall and privacy events on to that library and to the installed-app cache.
 * transToAMDownloadParam builds the per-URL ApkDetails array and the diff patch info through
 * private helpers, then sets the wash-package mark and the update type. The remaining functions
 * are thin wrappers over AMDownloadManager, DownloadInstallProxy and InstalledCaChe.
 */
package com.hihonor.gamecenter.download.utils

import com.hihonor.appmarket.bean.DiffApkInfo
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.network.data.ApkDetails
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.amdownload.AMDownloadManager
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.marketcore.core.prox.DownloadInstallProxy

/**
 * Builds one entry per URL, with an empty array when urls is null; a missing size becomes 0, so
 * two URLs with one size give the second entry size 0, and every entry carries the same
 * whole-package sha256.
 */
private fun getApkDetails(param: DownloadParam): Array<ApkDetails> = Array(param.urls?.size ?: 0) {
    ApkDetails().apply {
        downUrl = param.urls?.getOrNull(it).orEmpty()
        fileSize = param.fileSizes?.getOrNull(it) ?: 0
        fileSha256 = param.sha256
    }
}

private fun getDiffType(downUrl: String?): String {
    // Only a URL containing "diffx" is marked NEW_PATCH; any other URL, including null, falls back
    // to OLD_PATCH.
    return if (downUrl?.contains(Constants.NEW_PATCH) == true) Constants.NEW_PATCH else Constants.OLD_PATCH
}

private fun getDiffDiffApkInfo(param: DownloadParam): DiffApkInfo =
    DiffApkInfo().apply {
        downUrl = param.diffDownloadUrl
        fileSha256 = param.diffSha256
        fileSize = param.diffSize ?: 0
        diffType = getDiffType(downUrl)
    }

fun transToAMDownloadParam(param: DownloadParam): DownloadEventInfo {
    // The installed state is read from InstalledCaChe at the moment of conversion, and the same
    // sha256 fills two positions.
    val eventInfo = DownloadEventInfo(
        param.pkgName,
        param.appName,
        param.sha256,
        param.sha256,
        "",
        getDownloadPath(packageName = param.pkgName),
        "",
        param.downloadInWifi,
        InstalledCaChe.get().isInstalled(param.pkgName),
        param.versionCode,
        param.appId,
        param.totalFileSize(),
        param.imgUrl,
        getApkDetails(param),
        param.businessType,
        -1,
        "",
        false,
        param.newApkSha256,
        getDiffDiffApkInfo(param),
        "",
        "",
        0,
        null,
        null,
        ""
    )
    eventInfo.isWashPackageMark = param.isWashPackage
    // Only DOWNLOAD_TYPE_FIRST ("1") gives 1; silent download "1_1" and silent update "3" both
    // give 0.
    eventInfo.updateType = if (param.downloadType == Constants.DOWNLOAD_TYPE_FIRST) {
        1
    } else {
        0
    }
    return eventInfo
}

fun removeAMInstalledCache(pkgName: String?) {
    GCLog.i("AMDownload", "removeAMInstalledCache $pkgName")
    InstalledCaChe.get().remove(pkgName)
}

fun syncUninstallStatus(pkgName: String?) {
    AMDownloadManager.syncUninstall(pkgName)
}

fun agreePrivacy() {
    AMDownloadManager.agreePrivacy()
}

fun syncInstallSuccessStatus(pkgName: String?) {
    // A null package name returns before the proxy or the cache is touched.
    pkgName ?: return
    DownloadInstallProxy.get().syncAfterAppInstalled(pkgName)
    InstalledCaChe.get()
    InstalledCaChe.updateApkCache(pkgName)
}

/*
 * Collects installed packages into caller-supplied GameUpdateBean entries while holding the
 * repository's shared package-manager mutex, so these queries run one at a time. When a refresh is
 * intercepted, the list comes back untouched. Otherwise each package gets a bean with optional
 * hash and install-source fields, skipping system apps if asked.
 */
package com.hihonor.gamecenter.bu_base.core

import android.content.pm.ApplicationInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.utils.AppListRefreshUtil
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import kotlinx.coroutines.sync.withLock

/**
 * Fills [list] with the installed packages while holding the package manager lock.
 * Returns [list] unchanged when the request is intercepted, otherwise the result of the query.
 */
internal suspend fun installedPackagesWithLock(
    useLstCache: Boolean,
    isForcedUploadInstallAppList: Boolean,
    list: MutableList<GameUpdateBean>,
    filterSystem: Boolean,

    obtainSha256: Boolean,
    obtainInstallSourceApk: Boolean
): Any {
    // Returns list when the request is intercepted, otherwise the Result from runCatching, hence
    // the Any return type.
    return GetAppInfoRepository.mPmMutex.withLock {
        // Interception needs all three: the utility says to intercept, cache use is allowed, and
        // no forced upload is requested.
        if (AppListRefreshUtil.interceptRequestAppList() && useLstCache && !isForcedUploadInstallAppList) {
            GCLog.i(
                "GetAppInfoHelp",
                "intercept request ,use last appLstParam "
            )
            return@withLock list
        }

        GCLog.d("GetAppInfoHelp", "getInstalledPackages start withLock")
        runCatching {
            GetAppInfoRepository.queryInstalledPackage().forEach { info ->
                info?.run {
                    // Reads as (flags and FLAG_SYSTEM ?: 0) > 0, so a package with a null
                    // applicationInfo counts as 0 and is kept even when filtering.
                    if (!(filterSystem && applicationInfo?.run {
                            flags and ApplicationInfo.FLAG_SYSTEM
                        } ?: 0 > 0)) {
                        val item = GameUpdateBean()
                        item.packageName = packageName
                        item.versionCode = versionCode
                        item.versionName = versionName
                        if (obtainSha256) {
                            item.sha256 = ApkFileSha256Manager.getApkMD5(packageName)
                            item.fileSha256 = (
                                ApkFileSha256Manager.getApkFileSha256(
                                    packageName
                                )
                            )
                        }
                        if (obtainInstallSourceApk) {
                            item.installSourceApk = (
                                ApkFileSha256Manager.getApkInstallSourceInfo(
                                    packageName
                                )
                            )
                        }
                        list.add(item)
                    }
                }
            }
            GCLog.i("GetAppInfoHelp", "getInstalledPackages end")
        }
            .onFailure {
                GCLog.e("GetAppInfoHelp", "getInstalledPackages onFailure:$it")
            }
    }
}

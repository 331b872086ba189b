/*
 * Decides, before a download goes on, whether a stored task should be dropped because of what is
 * already installed on the device. After the base intercept step, it loads the task's database
 * record; without one, the task simply proceeds. With a record, it takes one of three branches: a
 * normal package, a replacement with no separate target, or a replacement aimed at a different
 * target package. Each failing check calls chain.fail with an error code and short reason and
 * returns at once. Only a task passing every check in its branch reaches chain.proceed.
 */
package com.hihonor.gamecenter.download.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.download.utils.DownloadFileHelper
import com.hihonor.gamecenter.download.utils.getAppUsageStats
import com.hihonor.gamecenter.download.utils.getInstalledApkVersionCode

class InstalledInterceptor : BaseInterceptor() {
    companion object {
        private val TAG = InstalledInterceptor::class.simpleName
    }

    /**
     * Download types "2" and "3" count as update tasks; the uninstall checks below fail only for
     * these types, so other types can still download when nothing is installed.
     */
    private fun isUpdateTask() =
        task.param.downloadType == "2" ||
                task.param.downloadType == "3"

    /**
     * 全量包(新安装或已安装,覆盖安装) 需要判断versionCode.
     * 全量包(替换覆盖安装场景) 需要先替换targetPackageName下载并安装了，才能下载本次的全量包.
     * 预约下载, 需要预约包是全新安装未安装.
     */
    override suspend fun intercept(chain: XInterceptor.XChain) {
        super.intercept(chain)
        task.getDownloadInfoDb()?.let {
            // Read once and reused by every branch; a value of 0 is treated below as the package
            // not being installed.
            val installedApkVersionCode = getInstalledApkVersionCode(it.pkgName)
            if (!it.isReplacedUp) {
                /**
                 * 普通包(新安装或已安装,覆盖安装) 需要判断versionCode.
                 */
                if (installedApkVersionCode >= it.versionCode) {
                    GCLog.e(
                        TAG, "${it.pkgName} installedVerCode:$installedApkVersionCode >= " +
                                "versionCode:${it.versionCode} ,remove old task"
                    )
                    val errorCode =
                        DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                    chain.fail(errorCode, "normal_download")
                    return
                }
                // Reached only when the installed code is below the task's; an update type with
                // nothing installed has nothing left to update, so the task is failed.
                if (isUpdateTask() && installedApkVersionCode == 0) {
                    GCLog.e(
                        TAG, "${it.pkgName} versionCode:${it.versionCode} " +
                                "waiting update apk has been uninstalled ,remove old task"
                    )
                    val errorCode =
                        DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                    chain.fail(errorCode, "waiting_update_package_uninstall")
                    return
                }
                // Any installed version of the calendar package, meaning a code above 0, cancels
                // this task; an empty name skips the check.
                if (it.calendarPackageName.isNotEmpty()) {
                    val verCode = getInstalledApkVersionCode(it.calendarPackageName)
                    if (verCode > 0) {
                        GCLog.e(
                            TAG, "${it.pkgName} byCalendarHPackageName:${it.calendarPackageName} " +
                                    ",Ver=$verCode ,remove old task"
                        )
                        val errorCode =
                            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                        chain.fail(
                            errorCode, "byCalendarHPackageName=" +
                                    it.calendarPackageName
                        )
                        return
                    }
                }
            } else {
                /**
                 * 全量包(替换覆盖安装场景) 需要先替换targetPackageName下载并安装了，才能下载本次的全量包.
                 */
                if (it.replaceTargetPackageName.isEmpty()) {
                    // Checked before the version comparisons, so an uninstalled package on an
                    // update task reports this reason rather than a version one.
                    if (installedApkVersionCode == 0 && isUpdateTask()) {
                        GCLog.e(
                            TAG,
                            "${it.pkgName} versionCode:${it.versionCode} replace package has been uninstalled ,remove old task"
                        )
                        val errorCode =
                            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                        chain.fail(errorCode, "same_target_package_uninstall")
                        return
                    }
                    // Strictly greater only: installed 120 against task 120 passes here and the
                    // equal-version checks below decide.
                    if (installedApkVersionCode > it.versionCode) {
                        GCLog.e(
                            TAG, "${it.pkgName} replace installedVerCode:$installedApkVersionCode > " +
                                    "versionCode:${it.versionCode} ,remove old task"
                        )
                        val errorCode =
                            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                        chain.fail(errorCode)
                        return
                    }
                    if (installedApkVersionCode == it.versionCode) {
                        // Same version code and a matching SHA-256 of the installed package's file
                        // means the replacement is already in place.
                        if (DownloadFileHelper.calculateApkFileSha256(it.pkgName) == it.newApkSha256) {
                            val errorCode =
                                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                            chain.fail(errorCode, "apkFileSha256_same_replaced")
                            return
                        }
                        val usageStats = getAppUsageStats(
                            it.trackingExpiredTime,
                            it.pkgName
                        )
                        // Any non-null usage result for the tracking window cancels the task with
                        // the task-canceled code instead of the installed-version code used
                        // elsewhere; the reason records the window and last use time.
                        if (usageStats != null) {
                            val errorCode = DownloadErrorCode.DOWNLOAD_FAILED_TASK_CANCELED.code
                            chain.fail(
                                errorCode,
                                "day=${it.trackingExpiredTime}_lastTimeUsed=${usageStats.lastTimeUsed}"
                            )
                            return
                        }
                    }
                } else {
                    // Checks the replacement target package, not the task's own package, so an
                    // uninstalled target ends an update task.
                    if (getInstalledApkVersionCode(it.replaceTargetPackageName) == 0 && isUpdateTask()) {
                        GCLog.e(
                            TAG, "${it.pkgName} replace versionCode:${it.versionCode} " +
                                    "replace target package has been uninstalled ,remove old task"
                        )
                        val errorCode =
                            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                        chain.fail(errorCode, "diff_target_package_uninstall")
                        return
                    }
                    // Unlike the same-package branch, equal versions fail here: installed 120
                    // against task 120 stops the task.
                    if (installedApkVersionCode >= it.versionCode) {
                        GCLog.e(
                            TAG, "${it.pkgName} diffPkgName replace installedVerCode:" +
                                    "$installedApkVersionCode >=" +
                                    " versionCode:${it.versionCode} ,remove old task"
                        )
                        val errorCode =
                            DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION.code
                        chain.fail(errorCode)
                        return
                    }
                }
            }
        }
        // Reached when there is no database record or when no check in the taken branch failed.
        chain.proceed(task)
    }

}

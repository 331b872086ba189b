/*
 * Coordinates two maintenance jobs over download state. checkGarbageApk runs only when a
 * forced-clear flag is set or the configured interval has passed. It sends each download root to
 * the share or normal cleaner, depending on whether the root lies under the shared install path,
 * then clears the flag and stores the current time. recoverInvalidDownloadTask walks the
 * recoverable download events from DataHolder. For each app not stopped by the user that passes
 * the install and signature check, it posts an event and reports an install failure.
 */
package com.hihonor.marketcore.garbage

import android.text.TextUtils

import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.AppSignUtil
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.ResumeDlConfig
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.PackageInfoKit
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.marketcore.appDataCheck
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.getDlReportManage
import com.hihonor.marketcore.core.getExternalService
import com.hihonor.marketcore.manager.GarbageClearCycleConfigManager
import com.hihonor.marketcore.util.GarbageSpUtil

import unnamed.MiscHelperUtils

object GarbageTaskHelper {

    private const val TAG = "GarbageTaskHelper"

    /**
     * Returns true when the flag is set, or when at least the configured interval has passed since
     * the stored timestamp. For example, with a 3-day interval and a last check 4 days ago, the
     * result is true.
     */
    private fun isNeedClearGarbageApk(): Boolean {
        val isClear = GarbageSpUtil.getClearGarbageApkState()
        MarketLog.i(TAG, "isNeedClearGarbageApk: isClear is $isClear")
        if (isClear) {
            return true
        }
        val timestamp = GarbageSpUtil.getCheckGarbageApkTimestamp()
        val maxClearIntervalDayToMillis =
            GarbageClearCycleConfigManager.getMaxClearIntervalDayToMillis(
                "isNeedClearGarbageApk"
            )
        val result = (System.currentTimeMillis() - timestamp) >= maxClearIntervalDayToMillis
        MarketLog.i(
            TAG,
            "isNeedClearGarbageApk: timestamp is $timestamp, isClear is $result"
        )
        return result
    }

    /**
     *  下载文件夹，清楚垃圾包
     *  1、通过package_version去查安装状态
     *       1.1、如果已经安装，直接删除apk文件
     */
    fun checkGarbageApk() {
        // Any throwable is caught and logged, so nothing escapes to the caller. When that happens
        // the flag and timestamp are not updated, so the next call tries again.
        try {
            if (!isNeedClearGarbageApk()) {
                return
            }
            val downloadRootSharePath = DownloadFileUtil.getDownloadPath(
                BaseApplication.mApplicationContext,
                ""
            )
            val downloadRootNormalPath =
                DownloadFileUtil.getDownloadNormalPath(BaseApplication.mApplicationContext)
            // When both roots resolve to the same path, that directory is scanned only once.
            val downloadPaths = if (downloadRootSharePath == downloadRootNormalPath) {
                arrayOf(downloadRootSharePath)
            } else {
                arrayOf(downloadRootSharePath, downloadRootNormalPath)
            }
            for (downloadPath in downloadPaths) {
                // An empty root returns from the whole method. Later roots are then skipped, and
                // the flag and timestamp stay unchanged.
                if (TextUtils.isEmpty(downloadPath)) {
                    MarketLog.w(TAG, "checkGarbageApk: downloadPath is null")
                    return
                }
                MarketLog.d(
                    TAG,
                    "checkGarbageApk: downloadPath is $downloadPath"
                )
                val sharePath = ShareDirManager.getShareInstallPath()
                // A prefix match on the share install path selects the subdirectory-based cleaner;
                // every other root uses the file-based cleaner.
                if (downloadPath.startsWith(sharePath)) {
                    DealShareDirGarbageTask().cleanGarbageApk(downloadPath)
                } else {
                    DealNormalDirGarbageTask().cleanGarbageApk(downloadPath)
                }
            }
            // The flag and timestamp are written only after every root is processed, which
            // restarts the interval checked by isNeedClearGarbageApk.
            GarbageSpUtil.setClearGarbageApkState(
                false,
                TAG
            )
            GarbageSpUtil.setCheckGarbageApkTimestamp(System.currentTimeMillis())
            MarketLog.i(
                TAG,
                "checkGarbageApk: end"
            )
        } catch (e: Throwable) {
            MiscHelperUtils.logMarketErrorMessage("checkGarbageApk: e is ", e.message, TAG)
        }
    }

    fun recoverInvalidDownloadTask(resumeDlConfig: ResumeDlConfig?) {
        val list: List<DownloadEventInfo> =
            DataHolder.getHolder().getRecoverDownloadEvents()
        val size = list.size
        MarketLog.i(
            TAG,
            "recoverInvalidDownloadTask: $resumeDlConfig" + ", list size is " + size
        )
        for (entity in list) {
            val pkgName = entity.pkgName
            val isStoppedByUser =
                PackageInfoKit.isStoppedByUser(BaseApplication.mApplicationContext, pkgName)
            // An app stopped by the user is skipped entirely: no event is posted and no report is
            // sent.
            if (isStoppedByUser) {
                MarketLog.i(
                    TAG,
                    "recoverInvalidDownloadTask: " + entity.taskId + " is stopped"
                )
                continue
            }
            // When checkNeedUpdate returns false, the task is handled directly. When it returns
            // true, the task is handled only if AppSignUtil reports a matching signature.
            val isInstalled = appDataCheck.checkNeedUpdate(entity)
            // the signature is only compared when an update is needed
            if (!isInstalled || AppSignUtil.isSameSign(
                    entity.pkgName, entity.apkSignMultiple,
                    entity.isDiff
                )
            ) {
                // Each handled task posts the event and then a failure report with code 340 and
                // message "exception task", built from the entity's size and progress fields.
                getExternalService().postEvent(entity, true, 3)
                val dlInstResponse = DlInstResponse(
                    entity.taskId, entity.companyType,
                    entity.pkgName, entity.fileSize, entity.currDownloadSize, entity.downloadFlag,
                    340, "exception task"
                )
                getDlReportManage().reportInstallFail(entity, dlInstResponse, entity.isDiff)
            }
        }
    }
}

/*
 * Holds process-wide download policy: a concurrency cap, a storage-shortage flag that gates
 * zero-traffic downloads, and the free-space multiplier. setSilentUpdateAppListSize multiplies the
 * total app size by the ratio from getDownloadSpaceTimes, checks that much free space at the
 * download path, and stores the result through setInsufficientStorage. isSyncDownload later reads
 * that flag. The flag is read and written under a lock on the class object. When taskWorkerConfig
 * is set, it can override the cap and supplies the install source.
 */
package com.hihonor.marketcore.dispatcher

import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.SDCardUtils
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.marketcore.config.DownloadDispatchConfig
import com.hihonor.marketcore.manager.DownloadRatioConfigManager
import com.hihonor.marketcore.manager.ShareDirChangeConfigManager
import com.hihonor.marketcore.manager.config.DownloadRatioConfig
import com.hihonor.marketcore.verification.ITaskWorkerConfig

object DownloadStrategyController {
    private const val TAG = "DownloadDispatcherManager"

    const val MAX_DOWNLOAD_NUM = 2

    /**
     * Stays false until setInsufficientStorage or setSilentUpdateAppListSize sets it, and is
     * accessed only inside the class-object lock.
     */
    private var isInsufficientStorage = false

    var downloadDispatchConfig: DownloadDispatchConfig = DownloadDispatchConfig()

    var taskWorkerConfig: ITaskWorkerConfig? = null

    /**
     * Falls back to 2 when taskWorkerConfig is null or returns null.
     */
    fun getMaxDownloadNum(): Int = taskWorkerConfig?.getMaxDownloadNum() ?: MAX_DOWNLOAD_NUM

    /**
     * 是否属于零流量？
     */
    fun isSyncDownload(downloadFlag: String) : Boolean {
        MarketLog.i(TAG, "isSyncDownload: isInsufficientStorage is $isInsufficientStorage, downloadFlag is $downloadFlag")
        // Any flag other than the exact, case-sensitive "ZeroTraffic" gives false. For that flag
        // the result is the stored shortage flag itself, so true means storage was last judged
        // insufficient.
        if (!downloadFlag.equals("ZeroTraffic")) {
            return false
        }
        return synchronized(DownloadStrategyController::class.java) {
            isInsufficientStorage
        }
    }

    fun isNeedNormalPath(packageName : String, fileSize : Long) : Boolean{
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        MarketLog.i(TAG, "isNeedNormalPath: packageName is $packageName,fileSize is $fileSize")
        // True only for a zero file size whose package is listed in the share-dir change config.
        // An empty package name returns false before anything is logged.
        return fileSize == 0L && ShareDirChangeConfigManager.isContainPackageName(packageName)
    }

    fun setInsufficientStorage(insufficientStorage: Boolean) {
        synchronized(DownloadStrategyController::class.java) {
            isInsufficientStorage = insufficientStorage
        }
    }

    fun setSilentUpdateAppListSize(totalAppSize: Long) {
        val filePath = DownloadFileUtil.getDownloadPath(BaseApplication.mApplicationContext, "")
        // For example, totalAppSize 100 MB with spaceTimes 2 asks whether 200 MB is free at
        // filePath. Only STATE_INSUFFICIENT sets the flag; any other state clears it.
        val spaceTimes = getDownloadSpaceTimes(filePath)
        // 2 表示存储空间不足
        setInsufficientStorage(SDCardUtils.checkSdcardIsAvailable(
            totalAppSize * spaceTimes, filePath) == SDCardUtils.SdcardState.STATE_INSUFFICIENT)
        MarketLog.i(TAG, "setSilentUpdateAppListSize: totalAppSize is $totalAppSize, spaceTimes is $spaceTimes, isInsufficientStorage is $isInsufficientStorage")
    }

    /**
     * A non-empty path under the share-install path uses the share-dir ratio. A null, empty or
     * other path uses the default ratio.
     */
    fun getDownloadSpaceTimes(filePath: String?) : Long{
        val ratioConfig: DownloadRatioConfig.ConfigData = DownloadRatioConfigManager.getDownloadRatioConfig()
        if (!TextUtils.isEmpty(filePath)) {
            val shareInstallPath: String = ShareDirManager.getShareInstallPath()
            if (filePath!!.startsWith(shareInstallPath)) {
                return ratioConfig.downloadMinSpaceTimeWithShareDir
            }
        }
        return ratioConfig.downloadMinSpaceTime
    }

    fun getInstallSource(): String? = taskWorkerConfig?.getInstallSource()
}

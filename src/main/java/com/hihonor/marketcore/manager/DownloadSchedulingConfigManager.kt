/*
 * Answers whether profile and vdex files may use scheduled download, using a
 * DownloadSchedulingConfig in a mutable field or a new default one when the field is null. First
 * use of the object runs its init block, which calls downloadSupportUtil. Each property read
 * fetches the config again and logs the answer.
 */
package com.hihonor.marketcore.manager

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.extend.toJsonString
import com.hihonor.marketcore.downloadSupportUtil
import com.hihonor.marketcore.manager.config.DownloadSchedulingConfig

/**
 * 描述：控制下载vdex、prof文件开关信息的配置
 */
object DownloadSchedulingConfigManager {

    const val TAG = "RemoteConfig:DownloadSchedulingConfigManager"
    var downloadSchedulingConfig: DownloadSchedulingConfig? = null

    init {
        downloadSupportUtil.initProfileOrVdexDownloadConfigManager()
    }

    private fun getConfig(): DownloadSchedulingConfig {
        val currentConfig = downloadSchedulingConfig
        if (currentConfig != null) {
            MarketLog.d(TAG) { DownloadSchedulingConfigManager.buildConfigLog(currentConfig) }
            return currentConfig
        }
        // A fresh default is built on every call while the field is null, and it is not stored
        // back.
        val finalConfig = DownloadSchedulingConfig()
        MarketLog.d(TAG) { DownloadSchedulingConfigManager.buildNullConfigLog(finalConfig) }
        return finalConfig
    }

    /**
     * 是否支持Profile调度下载
     */
    val isSupportProfileScheduling: Boolean
        get() {
            // True only when profileStatusV2 equals 1; null or any other value, such as 0 or 2,
            // yields false.
            val isSupport = getConfig().profileStatusV2?.let {
                it == 1
            } ?: false
            MarketLog.i(TAG, "isSupportProfileScheduling: isSupport is $isSupport")
            return isSupport
        }

    /**
     * 是否支持Vdex调度下载
     */
    val isSupportVdexScheduling: Boolean
        get() {
            // Same rule as the profile switch, applied to vdexStatusV2.
            val isSupport = getConfig().vdexStatusV2?.let {
                it == 1
            } ?: false
            MarketLog.i(TAG, "isSupportVdexScheduling: isSupport is $isSupport")
            return isSupport
        }

    @JvmStatic
    private fun buildConfigLog(config: DownloadSchedulingConfig): Any {
        return "getConfig: data is ${config.toJsonString()}"
    }

    @JvmStatic
    private fun buildNullConfigLog(config: DownloadSchedulingConfig): Any {
        return "getConfig: data is null,new init.Config()=${config.toJsonString()}"
    }
}

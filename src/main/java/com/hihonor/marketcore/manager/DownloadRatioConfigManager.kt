/*
 * Supplies download space-ratio settings from a DownloadRatioConfig held in a mutable field,
 * falling back to a new default ConfigData when the field or its configData is null. First use of
 * the object runs its init block, which calls downloadSupportUtil. Stored values are floored in
 * place before being returned, and the boot time limit is turned into the milliseconds still left
 * since boot.
 */
package com.hihonor.marketcore.manager

import android.os.SystemClock
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.extend.toJsonString
import com.hihonor.marketcore.downloadSupportUtil
import com.hihonor.marketcore.manager.config.DownloadRatioConfig

/**
 * 下载空间占比相关的配置管理类
 * 注：若配置值低于兜底值（downloadMinSpaceTimeWithShareDir<2，downloadMinSpaceTime<3），则强制使用兜底值
 */
object DownloadRatioConfigManager {
    const val TAG = "RemoteConfig:DownloadRatioConfigManager"
    /**
     * Read anew on every call; null selects defaults.
     */
    var downloadRatioConfig: DownloadRatioConfig? = null

    init {
        downloadSupportUtil.initDownloadRatioConfigManager()
    }

    /**
    获取或创建Config.ConfigData对象，并记录日志
    若未获取到有效数据则创建新实例并记录默认日志
     */
    fun getDownloadRatioConfig(): DownloadRatioConfig.ConfigData {
        val config = downloadRatioConfig?.configData
        if (config != null) {
            // Mutates the stored object, so later reads keep the raised floors; the fallback path
            // below skips this check.
            hasMeetConfigByDefaultValue(config)
            MarketLog.d(TAG, { DownloadRatioConfigManager.buildConfigLog(config) })
            return config
        }
        val defaultConfig = DownloadRatioConfig.ConfigData()
        MarketLog.d(TAG, { DownloadRatioConfigManager.buildNullConfigLog(defaultConfig) })
        return defaultConfig
    }

    /**
     * 获取启动时间限制（秒）
     */
    private fun getBootTimeLimit(): Long{
        // Seconds; 300 when config or configData is null.
        return downloadRatioConfig?.configData?.bootTimeLimit ?: 300L
    }

    /**
     * 验证配置值是否符合默认值，不符合则重置为默认值
     * @param cfg 下载配置对象
     * 实现逻辑：
     * - 下载空间时间阈值若低于3，重置为3
     * - 共享目录空间时间阈值若低于2，重置为2
     */
    private fun hasMeetConfigByDefaultValue(cfg: DownloadRatioConfig.ConfigData) {
        if (cfg.downloadMinSpaceTime < 3L) {
            cfg.downloadMinSpaceTime = 3L
        }
        if (cfg.downloadMinSpaceTimeWithShareDir < 2L) {
            cfg.downloadMinSpaceTimeWithShareDir = 2L
        }
    }

    fun getElapsedRealtimeToFiveMin(): Long {
        val elapsedTime: Long = SystemClock.elapsedRealtime()
        // Seconds become milliseconds: with the 300 s fallback and 120000 ms since boot, this
        // returns 180000; from 300000 ms on it returns 0.
        val configTime = getBootTimeLimit() * 1000L
        return if (elapsedTime >= configTime) {
            0L
        } else {
            configTime - elapsedTime
        }
    }

    @JvmStatic
    private fun buildNullConfigLog(configData: DownloadRatioConfig.ConfigData): Any {
        return "getDownloadRatioConfig:config data is null,new init.Config()=" + configData.toJsonString()
    }

    @JvmStatic
    private fun buildConfigLog(configData: DownloadRatioConfig.ConfigData): Any {
        return "getDownloadRatioConfig:config=" + configData.toJsonString()
    }
}

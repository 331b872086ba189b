/*
 * Provides garbage-clearing intervals in milliseconds from day counts held in a
 * GarbageClearCycleConfig, using a new default ConfigData when the field or its configData is
 * null. First use of the object runs its init block, which calls downloadSupportUtil. Both public
 * getters fetch the config, replace a non-positive day count with a fixed default, convert days to
 * milliseconds and log the result together with the caller-supplied from tag.
 */
package com.hihonor.marketcore.manager

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.extend.toJsonString
import com.hihonor.marketcore.downloadSupportUtil
import com.hihonor.marketcore.manager.config.GarbageClearCycleConfig
import java.util.concurrent.TimeUnit

object GarbageClearCycleConfigManager {

    const val TAG = "RemoteConfig:GarbageClearCycleConfigManager"
    /**
     * Read anew on each getter call; null selects defaults.
     */
    var garbageClearCycleConfig: GarbageClearCycleConfig? = null

    init {
        downloadSupportUtil.initGarbageClearCycleConfigManager()
    }

    /**
    获取或创建Config.ConfigData对象，并记录日志
    若未获取到有效数据则创建新实例并记录默认日志
     */
    private fun getOrCreateConfigData(): GarbageClearCycleConfig.ConfigData {
        val config = garbageClearCycleConfig?.configData
        if (config != null) {
            MarketLog.d(TAG, { buildConfigLog(config) })
            return config
        }
        val defaultConfig = GarbageClearCycleConfig.ConfigData()
        MarketLog.d(TAG, { buildNullConfigLog(defaultConfig) })
        return defaultConfig
    }

    /**
     * 获取最大清理间隔(毫秒)
     */
    fun getMaxClearIntervalDayToMillis(from: String): Long {
        val configData = getOrCreateConfigData()
        // Zero or negative becomes 15 days; when the stored config is in use the write persists
        // there, so later calls see 15. 15 days gives 1296000000 ms.
        if (configData.maxClearTimeIntervalByDay <= 0L) {
            configData.maxClearTimeIntervalByDay = 15L
        }

        val timeIntervalToMillis = dayToMillis(configData.maxClearTimeIntervalByDay)
        MarketLog.i(
            TAG,
            "getMaxClearIntervalDayToMillis from $from" +
                    ", maxClearTimeIntervalByDay:${configData.maxClearTimeIntervalByDay}" +
                    ",timeIntervalToMillis:$timeIntervalToMillis"
        )

        return timeIntervalToMillis
    }

    /**
     * 获取更新周期(毫秒)
     */
    fun getUpdateCycleDayToMillis(from: String): Long {
        val configData = getOrCreateConfigData()
        // Zero or negative becomes 3 days, that is 259200000 ms, with the same write-back into the
        // stored config.
        if (configData.updateTimeCycleByDay <= 0L) {
            configData.updateTimeCycleByDay = 3L
        }

        val updateCycleDayToMillis = dayToMillis(configData.updateTimeCycleByDay)
        MarketLog.i(
            TAG,
            "getUpdateCycleDayToMillis from $from" +
                    ", updateTimeCycleByDay:${configData.updateTimeCycleByDay}" +
                    ",updateCycleDayToMillis:$updateCycleDayToMillis"
        )

        return updateCycleDayToMillis
    }

    /**
     * 将天数转换为毫秒数
     * @param duration 对应的天数值
     * @return 转换后的毫秒数(Long)
     * 使用标准时间单位转换工具DAYS.toMillis进行天数到毫秒的转换
     */
    private fun dayToMillis(duration: Long): Long = TimeUnit.DAYS.toMillis(duration)

    @JvmStatic
    private fun buildNullConfigLog(configData: GarbageClearCycleConfig.ConfigData): Any {
        return "getGarbageClearCycleConfig:config data is null,new init.Config()=" + configData.toJsonString()
    }

    @JvmStatic
    private fun buildConfigLog(configData: GarbageClearCycleConfig.ConfigData): Any {
        return "getGarbageClearCycleConfig:config=" + configData.toJsonString()
    }
}

/*
 * Holds fixed PowerKit thresholds and converts them into the library's remote config value.
 */
package com.hihonor.marketcore.util.api

import androidx.annotation.Keep
import com.hihonor.cloudservice.distribute.powerkit.compat.config.PowerKitRemoteConfigValue
import java.util.concurrent.TimeUnit

/**
 * Keep 注解管理
 */
@Keep
class PowerKitConfig {

    /**
     * Defaults: battery 30, thermal 3, minimum job interval 300,000 ms, start wait 5,000 ms.
     */
    val batteryLevel: Int = 30

    val thermalLevel: Int = 3

    val jobScheduleMinInterval: Long = TimeUnit.MINUTES.toMillis(5L)

    val waitStartMillis: Long = TimeUnit.SECONDS.toMillis(5L)

    companion object {
        // Declared as an extension inside the companion, so callers must import it, and it copies
        // all four fields one by one.
        fun PowerKitConfig.convert(): PowerKitRemoteConfigValue {
            val value = PowerKitRemoteConfigValue()
            value.jobScheduleMinInterval = this.jobScheduleMinInterval
            value.waitStartMillis = waitStartMillis
            value.thermalLevel = thermalLevel
            value.batteryLevel = batteryLevel
            return value
        }
    }
}

/*
 * Mutable settings holder; each field starts at the default shown and can be reassigned.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.config

import java.util.concurrent.TimeUnit

/**
 * 下发的 PowerKit 保活配置：温度与电量门限，任务调度最小间隔与启动等待时长（毫秒）
 */
class PowerKitRemoteConfigValue {
    var thermalLevel: Int = 3
    var batteryLevel: Int = 30
    /**
     * Five minutes, i.e. 300,000 ms.
     */
    var jobScheduleMinInterval: Long = TimeUnit.MINUTES.toMillis(5L)
    /**
     * Five seconds, i.e. 5,000 ms.
     */
    var waitStartMillis: Long = TimeUnit.SECONDS.toMillis(5L)
}

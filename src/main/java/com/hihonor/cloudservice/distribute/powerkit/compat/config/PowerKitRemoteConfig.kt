/*
 * Holds an optional remotely supplied power-kit config and answers each setting from it, falling
 * back to a default PowerKitRemoteConfigValue when no remote value is set. The two durations also
 * fall back to the default when the remote value is zero or negative.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.config

/**
 * power kit remote config
 */
object PowerKitRemoteConfig {

    private val defaultConfig = PowerKitRemoteConfigValue()

    private val thermalLevelInit = defaultConfig.thermalLevel
    private val batteryLevelInit = defaultConfig.batteryLevel
    private val jobScheduleMinIntervalInit = defaultConfig.jobScheduleMinInterval
    private val waitStartMillisInit = defaultConfig.waitStartMillis

    private var remoteConfigValue: PowerKitRemoteConfigValue? = null

    var remoteConfig: PowerKitRemoteConfigValue?
        get() = remoteConfigValue
        set(value) {
            remoteConfigValue = value
        }

    val thermalLevel: Int
        get() {
            // Thermal and battery levels take the remote value as it is, even zero or negative;
            // only a null remote config selects the default.
            return (remoteConfigValue ?: defaultConfig).thermalLevel
        }

    val batteryLevel: Int
        get() {
            return (remoteConfigValue ?: defaultConfig).batteryLevel
        }

    val jobScheduleMinInterval: Long
        get() {
            val interval = remoteConfigValue?.jobScheduleMinInterval ?: 0L
            // Example: a remote interval of 0 or -5 returns the default interval, while 30000 is
            // returned unchanged.
            return if (interval <= 0) defaultConfig.jobScheduleMinInterval else interval
        }

    val waitStartMillis: Long
        get() {
            val interval = remoteConfigValue?.waitStartMillis ?: 0L
            return if (interval <= 0) defaultConfig.waitStartMillis else interval
        }

}

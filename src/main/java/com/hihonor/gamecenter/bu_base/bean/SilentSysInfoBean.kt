/*
 * Holds a snapshot of device state: screen off, Wi-Fi, charging and battery level, with optional
 * temperature level and CPU usage.
 */
package com.hihonor.gamecenter.bu_base.bean

data class SilentSysInfoBean(var offScreen: Boolean,
                             var isWifi: Boolean,
                             var isCharging: Boolean,
                             var battery: Int,
                             var temperatureLevel: Int? = null,
                             var cpuUsage: Int? = null)

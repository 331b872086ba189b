/*
 * Holds device-state readings. The temperature level and CPU usage stay null unless supplied.
 */
package com.hihonor.gamecenter.com_utils.bean

data class SilentSysInfoBean(
    var offScreen: Boolean, var isWifi: Boolean, var isCharging: Boolean, var battery: Int, var temperatureLevel: Int? = null, var cpuUsage: Int? = null
)

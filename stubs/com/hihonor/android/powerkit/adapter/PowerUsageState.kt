/* Stand-in for the device's power kit SDK (com.hihonor.android.powerkit): one app's power usage record. */
package com.hihonor.android.powerkit.adapter

class PowerUsageState(
    val name: String?,
    val fgTime: Long,
    val bgTime: Long,
    val fgPower: Long,
    val bgPower: Long
)

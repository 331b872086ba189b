/*
 * Groups string keys used when building system jobs, each a compile-time constant shared by every
 * caller.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive

object SystemJobBuilderKey {

    const val KEY_EERS = "hn_business"
    const val KEY_UP_THERMAL = "hn_up_thermal"
    const val KEY_DOWN_THERMAL = "hn_below_thermal_level"
    const val KEY_ABOVE_BATTERY_LEVEL = "hn_above_battery_level"
    const val KEY_SCREEN_OFF_RUN = "hn_only_screen_off_run"

}

/* Stand-in for the device's power kit SDK (com.hihonor.android.powerkit): the state listener type. */
package com.hihonor.android.powerkit

interface Sink {
    fun onPowerOverUsing(module: String?, resourceType: Int, statsDuration: Long, holdTime: Long, extend: String?)

    fun onStateChanged(stateType: Int, eventType: Int, pid: Int, pkg: String?, uid: Int)
}

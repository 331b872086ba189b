package com.hihonor.cloudservice.distribute.powerkit.compat

/**
 * Sink
 */
interface Sink {
    /**
     * Call it to notify that current state has changed.
     *
     * @param state one of the states defined.
     * @param scene the scene of state what happened.
     * @param type the info type of state what happened.
     * @param name name of the app, process or type which the state belongs to.
     * @param uid uid of the app or process.
     */
    fun onStateChanged(state: Int, scene: Int, type: Int, name: String?, uid: Int)

    /**
     * Call it to notify that some apps are using power over than usual.
     *
     * @param pkgName package name of the apps.
     * @param kind    kind of the usage.
     * @param startTime start time of using.
     * @param endTime end time of using.
     * @param detail detail of the usage.
     */
    fun onPowerOverUsing(pkgName: String?, kind: Int, startTime: Long, endTime: Long, detail: String?)
}

/*
 * Startup-result signal with a Unit payload; its bus name is BootHotStartup, not the class name.
 */
package com.hihonor.gamecenter.boot.export.event

class BootStartupResultEvent : IXEvent<Unit>(Unit) {

    companion object {
        const val EVENT_NAME = "BootHotStartup"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

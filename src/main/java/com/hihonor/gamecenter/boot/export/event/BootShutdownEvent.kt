/*
 * Shutdown signal posted as BootShutdown, with an empty string as its payload.
 */
package com.hihonor.gamecenter.boot.export.event

class BootShutdownEvent : IXEvent<String>("") {
    companion object {
        const val EVENT_NAME = "BootShutdown"
    }

    override fun name(): String {
        return EVENT_NAME
    }
}

/*
 * Readiness signal with a Unit payload; the nullable duration is kept as a read-only property
 * beside the event data.
 */
package com.hihonor.gamecenter.boot.export.event

class BootAmsReadyEvent(val duration: Long?) : IXEvent<Unit>(Unit) {
    companion object {
        const val EVENT_NAME = "BootAmsReadyEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }
}

/*
 * Stop signal with no real payload (Unit), posted on the bus as StopServiceEvent.
 */
package com.hihonor.gamecenter.boot.export.event

class StopServiceEvent : IXEvent<Unit>(Unit) {

    companion object {
        const val EVENT_NAME = "StopServiceEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

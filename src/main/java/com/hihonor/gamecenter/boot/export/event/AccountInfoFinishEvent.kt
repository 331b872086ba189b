/*
 * Completion signal with no real payload (Unit), posted on the bus as AccountInfoFinishEvent.
 */
package com.hihonor.gamecenter.boot.export.event

class AccountInfoFinishEvent : IXEvent<Unit>(Unit) {

    companion object {
        const val EVENT_NAME = "AccountInfoFinishEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }


}

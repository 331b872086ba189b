/*
 * Login signal with no real payload (Unit), posted on the bus as AccountLoginEvent.
 */
package com.hihonor.gamecenter.boot.export.event

class AccountLoginEvent : IXEvent<Unit>(Unit) {

    companion object {
        const val EVENT_NAME = "AccountLoginEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

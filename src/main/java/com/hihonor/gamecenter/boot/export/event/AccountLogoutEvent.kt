/*
 * Logout signal with no real payload (Unit), posted on the bus as AccountLogoutEvent.
 */
package com.hihonor.gamecenter.boot.export.event

class AccountLogoutEvent : IXEvent<Unit>(Unit) {

    companion object {
        const val EVENT_NAME = "AccountLogoutEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

/*
 * Update signal with no real payload (Unit), posted on the bus under the name
 * AccountInfoUpdateEvent.
 */
package com.hihonor.gamecenter.boot.export.event

class AccountInfoUpdateEvent : IXEvent<Unit>(Unit) {
    companion object {
        const val EVENT_NAME = "AccountInfoUpdateEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }
}

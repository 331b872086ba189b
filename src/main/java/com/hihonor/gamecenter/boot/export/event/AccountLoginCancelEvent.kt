/*
 * Login-cancel signal with a Unit payload; the time travels in the mutable currentTime property,
 * not in the event data.
 */
package com.hihonor.gamecenter.boot.export.event

class AccountLoginCancelEvent(var currentTime: Long) : IXEvent<Unit>(Unit) {

    companion object {
        const val EVENT_NAME = "AccountLoginCancelEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

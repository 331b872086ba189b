/*
 * Completion signal posted as UniteCountryCodeFinishEvent, with an empty string as its payload.
 */
package com.hihonor.gamecenter.boot.export.event

class UniteCountryCodeFinishEvent : IXEvent<String>("") {

    companion object {
        const val EVENT_NAME = "UniteCountryCodeFinishEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

/**
 * Holds a connection callback and whether it has already been notified of connect or disconnect.
 */
internal class CallbackTarget(
    var callback: ConnectedCallback
) {
    /**
     * Both flags start false and are set independently, so one target can record both events.
     */
    var notifiedConnected = false
    var notifiedDisConnected = false
}

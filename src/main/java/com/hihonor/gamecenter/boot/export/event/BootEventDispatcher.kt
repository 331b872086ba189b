/*
 * Thin front for XEventBus.post; postEvent sends the event object itself as the message, keyed by
 * its name().
 */
package com.hihonor.gamecenter.boot.export.event

import com.hihonor.gamecenter.com_eventbus.XEventBus

object BootEventDispatcher {

    fun <T> post(eventName: String, message: T) {
        XEventBus.post(eventName, message)
    }

    fun <T> post(eventName: String) {
        XEventBus.post(eventName, "")
    }

    /**
     * name() is called once here for each post, so any side effect in an override runs at post
     * time.
     */
    fun <T> postEvent(event: IXEvent<T>) {
        post(event.name(), event)
    }

    fun postAgreementSignEvent(noNewTask: Boolean = true) {
        postEvent(AgreementSignDialogEvent(noNewTask))
    }

}

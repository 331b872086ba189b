/*
 * Subscribes a callback to a named event on the application-scope flow event bus, with no
 * lifecycle binding; if no bus is provided, nothing subscribes.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

suspend fun <T> observeEventActivity(eventName: String, isSticky: Boolean = false, onReceived: (T?) -> Unit) {
    AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)?.let {
        // T is erased, so a value of the wrong type fails only where the callback uses it.
        @Suppress("UNCHECKED_CAST")
        it.observeWithoutLifecycle<Any>(eventName, isSticky) { value -> onReceived(value as T?) }
    }
}

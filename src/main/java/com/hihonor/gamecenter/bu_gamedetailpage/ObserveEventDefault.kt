package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

/**
 * Observes an event on the application-scoped event bus without a lifecycle owner.
 */
public suspend fun observeEventDefault(
    eventName: String,
    isSticky: Boolean,
    onReceived: (Any?) -> Unit
) {
    // If no application-scoped FlowEventBusCore is available, nothing is observed and onReceived
    // is never called.
    AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
        ?.observeWithoutLifecycle(
            eventName, isSticky, onReceived
        )
}

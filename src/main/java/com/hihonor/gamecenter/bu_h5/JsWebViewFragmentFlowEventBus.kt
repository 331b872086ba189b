/*
 * Subscribes onReceived to a named event on the application-scoped FlowEventBusCore without
 * lifecycle binding; nothing is subscribed if no view model is returned.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

suspend fun observeEventForFlowEventBus(eventName:String, isSticky: Boolean,onReceived:(eventData : Any?)->Unit) {
    AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)?.observeWithoutLifecycle(eventName,isSticky,onReceived)
}

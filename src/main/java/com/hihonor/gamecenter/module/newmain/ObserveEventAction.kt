/*
 * Subscribes a callback to one named event on the application-scoped FlowEventBusCore, sticky or
 * not, without tying it to a lifecycle. If that view model is unavailable, nothing is observed.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

/**
 * 功能作用：在应用级事件总线上无生命周期地监听事件
 */
class ObserveEventAction(
    private val eventName: String,
    private val isSticky: Boolean,
    private val onReceived: (Any?) -> Unit
) {
    suspend fun run() {
        AppScopeViewModelProvider.getApplicationScopeViewModel<FlowEventBusCore>(FlowEventBusCore::class.java)
            ?.observeWithoutLifecycle(eventName, isSticky, onReceived)
    }
}

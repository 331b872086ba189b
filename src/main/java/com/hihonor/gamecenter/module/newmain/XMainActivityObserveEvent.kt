/*
 * Looks up the application-scoped `FlowEventBusCore` view model and registers `onReceived` for
 * `eventName` without tying it to any lifecycle.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

/**
 * 在应用级作用域中无生命周期地观察事件。
 */
internal suspend fun <T : Any> observeEvent(
    eventName: String,
    isSticky: Boolean = false,
    onReceived: (T) -> Unit,
) {
    val viewModel = AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
    // If the provider returns no view model, nothing is registered and no error is raised.
    viewModel?.observeWithoutLifecycle<T>(eventName, isSticky, onReceived)
}

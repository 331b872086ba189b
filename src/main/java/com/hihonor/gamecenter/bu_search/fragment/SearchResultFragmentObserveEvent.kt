/*
 * Fragment extension that subscribes a callback to an event key on the application-scoped flow
 * event bus, optionally receiving the sticky value.
 */
package com.hihonor.gamecenter.bu_search.fragment

import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

/**
 * 无生命周期订阅事件（不会自动反订阅事件）
 */
internal suspend fun SearchResultFragment.observeEventWithoutLifecycle(
    eventKey: String,
    isSticky: Boolean,
    onReceived: (value: Any?) -> Unit
) {
    // If no bus instance is returned, the ?. skips subscribing and nothing happens.
    AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
        ?.observeWithoutLifecycle(eventKey, isSticky, onReceived)
}

/*
 * Subscribes a callback to a named event on the application-scoped event bus.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

public suspend fun observeAppInstallSuccessEvent(
  eventName: String,
  isSticky: Boolean,
  onReceived: (Any?) -> Unit,
) {
  // The subscription is not tied to a lifecycle; with no bus, nothing subscribes.
  AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)?.observeWithoutLifecycle(eventName,
      isSticky, onReceived)
}

// Stand-in for the app's event-bus module (com.hihonor.gamecenter.com_eventbus), not in the
// sources: the entry to the application-scope FlowEventBusCore.
package com.hihonor.gamecenter.com_eventbus.flow

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object FlowEventBus {

    fun init(application: Application) {
        AppScopeViewModelProvider.init(application)
    }

    private fun core(): FlowEventBusCore? =
        AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)

    fun <T : Any> observeEvent(
        lifeOwner: LifecycleOwner,
        eventKey: String,
        minActiveState: Lifecycle.State = Lifecycle.State.CREATED,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        isSticky: Boolean = false,
        onReceived: (T) -> Unit
    ): Job? = core()?.observeEvent(lifeOwner, eventKey, minActiveState, dispatcher, isSticky, onReceived)

    fun <T : Any> observeEvent(lifeOwner: LifecycleOwner, eventKey: String, isSticky: Boolean, onReceived: (T) -> Unit): Job? =
        observeEvent(lifeOwner, eventKey, Lifecycle.State.CREATED, Dispatchers.Main.immediate, isSticky, onReceived)

    @JvmName("observeEventOf")
    fun <T : Any> LifecycleOwner.observeEvent(eventKey: String, isSticky: Boolean = false, onReceived: (T) -> Unit): Job? =
        observeEvent(this, eventKey, isSticky, onReceived)

    fun <T : Any> observeEvent(scope: CoroutineScope, eventKey: String, isSticky: Boolean = false, onReceived: (T) -> Unit): Job? =
        core()?.observeEvent(scope, eventKey, isSticky, onReceived)

    fun postEvent(eventKey: String, value: Any, timeMillis: Long = 0L) {
        core()?.postEvent(eventKey, value, timeMillis)
    }

    /**
     * Posts event under its class name.
     */
    fun postEvent(event: Any, timeMillis: Long = 0L) {
        postEvent(event.javaClass.name, event, timeMillis)
    }
}

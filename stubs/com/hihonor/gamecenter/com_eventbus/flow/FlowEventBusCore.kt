// Stand-in for the app's event-bus module (com.hihonor.gamecenter.com_eventbus), not in the
// sources: the application-scope view model that carries flow events by name.
package com.hihonor.gamecenter.com_eventbus.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Each event name has a plain flow (only observers already collecting get an event) and a sticky
 * flow (it keeps the last event for observers that come later).
 */
class FlowEventBusCore : ViewModel() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val eventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        val flows = if (isSticky) stickyEventFlows else eventFlows
        return flows.getOrPut(eventName) {
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    /**
     * Delivers the events on dispatcher while the owner is at least minActiveState.
     */
    fun <T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minActiveState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ): Job {
        return lifecycleOwner.lifecycleScope.launch(dispatcher) {
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                collect(eventName, isSticky, onReceived)
            }
        }
    }

    /**
     * Delivers the events on the main thread for as long as the application lives.
     */
    fun <T : Any> observeWithoutLifecycle(eventName: String, isSticky: Boolean, onReceived: (T) -> Unit): Job {
        return scope.launch { collect(eventName, isSticky, onReceived) }
    }

    /**
     * Delivers the events within scope.
     */
    fun <T : Any> observeEvent(scope: CoroutineScope, eventName: String, isSticky: Boolean, onReceived: (T) -> Unit): Job {
        return scope.launch { collect(eventName, isSticky, onReceived) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> collect(eventName: String, isSticky: Boolean, onReceived: (T) -> Unit) {
        flowOf(eventName, isSticky).collect { value ->
            try {
                onReceived(value as T)
            } catch (e: ClassCastException) {
                // An event of another type under the same name is not this observer's.
            }
        }
    }

    fun postEvent(eventName: String, value: Any, timeMillis: Long = 0L) {
        scope.launch {
            delay(timeMillis)
            flowOf(eventName, false).emit(value)
            flowOf(eventName, true).emit(value)
        }
    }

    fun removeStickEvent(eventName: String) {
        stickyEventFlows.remove(eventName)
    }

    override fun onCleared() {
        scope.cancel()
    }
}

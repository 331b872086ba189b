// Stand-in for the app's event-bus module (com.hihonor.gamecenter.com_eventbus), not in the
// sources: it hands every call on to the tree's own LiveData bus, com.hihonor.cloudclient.utils.livebus.XEventBus.
package com.hihonor.gamecenter.com_eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hihonor.cloudclient.utils.livebus.IXEvent
import com.hihonor.cloudclient.utils.livebus.XEventBus as LiveBus

/**
 * Events by name. isRetainEvent: the observer also gets the last event posted before it came.
 */
object XEventBus {

    fun <T> observe(owner: LifecycleOwner, eventName: String, isRetainEvent: Boolean = false, observer: Observer<T>) {
        LiveBus.observe(owner, eventName, isRetainEvent, observer)
    }

    fun <T> register(owner: LifecycleOwner, eventName: String, isRetainEvent: Boolean = false, observer: Observer<T>) {
        LiveBus.observe(owner, eventName, isRetainEvent, observer)
    }

    fun <T> observeForever(eventName: String, isRetainEvent: Boolean = false, observer: Observer<T>) {
        LiveBus.observeForever(eventName, isRetainEvent, observer)
    }

    fun <T> post(eventName: String, message: T) {
        LiveBus.post(eventName, message)
    }

    fun <T : Any> postEvent(event: IXEvent<T>) {
        LiveBus.postEvent(event)
    }

    fun <T> removeObserve(eventName: String, observer: Observer<T>) {
        LiveBus.removeObserve(eventName, observer)
    }

    fun <T> removeObserver(eventName: String, observer: Observer<T>) {
        LiveBus.removeObserve(eventName, observer)
    }

    fun removeObserve(eventName: String, owner: LifecycleOwner) {
        LiveBus.removeObserve(eventName, owner)
    }

    fun remove(eventName: String, owner: LifecycleOwner) {
        LiveBus.removeObserve(eventName, owner)
    }

    fun <T> removeForeverObserver(eventName: String, observer: Observer<T>) {
        LiveBus.removeForeverObserver(eventName, observer)
    }
}

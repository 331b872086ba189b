// Stand-in for the app's event-bus module (com.hihonor.gamecenter.com_eventbus), not in the
// sources: events by name on LiveData, as the tree's own com.hihonor.cloudclient.utils.livebus bus
// does, kept apart from it so that this always-built root needs nothing outside the platform.
package com.hihonor.gamecenter.com_eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.hihonor.cloudclient.utils.livebus.IXEvent

/**
 * isRetainEvent: the observer also gets the last event posted before it came; otherwise only
 * later ones.
 */
object XEventBus {

    private val channels = HashMap<String, Channel>()

    private class Channel : MutableLiveData<Any>() {
        var version = 0

        override fun setValue(value: Any) {
            version++
            super.setValue(value)
        }
    }

    /**
     * Compares equal to the observer it wraps, so LiveData removes it by the caller's observer, and to
     * another wrapper of that observer for the same owner (one lambda object may serve several owners).
     */
    private class Wrapper<T>(
        private val channel: Channel, isRetainEvent: Boolean, val observer: Observer<T>, val owner: LifecycleOwner? = null
    ) :
        Observer<Any> {
        private val startVersion = if (isRetainEvent) -1 else channel.version

        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any) {
            if (channel.version > startVersion) {
                observer.onChanged(value as T)
            }
        }

        override fun equals(other: Any?): Boolean =
            other === this || other === observer || (other is Wrapper<*> && other.observer === observer && other.owner === owner)

        override fun hashCode(): Int = observer.hashCode()
    }

    private fun channel(eventName: String): Channel = synchronized(channels) {
        channels.getOrPut(eventName) { Channel() }
    }

    fun <T> observe(owner: LifecycleOwner, eventName: String, isRetainEvent: Boolean = false, observer: Observer<T>) {
        val channel = channel(eventName)
        channel.observe(owner, Wrapper(channel, isRetainEvent, observer, owner))
    }

    fun <T> register(owner: LifecycleOwner, eventName: String, isRetainEvent: Boolean = false, observer: Observer<T>) {
        observe(owner, eventName, isRetainEvent, observer)
    }

    fun <T> observeForever(eventName: String, isRetainEvent: Boolean = false, observer: Observer<T>) {
        val channel = channel(eventName)
        channel.observeForever(Wrapper(channel, isRetainEvent, observer))
    }

    /**
     * Delivered on the main thread; of quick successive posts only the last may arrive.
     */
    fun <T> post(eventName: String, message: T) {
        channel(eventName).postValue(message as Any)
    }

    /**
     * Posts the whole event under its name(); observers call consumed() or peek().
     */
    fun <T : Any> postEvent(event: IXEvent<T>) {
        post(event.name(), event)
    }

    fun <T> removeObserve(eventName: String, observer: Observer<T>) {
        channel(eventName).removeObserver(observer as Observer<in Any>)
    }

    fun <T> removeObserver(eventName: String, observer: Observer<T>) {
        removeObserve(eventName, observer)
    }

    fun removeObserve(eventName: String, owner: LifecycleOwner) {
        channel(eventName).removeObservers(owner)
    }

    fun remove(eventName: String, owner: LifecycleOwner) {
        removeObserve(eventName, owner)
    }
}

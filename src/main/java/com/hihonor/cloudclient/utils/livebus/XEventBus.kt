/*
 * Keeps one EventLiveData per event name and routes registrations, removals and values to it. A
 * channel is created on first use by any observe, post, setValue or remove call, and stays in a
 * shared map until onDestroy clears it. The observe methods must run on the main thread. post uses
 * postValue and can be called from any thread, while setValue delivers synchronously.
 */
package com.hihonor.cloudclient.utils.livebus

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.utils.livebus.core.EventLiveData

/**
 * 基于 MutableLiveData 实现的事件消息总线
 */
object XEventBus {

    private val channels = HashMap<String, EventLiveData<*>>()

    private const val TAG = "XEventBus"

    @JvmStatic
    @MainThread
    fun <T> observe(owner: LifecycleOwner, eventName: String, sticky: Boolean = false, observer: Observer<T>) {
        with<T>(eventName).observe(owner, sticky, observer)
    }

    @JvmStatic
    @MainThread
    fun <T> observeWithReturn(
        owner: LifecycleOwner, eventName: String,
        sticky: Boolean = false, observer: Observer<T>
    ): Observer<T> {
        return with<T>(eventName).observeWithReturn(owner, sticky, observer)
    }

    @MainThread
    fun <T> observeForever(eventName: String, sticky: Boolean = false, observer: Observer<T>) {
        with<T>(eventName).observeForever(sticky, observer)
    }

    @JvmStatic
    fun <T : Any> postEvent(event: IXEvent<T>) {
        // The whole event object is posted, not its payload, so observers receive the IXEvent and
        // call consumed or peek themselves.
        post(event.name(), event)
    }

    fun <T> removeForeverObserver(eventName: String, observer: Observer<T>) {
        with<T>(eventName).removeForeverObserver(observer)
    }


    fun <T> setValue(eventName: String, message: T?) {
        val data = with<T>(eventName)
        // A null message is ignored; otherwise LiveData.setValue requires the main thread.
        message?.let {
            data.value = message
        }
    }

    /**
     * One name maps to one channel whatever T is, so every caller using a name must agree on its
     * type; the cast cannot check this.
     */
    private fun <T> with(eventName: String): EventLiveData<T> {
        synchronized(channels) {
            if (!channels.containsKey(eventName)) {
                channels[eventName] = EventLiveData<T>()
            }
            @Suppress("UNCHECKED_CAST")
            return channels[eventName] as EventLiveData<T>
        }
    }

    fun onDestroy() {
        synchronized(channels) {
            channels.clear()
        }
    }

    fun <T> removeObserve(eventName: String, observer: Observer<T>) {
        with<T>(eventName).removeObserver(observer)
    }

    fun removeObserve(eventName: String, owner: LifecycleOwner) {
        // Unlike the other removals, this one does not create a channel for an unknown name.
        if (channels.containsKey(eventName)) {
            channels[eventName]?.removeObservers(owner)
        }
    }

    fun removeObserve(owner: LifecycleOwner) {
        MarketLog.i(TAG, "removeObserve: $owner")
        try {
            // Iterates over a copied list of the channels rather than the live map view.
            channels.values.toList().forEach {
                it.removeObservers(owner)
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "removeObserve error", e)
        }
    }

    fun <T> post(eventName: String, message: T) {
        // The !! throws NullPointerException for a null message, whereas setValue silently skips
        // one.
        with<T>(eventName).postValue(message!!)
    }
}

/*
 * Extends MutableLiveData so every observer is wrapped in an EventObserverWrapper with a sticky
 * flag before it is registered. Forever observers are kept in a map from the original to its
 * wrapper, so removeForeverObserver can find the instance that LiveData actually holds. Lifecycle
 * observers are not recorded, which is why observeWithReturn returns the wrapper for later
 * removal.
 */
package com.hihonor.cloudclient.utils.livebus.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.hihonor.appmarket.utils.MarketLog
import java.util.concurrent.ConcurrentHashMap

class EventLiveData<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "EventLiveData"
    }

    private val mForeverObserverMap = ConcurrentHashMap<Observer<in T>, Observer<T>>()

    private fun wrapObserver(sticky: Boolean, observer: Observer<in T>): Observer<T> {
        return EventObserverWrapper(this, sticky, observer)
    }

    fun observe(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
        val wrapper = wrapObserver(sticky, observer)
        super.observe(owner, wrapper)
    }

    @Synchronized
    fun observeForever(sticky: Boolean, observer: Observer<in T>) {
        // An observer already in the map reuses its first wrapper, so a later call with a
        // different sticky flag keeps the original flag.
        val wrapper = mForeverObserverMap.computeIfAbsent(observer) {
            wrapObserver(sticky, observer)
        }
        super.observeForever(wrapper)
    }

    fun observeWithReturn(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>): Observer<T> {
        val wrapper = wrapObserver(sticky, observer)
        super.observe(owner, wrapper)
        return wrapper
    }

    @Synchronized
    fun removeForeverObserver(observer: Observer<in T>) {
        // Removing an observer that was never registered here only logs a warning.
        val wrapper = mForeverObserverMap.remove(observer)
        if (wrapper == null) {
            MarketLog.w(TAG, "removeObserver: not found $observer")
            return
        }
        super.removeObserver(wrapper)
    }
}

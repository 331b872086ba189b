/*
 * Forwards LiveData changes to a wrapped observer, optionally dropping the replayed first one.
 */
package com.hihonor.cloudclient.utils.livebus.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 包装观察者：非粘性时跳过注册时 LiveData 已持有的值，只接收之后发送的事件
 */
class EventObserverWrapper<T>(
    liveData: LiveData<T>,
    sticky: Boolean,
    private val observer: Observer<in T>
) : Observer<T> {
    /**
     * Set once at construction: if a value was already set, the next delivery is that replay.
     */
    private var skipHeldValue = !sticky && liveData.isInitialized

    override fun onChanged(value: T) {
        if (skipHeldValue) {
            skipHeldValue = false
            return
        }
        observer.onChanged(value)
    }
}

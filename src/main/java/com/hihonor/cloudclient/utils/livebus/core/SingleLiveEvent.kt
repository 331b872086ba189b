/*
 * Delivers each value to at most one observer. setValue raises a pending flag, and the first
 * wrapped observer that clears it with compareAndSet receives the value. postValue ends in
 * setValue, so it raises the flag too.
 */
package com.hihonor.cloudclient.utils.livebus.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only observers registered through this method are gated; observeForever is not
        // overridden.
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }
    override fun setValue(value: T) {
        mPending.set(true)
        super.setValue(value)
    }
}

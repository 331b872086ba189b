/*
 * A LiveData that delivers each value at most once. setValue raises a pending flag, and the
 * wrapped observer forwards only when it manages to clear that flag.
 */
package com.hihonor.gamecenter.com_utils.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.hihonor.base_logger.GCLog
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            GCLog.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // compareAndSet lets only the first observer to run receive a value. It also stops a
        // re-attached observer from getting the last value again.
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Assigning value goes through the overridden setValue, so this null is delivered as a
        // bare event.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}

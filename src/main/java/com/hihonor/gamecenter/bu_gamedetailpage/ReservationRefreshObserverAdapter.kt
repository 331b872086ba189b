/*
 * Adapts a ReservationRefreshObserver to a LiveData Observer and passes each change to it.
 * Equality and hash code come from the wrapped function, so two adapters around the same observer
 * compare equal.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReservationRefreshObserverAdapter(private val observer: ReservationRefreshObserver) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return observer
    }

    override fun onChanged(t: Any?) {
        observer.invoke(t)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal, and then only when
        // both wrap equal delegates.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }
}

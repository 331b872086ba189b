/*
 * Wraps a plain function as a LiveData Observer and exposes it through FunctionAdapter, so
 * equality and hashing follow the wrapped function instance rather than the wrapper.
 */
package com.hihonor.gamecenter.bu_search.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal only to an observer that is also a FunctionAdapter with an equal delegate; any other
     * object gives false.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}

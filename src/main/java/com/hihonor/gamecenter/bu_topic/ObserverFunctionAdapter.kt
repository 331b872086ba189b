/*
 * Wraps a lambda as a LiveData Observer that passes each value to it.
 */
package com.hihonor.gamecenter.bu_topic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Helper class to wrap the lambda for observe
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Equality rests only on the wrapped lambda, so any FunctionAdapter Observer holding an equal
     * delegate matches, even another class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Adapts a Kotlin function to a LiveData Observer that passes each change to it. Equality and hash
 * follow the wrapped function, so two adapters around one function count as equal.
 */
package com.hihonor.gamecenter.bu_h5

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is Observer<*> && other is FunctionAdapter) {
            result = function == other.functionDelegate
        }
        return result
    }

    override fun hashCode() = function.hashCode()
}

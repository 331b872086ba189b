/*
 * Adapts a Kotlin function into a lifecycle Observer that passes each changed value to it.
 * Equality and hashing go through the wrapped function, so two wrappers of the same function count
 * as one observer.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AssemblyLabelListActivitySamObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

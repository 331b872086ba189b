/*
 * Wraps a function of one nullable argument as a LiveData Observer that also exposes it through
 * FunctionAdapter, so wrappers of the same function compare equal and hash alike.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer].
 */
internal class NewAppDetailActivitySamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Equality follows the wrapped functions, matching hashCode below.
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

/*
 * Adapts a one-argument Kotlin function to a LiveData Observer. Equality and hashCode are based on
 * the wrapped function, so two adapters around the same function compare equal as observers.
 */
package com.hihonor.bu_community.forum.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

        override fun hashCode(): Int = functionDelegate.hashCode()

        override fun getFunctionDelegate(): Function<*> = function

    }

/*
 * Turns a one-argument function into a lifecycle Observer that passes each changed value to it,
 * and makes wrappers that hold the same function compare equal.
 */
package com.hihonor.gamecenter.bu_games_display.splash.china

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a lifecycle [Observer]; equality and hash follow the wrapped function.
 */
internal class SplashFragmentSamObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        // The function's return value is discarded.
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when it delegates to an
        // equal function, not only instances of this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

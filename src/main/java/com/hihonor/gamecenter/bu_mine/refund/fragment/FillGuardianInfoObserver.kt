/*
 * Wraps a Kotlin lambda as a LiveData Observer: onChanged passes each value to the lambda, and
 * equality and hash code follow the wrapped function, so two wrappers of the same lambda compare
 * equal.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// 将 Kotlin 函数适配为 LiveData 的 Observer
internal class FillGuardianInfoObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) = function(t)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Adapts a Kotlin function taking a nullable value into a LiveData Observer that passes each value
 * straight to it, with equals and hashCode both taken from that function.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  // Two adapters are equal when they wrap the same function.
  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

  /**
   * Hashes the wrapped function, so that adapters which equals treats as equal also hash the same.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: T?): Unit = function.invoke(value)
}

// Stand-in for the mh delegate library's un-leak helpers (com.hihonor.mh.delegate.unleak, not in the
// sources): a lazy value that is dropped when its owner's lifecycle is destroyed, and a one-shot
// observer of a lifecycle event.
package com.hihonor.mh.delegate.unleak

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DestroyLifecycle(
    private val target: Lifecycle,
    private val event: Lifecycle.Event,
    private val action: () -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) {
            target.removeObserver(this)
            action()
        }
    }
}

/** Runs action once, when this owner's lifecycle reaches event. */
fun LifecycleOwner.lifecycle(event: Lifecycle.Event, action: () -> Unit): DestroyLifecycle {
    val observer = DestroyLifecycle(lifecycle, event, action)
    lifecycle.addObserver(observer)
    return observer
}

fun <T> unLeakLazy(initializer: () -> T): Lazy<T> = unLeakLazy({ null }, initializer)

/** Made on first read; once owner (read at that time) is destroyed, the next read makes it anew. */
fun <T> unLeakLazy(owner: () -> LifecycleOwner?, initializer: () -> T): Lazy<T> =
    UnLeakLazy(owner, initializer)

private object Unset

private class UnLeakLazy<T>(
    private val owner: () -> LifecycleOwner?,
    private val initializer: () -> T,
) : Lazy<T> {
    private var current: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (current === Unset) {
                current = initializer()
                owner()?.lifecycle(Lifecycle.Event.ON_DESTROY) { current = Unset }
            }
            return current as T
        }

    override fun isInitialized(): Boolean = current !== Unset
}

/*
 * Gives a view its own lifecycle that starts at CREATED and is driven by the view's owner calling
 * these methods as visibility changes, so observers react to showing, hiding and teardown.
 */
package com.hihonor.gamecenter.base_ui.view.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ViewLifecycleOwner : LifecycleOwner, LifecycleObserver {
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun onViewVisible() {
        // Moving from CREATED, the registry also dispatches ON_START before ON_RESUME.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun onViewInvisible() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun onViewDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}

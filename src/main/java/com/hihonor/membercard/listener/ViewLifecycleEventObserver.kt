/*
 * Single-method callback through which implementers receive androidx Lifecycle events.
 */
package com.hihonor.membercard.listener

import androidx.lifecycle.Lifecycle

interface ViewLifecycleEventObserver {
    /**
     * 生命周期事件通知
     *
     * @param event 事件类型
     */
    fun onEvent(event: Lifecycle.Event)
}

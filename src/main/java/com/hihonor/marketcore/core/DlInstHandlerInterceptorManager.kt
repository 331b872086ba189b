/*
 * Thread-safe registry of interceptors keyed by step code. get returns a copy, so a caller's
 * iteration is unaffected by later adds or removes.
 */
package com.hihonor.marketcore.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object DlInstHandlerInterceptorManager {
    val map = ConcurrentHashMap<Int, CopyOnWriteArrayList<DlInstHandlerInterceptor>>()
    fun addInterceptor(step: Int, interceptor: DlInstHandlerInterceptor) {
        // computeIfAbsent creates a step's list atomically, so concurrent first adds share one
        // list.
        map.computeIfAbsent(step) { CopyOnWriteArrayList() }.add(interceptor)
    }

    fun removeInterceptor(step: Int, interceptor: DlInstHandlerInterceptor) {
        // Removing from an unknown step does nothing, and emptied lists stay in the map.
        map[step]?.remove(interceptor)
    }

    fun get(step: Int): List<DlInstHandlerInterceptor> =
        map[step]?.toList() ?: emptyList()
}

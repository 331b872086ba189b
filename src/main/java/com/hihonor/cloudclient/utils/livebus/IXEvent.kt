/*
 * Wraps a payload that consumed() hands out only once, returning null after that, while peek()
 * always returns it; name() gives the key under which XEventBus posts it.
 */
package com.hihonor.cloudclient.utils.livebus

/**
 * 一次性事件分发接口
 */
abstract class IXEvent<T : Any?>(private val eventData: T) {
    private var hasConsumed: Boolean = false

    /**
     * If the payload itself is null, the first call and later calls both return null.
     */
    fun consumed(): T? {
        return if (hasConsumed) {
            null
        } else {
            hasConsumed = true
            eventData
        }
    }

    fun peek(): T {
        return eventData
    }

    fun isConsumed(): Boolean {
        return hasConsumed
    }

    abstract fun name(): String
}

/*
 * Base for every bus event here: subclasses supply name(), and the payload can be taken once
 * through consumed() or read any number of times through peek().
 */
package com.hihonor.gamecenter.boot.export.event

abstract class IXEvent<T>(private val eventData: T) {

    var isHasConsumed: Boolean = false
        private set

    abstract fun name(): String

    /**
     * The first call returns the payload and sets the flag, and later calls return null, so only
     * one receiver gets the data.
     */
    fun consumed(): T? {
        if (isHasConsumed) {
            return null
        } else {
            isHasConsumed = true
            return eventData
        }
    }

    fun peek(): T {
        return eventData
    }

}

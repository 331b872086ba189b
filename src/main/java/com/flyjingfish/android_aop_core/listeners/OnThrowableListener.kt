/*
 * A callback invoked without arguments that returns an arbitrary, possibly null, value.
 */
package com.flyjingfish.android_aop_core.listeners

interface OnThrowableListener {
    operator fun invoke(): Any?
}

/*
 * A no-argument callback contract whose invoke returns any value, or null.
 */
package com.flyjingfish.android_aop_core.listeners

interface OnCustomInterceptListener {
    operator fun invoke(): Any?
}

package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method delay ms later, on the main thread or a background one; a non-empty id lets the pending run be found and removed.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Delay(val id: String = "", val delay: Long = 0L, val isOnMainThread: Boolean = true)

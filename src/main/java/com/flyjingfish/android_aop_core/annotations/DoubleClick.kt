package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method on the second of two calls within value ms.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DoubleClick(val value: Long = 300L)

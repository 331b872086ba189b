package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method on a background thread of the IO pool.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IOThread

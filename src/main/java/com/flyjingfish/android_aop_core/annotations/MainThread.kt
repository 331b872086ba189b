package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method on the main thread (at once when already there, else posted).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MainThread

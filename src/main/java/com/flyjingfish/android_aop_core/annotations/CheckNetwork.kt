package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method only while the network is available.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckNetwork

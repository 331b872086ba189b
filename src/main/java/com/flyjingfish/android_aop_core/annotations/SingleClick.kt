package com.flyjingfish.android_aop_core.annotations

/**
 * Drops a call that comes within value ms of the last one that ran.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000L)

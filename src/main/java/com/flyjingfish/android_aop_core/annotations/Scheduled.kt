package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method every interval ms after initialDelay, repeatCount times (-1: until removed by id).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Scheduled(
    val id: String = "",
    val initialDelay: Long = 0L,
    val interval: Long,
    val repeatCount: Int = -1,
    val isOnMainThread: Boolean = true
)

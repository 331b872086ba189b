package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method and swallows what it throws; the call then returns null.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TryCatch

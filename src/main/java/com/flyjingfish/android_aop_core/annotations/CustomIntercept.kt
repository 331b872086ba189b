package com.flyjingfish.android_aop_core.annotations

/**
 * Marks a method for the app's own interception; with no interceptor set it runs as is.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomIntercept(vararg val value: String)

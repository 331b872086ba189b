package com.flyjingfish.android_aop_core.annotations

/**
 * Runs the method only when every permission named is granted.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Permission(vararg val value: String)

package com.flyjingfish.android_aop_core.annotations

import androidx.lifecycle.Lifecycle

/**
 * Runs the method when the target (a LifecycleOwner) next reaches the lifecycle event value.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnLifecycle(val value: Lifecycle.Event)

/*
 * Holds a single process-wide CommonCoroutineScope, created when this file's facade class
 * initializes.
 */
@file:JvmName("CommonCoroutineScopeKt")

package com.hihonor.appmarket.utils.coroutineScope

val commonCoroutineScope = CommonCoroutineScope()

/*
 * Exposes one shared AppMarketCoroutineScope that app-wide coroutines are launched in.
 */
@file:JvmName("AppMarketCoroutineScopeKt")

package com.hihonor.appmarket.coroutine

val appMarketScope = AppMarketCoroutineScope()

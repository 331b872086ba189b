/*
 * Supplies a lazy delegate that skips thread synchronization, for single-thread access only.
 */
package com.hihonor.gamecenter.com_utils.ext

/**
 * 使用 LazyThreadSafetyMode.NONE 的 lazy，不做线程同步
 */
inline fun <T> fastLazy(noinline initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/*
 * Bridges callback APIs into coroutines: a resume that ignores finished continuations, plus
 * wrappers that put a timeout on a suspendCancellableCoroutine.
 */
package com.hihonor.gamecenter.boot.account.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * 在协程中安全的恢复 continuation
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    runCatching {
        // Skipping inactive continuations avoids resuming twice or after cancellation; runCatching
        // drops any exception thrown by resume.
        if (isActive) {
            resume(value)
        }
    }
}

suspend inline fun <T> suspendCancellableCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit
) = withTimeout(timeout) { suspendCancellableCoroutine<T>(block) }

/**
 * Returns null when the timeout elapses, where the variant above throws
 * TimeoutCancellationException.
 */
suspend inline fun <T> suspendCancellableCoroutineWithTimeoutOrNull(
    timeout: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit
) = withTimeoutOrNull(timeout) { suspendCancellableCoroutine<T>(block) }

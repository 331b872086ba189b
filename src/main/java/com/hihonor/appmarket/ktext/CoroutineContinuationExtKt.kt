package com.hihonor.appmarket.ktext

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import unnamed.MiscHelperUtils

/**
 * Awaits for completion of this value without blocking a thread, waiting at most [timeMillis].
 * If the wait terminates with an exception or times out, the result of [defaultHandler] is returned.
 */
suspend fun <T> Deferred<T?>.awaitWithTimeout(
    timeMillis:Long,
    defaultHandler:(suspend (Throwable?) -> T)
):T?{
    return try {
        withTimeout(timeMillis) {
            await()
        }
    }catch (e: Throwable) {
        // A timeout or a failure inside await returns the handler's result; cancellation of the
        // caller is rethrown.
        currentCoroutineContext().ensureActive()
        defaultHandler(MiscHelperUtils.unwrapResultException(e))
    }
}


/**
 * 启动一个具有异常处理的协程
 *
 * @param context 协程上下文，默认为空上下文
 * @param start 协程启动模式，默认为立即启动
 * @param crashHandler 用于处理协程中的异常的回调，默认为null
 * @param block 代码块
 */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    crashHandler: ((error: Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return if (crashHandler == null) {
        launch(context, start, block)
    } else {
        // A CoroutineExceptionHandler only sees uncaught exceptions of a root coroutine. When
        // launched as a child, the failure goes to the parent instead.
        launch(context + CoroutineExceptionHandler { _, exception ->
            crashHandler(exception)
        }, start, block)
    }
}



/**
 * 在连续体处于活动状态时恢复连续体，并捕获并忽略所有异常。
 *
 * @param value 要恢复的值。
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    try {
        // Resuming an already resumed continuation throws IllegalStateException. The check skips
        // finished ones, and the catch absorbs the rest.
        if (isActive) {
            resume(value)
        }
    } catch (throwable: Throwable) {
        // 忽略所有异常
    }
}

/**
 * 这个函数允许设置一个超时机制来取消一个可以被中断的协程，适用于需要在一定时间内完成操作的场景。
 * @param timeout 超时时间，单位为毫秒。
 * @param block 需要执行的代码块。
 * */
suspend fun <T> suspendCancellableCoroutineWithTimeout(timeout:Long, block: (CancellableContinuation<T>) -> Unit) : T {
    return withTimeout(timeout) {
        suspendCancellableCoroutine { continuation ->
            block(continuation)
        }
    }
}
/**
 * 这个函数允许设置一个超时机制来取消一个可以被中断的协程，适用于需要在一定时间内完成操作的场景。
 * @param timeout 超时时间，单位为毫秒。
 * @param block 需要执行的代码块。
 * */
suspend fun <T : Any> suspendCancellableCoroutineWithTimeoutOrNull(timeout: Long,
                                                                   block: (CancellableContinuation<T>) -> Unit
): T? {
    // T is non-null, so a null result means only that the timeout elapsed.
    return withTimeoutOrNull(timeout) {
        suspendCancellableCoroutine { continuation ->
            block(continuation)
        }
    }
}
suspend fun <T> withTimeoutOrDefault(timeMillis: Long, def: T, block: suspend CoroutineScope.() -> T): T {
    // Only the timeout yields def; cancellation of the caller and other errors propagate.
    return try {
        withTimeout(timeMillis, block)
    } catch (e: TimeoutCancellationException) {
        def
    }
}

/*
 * Extensions for collecting a Flow under a time limit or tied to an Android lifecycle. The timeout
 * variants wrap collection in withTimeout and then route or log the exception. The lifecycle
 * variants launch in a lifecycleScope and use flowWithLifecycle, so collection runs only while the
 * lifecycle is at least minActiveState.
 */
package com.hihonor.appmarket.ktext

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

suspend inline fun <reified T> Flow<T>.collectWithTimeout(
    timeoutInMs: Long,
    collector: FlowCollector<T>,
    crossinline cancelHandler: (Throwable) -> Unit = {},
    crossinline failHandler: (Throwable) -> Unit = {}
) {
    try {
        withTimeout(timeoutInMs) {
            collect(collector)
        }
    } catch (t: Throwable) {
        // A timeout throws TimeoutCancellationException, a CancellationException subtype, so it
        // reaches cancelHandler; other errors from the flow or collector go to failHandler.
        when (t) {
            is CancellationException -> cancelHandler(t)
            else -> failHandler(t)
        }
    }
}

/**
 * 开启流采集，设置超时退出
 * @param message 超时退出输出的log信息
 * @param timeoutInMs 超时时长，单位为毫秒
 */
suspend inline fun <T> Flow<T>.collectWithTimeout(message: String = "", timeoutInMs: Long) {
    try {
        withTimeout(timeoutInMs) {
            collect()
        }
    } catch (t: TimeoutCancellationException) {
        // Only timeouts are caught; other exceptions propagate. Seconds use integer division, so
        // 1500 ms logs as 1s.
        Log.e("Collect", "Timeout of ${timeoutInMs / 1000}s elapsed. $message")
    }
}

/**
 * 在Lifecycle中开启流采集
 */
fun <T> Flow<T>.collectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = owner.lifecycleScope.launch {
    this@collectIn.flowWithLifecycle(owner.lifecycle, minActiveState).collect{
        action.invoke(it)
    }
}

/**
 * Collect this [Flow] with provided [action] in [Fragment]'s
 * view lifecycle.
 */
fun <T> Flow<T>.collectInViewLifecycle(
    fragment: Fragment,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = fragment.viewLifecycleOwner.lifecycleScope.launch {
    // viewLifecycleOwner throws if the fragment has no view yet; the job ends when the view is
    // destroyed.
    this@collectInViewLifecycle.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState).collect{
        action.invoke(it)
    }
}

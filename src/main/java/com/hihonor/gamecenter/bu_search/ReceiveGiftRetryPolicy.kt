/*
 * Decides whether the gift flow re-runs after a failure, in the shape Flow.retryWhen expects, and
 * shares reTryCount with the collector.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class ReceiveGiftRetryPolicy(private val reTryCount: Ref.IntRef) {

    //开启重试
    suspend fun shouldRetry(
        collector: FlowCollector<WelfareTakeGiftResp>,
        e: Throwable,
        attempt: Long
    ): Boolean {
        reTryCount.element--
        delay(800L)
        // Any cause counts, and each call spends one reTryCount and waits 800 ms. Attempts 0 to 2
        // return true and attempt 3 returns false, so at most three re-runs follow.
        return attempt < 3
    }

}

internal suspend fun FlowCollector<WelfareTakeGiftResp>.receiveGiftRetry(
    cause: Throwable,
    attempt: Long,
    reTryCount: Ref.IntRef
): Boolean = ReceiveGiftRetryPolicy(reTryCount).shouldRetry(this, cause, attempt)

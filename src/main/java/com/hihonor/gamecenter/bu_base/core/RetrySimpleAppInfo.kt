package com.hihonor.gamecenter.bu_base.core

import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Performs a retry for the simple application information request after a fixed delay of 2 seconds.
 *
 * @param collector The FlowCollector to be passed back into the flow.
 * @param e The exception that triggered the retry.
 * @param l The current retry attempt count.
 * @param reTryCount Reference to the shared retry counter, decremented on each call.
 * @return true if the flow should retry, false otherwise.
 */
suspend fun retrySimpleAppInfo(
    collector: FlowCollector<SimpleAppInfoResp>,
    e: Throwable,
    l: Long,
    reTryCount: Ref.IntRef,
): Boolean {
    // Decremented on every call. Once it reaches 0, fetchSimpleAppInfo reports through the
    // listener instead of throwing.
    reTryCount.element--
    delay(2000)
    // The delay runs even when false is returned. An l of 0, 1 or 2 retries; 3 stops.
    return l < 3
}

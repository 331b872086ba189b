package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Waits two seconds before each retry and allows at most three retries
internal suspend fun retryAutoReserve(
    collector: FlowCollector<ReserveAppResultResp>,
    cause: Throwable,
    attempt: Long,
    reTryCount: Ref.IntRef,
): Boolean {
    // Decremented on every call, including the one that returns false; collectAutoReserve stops
    // throwing once it reaches zero.
    reTryCount.element--
    delay(2000L)
    return attempt < 3L
}

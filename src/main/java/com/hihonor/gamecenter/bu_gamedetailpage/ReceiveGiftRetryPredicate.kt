package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Waits 800 ms before each retry and allows at most three retries
internal suspend fun FlowCollector<WelfareTakeGiftResp>.receiveGiftRetryPredicate(
    reTryCount: Ref.IntRef,
    cause: Throwable,
    retryTime: Long,
    ) :Boolean{
    // The counter drops on every call, even when the retry is refused below.
    reTryCount.element--
    delay(800L)
    return retryTime < 3L
}

package com.hihonor.gamecenter.bu_base.budownloadinstall

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Retries while fewer than 40 attempts were made, waiting 50 ms before each retry.
internal suspend fun retryPredicate(reTryCount: Ref.IntRef, it: Long): Boolean {
    // Runs even when the retry is refused, so a final attempt still costs a decrement and 50 ms.
    reTryCount.element -= 1
    delay(50)
    return it < 40L
}

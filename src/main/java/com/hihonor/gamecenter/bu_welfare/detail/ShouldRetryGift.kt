/*
 * Allows a retry for attempts 0 through 2 after an 800 ms pause, decrementing the shared count on
 * every call.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun shouldRetryGift(
    @Suppress("UNUSED_PARAMETER") cause: Throwable,
    attempt: Long,
    reTryCount: Ref.IntRef
): Boolean {
    reTryCount.element -= 1
    delay(800)
    return attempt < 3
}

/*
 * Counts the shared retry counter down and pauses 50 ms; retry is allowed only while it is below
 * 40.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

private suspend fun shouldRetryDownloadId(reTryCount: Ref.IntRef, it: Long): Boolean {
    reTryCount.element--
    delay(50L)
    return (it < 40L)
}

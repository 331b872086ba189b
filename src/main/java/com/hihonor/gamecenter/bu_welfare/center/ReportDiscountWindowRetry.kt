/*
 * Decides whether a failed discount-window report is sent again: each call waits 200 ms and logs
 * before answering.
 */
package com.hihonor.gamecenter.bu_welfare.center

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private const val TAG = "WelfareCenterViewModel"

/**
 * 上报折扣窗口信息失败后的重试判断：延迟 200ms，attempt 小于 3 时继续重试。
 */
internal class ReportDiscountWindowRetry {
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") collector: FlowCollector<BaseResponseInfo?>,
        @Suppress("UNUSED_PARAMETER") cause: Throwable,
        attempt: Long
    ): Boolean {
        delay(200)
        GCLog.e(TAG, "failed to report discount window info! report again")
        // Attempts 0, 1 and 2 return true; attempt 3 and above return false.
        return attempt < 3
    }
}

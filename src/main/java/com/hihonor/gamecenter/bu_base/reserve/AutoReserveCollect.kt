/*
 * Runs the reserve request as a flow with retries and hands each response to AutoReserveCollector.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

/**
 * 带重试地请求预约，并在主线程处理结果
 */
internal suspend fun autoReserveCollect(appInfoBean: AppInfoBean,
    reTryCount: Ref.IntRef
) {
    // flowOn moves only the request and the retry check onto Main, and both of them share the same
    // reTryCount.
    flow { collectAutoReserve(appInfoBean, reTryCount) }
        .retryWhen { cause, attempt -> retryAutoReserve(this, cause, attempt, reTryCount) }
        .flowOn(Dispatchers.Main)
        .collect(AutoReserveCollector(appInfoBean))
}

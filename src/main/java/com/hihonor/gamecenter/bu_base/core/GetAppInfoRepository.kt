package com.hihonor.gamecenter.bu_base.core

import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository.GetAppInfoListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref

internal suspend fun fetchSimpleAppInfo(pName: String, reTryCount: Ref.IntRef, listener: GetAppInfoListener?) {
    // Retries only while the shared retry budget is not used up
    simpleAppInfoFlow(pName, reTryCount, listener).retryWhen { _, _ ->
        if (reTryCount.element > 0) {
            reTryCount.element--
        }

        // The budget is shared through Ref.IntRef and never drops below 0. A budget of 3 allows
        // three attempts in total. At 0 the last error is rethrown to the caller.
        return@retryWhen reTryCount.element > 0
    }.flowOn(Dispatchers.Main).collect(object : FlowCollector<SimpleAppInfoResp> {
        override suspend fun emit(value: SimpleAppInfoResp) {
            listener?.onSuccess(value)
        }
    })
}

/*
 * Claims a gift through a retried response flow, handing a success to emitReceiveGift and a
 * leftover error to onReceiveGiftFailed.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref

internal suspend fun SearchAppViewModel.receiveGiftInfo(
    giftInfoBean: GiftInfoBean,
    position: Int,
    reTryCount: Ref.IntRef
) {
    // Both calls get the same IntRef box, so one mutable count is shared across attempts; flowOn
    // puts source and retries on Main.
    receiveGiftSource(
        giftInfoBean = giftInfoBean,
        reTryCount = reTryCount
    ).retryWhen { cause, attempt ->
        receiveGiftRetry(cause = cause, attempt = attempt, reTryCount = reTryCount)
    }
        .flowOn(Dispatchers.Main)
        // Any error left after retrying clears the gift result
        .catch { onReceiveGiftFailed() }
        .collect { emitReceiveGift(resp = it, position = position) }
}

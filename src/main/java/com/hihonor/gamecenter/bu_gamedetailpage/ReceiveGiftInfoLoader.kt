/*
 * Runs one gift request as a cold flow whose body and retry predicate share the caller's
 * reTryCount box, so a value written during one attempt is seen by the next and by the caller.
 * Emissions go to ReceiveGiftCollector; errors left after retries go to ReceiveGiftErrorHandler.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

// Requests the gift with retries and publishes the result, or null on failure.
internal suspend fun ReceiveGiftInfoLoader(
    serviceAreaBean: GiftServiceAreaBean?,
    giftRoleBean: GiftRoleBean?,
    giftInfoBean: GiftInfoBean,
    model: DetailsViewModel<*>,
    reTryCount: Ref.IntRef
) {
    // flowOn puts the builder and retryWhen on the main dispatcher; catch comes after them, so it
    // sees only exceptions that retryWhen gave up on, and the collector runs in the caller's
    // context.
    flow<WelfareTakeGiftResp> { collectReceiveGift(serviceAreaBean, giftRoleBean, giftInfoBean, model, reTryCount) }
        .retryWhen { cause, attempt -> receiveGiftRetryPredicate(reTryCount, cause, attempt) }
        .flowOn(Dispatchers.Main)
        .catch(ReceiveGiftErrorHandler(model))
        .collect(ReceiveGiftCollector(serviceAreaBean, giftRoleBean, model))
}

/*
 * Runs one gift claim as a cold flow. takeGiftFlow makes the request, and retryWhen re-runs it
 * through shouldRetryGift on any upstream exception, all on the main dispatcher. Errors left after
 * retrying go to handleReceiveGiftFailure, and successes go to ReceiveGiftCollector.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref

internal suspend fun AppWelfareDetailViewModel.receiveGiftInfoBlock(
    serviceAreaBean: GiftServiceAreaBean?,
    selectGiftRoleBean: GiftRoleBean?,
    bean: GiftInfoBean,
    reTryCount: Ref.IntRef
) = flow<WelfareTakeGiftResp> {
    // reTryCount is shared across attempts: takeGiftFlow reads it and shouldRetryGift decrements
    // it.
    takeGiftFlow(this, serviceAreaBean, selectGiftRoleBean, bean, reTryCount)
}.retryWhen { cause, attempt ->
    shouldRetryGift(cause, attempt, reTryCount)
}.flowOn(Dispatchers.Main)
    .catch { handleReceiveGiftFailure(it) }
    .collect(ReceiveGiftCollector(serviceAreaBean, selectGiftRoleBean, this))

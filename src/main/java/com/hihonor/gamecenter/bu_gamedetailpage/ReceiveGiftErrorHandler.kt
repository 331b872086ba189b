/*
 * Error handler for the gift-request flow, used with catch so a failure reaches observers as a
 * null result rather than propagating.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp

import kotlinx.coroutines.flow.FlowCollector

// Clears the gift result when the request flow fails.
internal class ReceiveGiftErrorHandler(
    private val model: DetailsViewModel<*>
) : suspend (FlowCollector<WelfareTakeGiftResp>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WelfareTakeGiftResp>, e: Throwable) {
        // The throwable is dropped, so observers cannot tell which error occurred.
        model._receiveDownloadGiftLiveData.value = null
    }
}

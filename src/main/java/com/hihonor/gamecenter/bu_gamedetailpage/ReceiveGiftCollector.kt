/*
 * Final collector of the gift-request flow: it tags each response with the requested service area
 * and role, then publishes it through the view model's gift result field.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp

import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveGiftCollector(
    private val serviceAreaBean: GiftServiceAreaBean?,
    private val giftRoleBean: GiftRoleBean?,
    private val model: DetailsViewModel<*>
) : FlowCollector<WelfareTakeGiftResp> {
    override suspend fun emit(resp: WelfareTakeGiftResp) {
        // Either bean may be null; the response carries them exactly as passed in.
        resp.serviceAreaBean = serviceAreaBean
        resp.giftRoleBean = giftRoleBean
        model._receiveDownloadGiftLiveData.value = resp
    }
}

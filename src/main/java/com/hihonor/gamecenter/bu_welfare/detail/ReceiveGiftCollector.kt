/*
 * Publishes a successful gift-claim response to the view model's receive-gift LiveData, after
 * attaching the chosen service area and role.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveGiftCollector(
    private val serviceAreaBean: GiftServiceAreaBean?,
    private val selectGiftRoleBean: GiftRoleBean?,
    private val viewModel: AppWelfareDetailViewModel
) : FlowCollector<WelfareTakeGiftResp> {
    override suspend fun emit(value: WelfareTakeGiftResp) {
        value.serviceAreaBean = serviceAreaBean
        value.giftRoleBean = selectGiftRoleBean
        // This gives observers the same area and role that error responses carry.
        viewModel._receiveDownloadGiftLiveData.value = value
    }
}

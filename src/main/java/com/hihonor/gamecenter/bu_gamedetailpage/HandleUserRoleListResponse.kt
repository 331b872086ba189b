/*
 * Publishes a role-list response to the view model's userRoleListResp and attaches the requested
 * gift in both branches, so a response without roles is replaced by a new empty one.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse

internal suspend fun handleUserRoleListResponse(
    it: DirectGiftBaseResponse,
    giftInfoBean: GiftInfoBean,
    viewModel: DetailsViewModel<*>
) {
    // This is an unchecked cast, and a null data field becomes null here, which is treated as
    // empty below.
    val gameDataList = it.data as Collection<GiftServiceAreaBean>?

    if (!gameDataList.isNullOrEmpty()) {
        it.giftInfoBean = giftInfoBean
        viewModel.userRoleListResp.value = it
    } else {
        // No roles: still publish an empty response carrying the gift info
        val resultData = DirectGiftBaseResponse()
        resultData.giftInfoBean = giftInfoBean
        viewModel.userRoleListResp.value = resultData
    }
}

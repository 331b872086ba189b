/*
 * Handles the button of the service-area dialog for a direct gift. It takes the gift from the
 * response and asks the detail view model to receive it with the chosen area and role. It returns
 * without acting when there is no gift or no welfare adapter.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper

internal class ServiceAreaDialogBtnClickListener(private val fragment: AppDetailFragment) : ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick {

    override fun onBtnClick(
        dialog: DialogCustomFragment,
        serviceAreaBean: GiftServiceAreaBean?,
        giftRoleBean: GiftRoleBean?,
        directGiftBaseResponse: DirectGiftBaseResponse?,
    ) {
        val giftInfoBean = directGiftBaseResponse?.giftInfoBean
        if (giftInfoBean == null) return
        val adapter = AppDetailFragment.Companion.getWelfareAdapter(fragment)  ?: return
        // Level-1 gifts skip the level check. For any other gift, a user at level 3 asking for a
        // level-4 gift gets nothing.
        if (giftInfoBean.giftLevel == 1 || adapter.getUserLevel() >= giftInfoBean.giftLevel) {
            val viewModel = AppDetailFragment.Companion.getViewModelOf(fragment)
            viewModel.receiveGift(giftInfoBean, serviceAreaBean, giftRoleBean)
        }
    }
}

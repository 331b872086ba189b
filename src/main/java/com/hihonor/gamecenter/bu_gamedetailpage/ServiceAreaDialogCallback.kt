/*
 * Handles the button click in the gift service-area dialog. With the chosen area and role, it asks
 * the view model to receive the gift unless the user's welfare VIP grade is below the gift's
 * level.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper

internal class ServiceAreaDialogCallback(private val fragment: AppDetailPageFragment) : ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick {
    override fun onClick(dialog: DialogCustomFragment, serviceAreaBean: GiftServiceAreaBean?, roleBean: GiftRoleBean?, response: DirectGiftBaseResponse?) {
        // Nothing happens when the response or its gift info is null.
        response?.giftInfoBean?.let {
            GCLog.d("_AppDetailPageFragment_", "userRoleListResp.observe it:$it, vipGrade:${fragment.adapter?.getWelfareVipGrade()}")
            // Level 1 gifts always pass. Otherwise a missing grade counts as 0, so giftLevel 3
            // with grade 2 returns early.
            if (it.giftLevel != 1 && (fragment.adapter?.getWelfareVipGrade() ?: 0) < it.giftLevel) {
                GCLog.i("_AppDetailPageFragment_", "unable to trigger receive")
                return
            }
            fragment.viewModel.getReceiveGiftInfo(it, serviceAreaBean, roleBean)
        }
    }
}

/*
 * Turns a service area dialog click into a gift info request on the fragment's gift view model.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper

internal class ServiceAreaDialogClickListener(
  private val fragment: MyReceiveGiftFragment,
) : ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick {
  override fun onClick(
    dialog: DialogCustomFragment,
    serviceAreaBean: GiftServiceAreaBean?,
    giftRoleBean: GiftRoleBean?,
    serviceAreaBeanList: DirectGiftBaseResponse?,
  ) {
    // The gift comes from the response argument. When the response or its giftInfoBean is null,
    // nothing is requested; dialog is never used.
    val bean = serviceAreaBeanList?.giftInfoBean
    if (bean != null) {
      // Nothing happens when the fragment has no view model. The area and role may still be null.
      fragment.giftViewModel?.getReceiveGiftInfo(bean,serviceAreaBean, giftRoleBean)
    }
  }
}

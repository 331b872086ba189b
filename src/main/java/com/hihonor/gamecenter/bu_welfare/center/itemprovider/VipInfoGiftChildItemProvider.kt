/*
 * Fills one VIP gift cell, registered under the VIP gift item type, from the vipGiftInfo of an
 * AssemblyInfoBean. It loads the gift icon through GlideHelper and sets the gift name. A missing
 * vipGiftInfo passes null for both the URL and the name.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class VipInfoGiftChildItemProvider : BaseItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_GIFT
    }

    override val layoutId: Int get() {
        return R.layout.item_child_welfare_center_vip_gift
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {

        val giftIconBtn = helper.getView<HwImageView>(R.id.iv_gift_icon)
        GlideHelper.loadImage(
            context,
            giftIconBtn,
            item.vipGiftInfo?.giftIconUrl,
            12,
            0,
        )

        // A null giftName is passed straight to setText.
        helper.setText(R.id.tv_gift_name, item.vipGiftInfo?.giftName)
    }
}

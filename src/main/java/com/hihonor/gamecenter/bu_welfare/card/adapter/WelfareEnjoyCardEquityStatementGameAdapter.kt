/*
 * Shows the game icons of the equity statement. Each list item is a string that GlideHelper loads
 * into the row's app_icon view, with the number 6 and a stroke-shape drawable, after the row is
 * mirrored for right-to-left layouts.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class WelfareEnjoyCardEquityStatementGameAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_welfare_card_game) {
    override fun convert(holder: BaseViewHolder, item: String) {
        LayoutHelper.rotationLayoutFromIsRtl(holder.itemView)
        val ivIcon = holder.getView<HwImageView>(R.id.app_icon)
        GlideHelper.loadImage(
            context,
            ivIcon,
            item,
            6,
            R.drawable.shape_icon_stroke_small
        )
    }
}

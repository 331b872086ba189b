/*
 * Binds each gift content entry to a prize row. The merchandise icon is loaded through GlideHelper
 * into the row's image view, and the merchandise name goes to the text view.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.GiftContent
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class GiftRecordInnerAdapter: BaseQuickAdapter<GiftContent, BaseViewHolder>(R.layout.item_gift_prize_info) {

    override fun convert(holder: BaseViewHolder, item: GiftContent) {
        val itemIcon: AppCompatImageView = holder.getView(R.id.iv_prize_icon)
        // The two numeric arguments are fixed, so every row's icon loads with the same options.
        GlideHelper.loadImage(context,itemIcon, item.merchIconUrl, 8, 0)
        holder.getView<HwTextView>(R.id.tv_prize_name).text = item.merchName
    }

}

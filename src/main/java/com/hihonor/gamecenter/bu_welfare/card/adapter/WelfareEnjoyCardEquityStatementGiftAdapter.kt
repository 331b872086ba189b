/*
 * Lists gift rows for the equity statement, each showing a gift's name and icon. setGiftList cuts
 * the list to a count the caller chooses and then hands it to the adapter. convert sizes each row
 * from the final list length and mirrors the row for right-to-left layouts. It then limits the
 * name to one line when the device country code is Chinese, or two lines otherwise.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.GiftListInfo
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class WelfareEnjoyCardEquityStatementGiftAdapter :
    BaseQuickAdapter<GiftListInfo, BaseViewHolder>(R.layout.item_welfare_card_gift) {

    companion object {
        const val MAX_LINE = 2
        const val CHINA_MAX_LINE = 1
    }

    override fun convert(holder: BaseViewHolder, item: GiftListInfo) {
        LayoutHelper.rotationLayoutFromIsRtl(holder.itemView)
        holder.itemView.layoutParams.run {
            // data.size is the whole list, so a lone gift wraps its content while two or more rows
            // fill the parent width. The width is set on every bind because a recycled holder
            // keeps the width from its last bind.
            width = if (data.size == 1) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        val ivIcon = holder.getView<HwImageView>(R.id.app_icon)
        val tvName = holder.getView<HwTextView>(R.id.app_name)

        tvName.text = item.giftName

        GlideHelper.loadImage(
            context,
            ivIcon,
            item.giftIcon,
            12,
            R.drawable.shape_icon_stroke_mediums
        )
        // The country code comes from the device on each bind, so the line limit can change
        // between binds if that code changes.
        tvName.maxLines = if (LanguageHelper.isChinese(CountryCodeProvider.getDeviceCountryCode())) {
            CHINA_MAX_LINE
        } else {
            MAX_LINE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGiftList(giftData: List<GiftListInfo>, maxNumber: Int) {
        // For example, 7 gifts with maxNumber 4 keep indices 0 to 3, while 3 gifts with maxNumber
        // 5 pass through whole. A negative maxNumber makes subList throw once the list is not
        // empty.
        setList(if (giftData.size > maxNumber) giftData.subList(0, maxNumber) else giftData)
        notifyDataSetChanged()
    }
}

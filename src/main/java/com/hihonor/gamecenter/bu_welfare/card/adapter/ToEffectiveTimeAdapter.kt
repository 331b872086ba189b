/*
 * Renders each card that has not yet taken effect as one line of text. The line is a title chosen
 * by card type, followed by the start and end times as formatted by DateTimeUtils.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.ToBeEffectiveMcard
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class ToEffectiveTimeAdapter: BaseQuickAdapter<ToBeEffectiveMcard, BaseViewHolder>(R.layout.item_to_effective_time) {

    override fun convert(holder: BaseViewHolder, item: ToBeEffectiveMcard) {
        LayoutHelper.rotationLayoutFromIsRtl(holder.itemView)
        val tvTime: HwTextView = holder.getView(R.id.effective_period_time)
        // The time row is hidden when either time string is empty, but its text below is still
        // built.
        tvTime.visibility = if (item.startTime.isEmpty() || item.endTime.isEmpty()) View.GONE else View.VISIBLE
        // Type 1 gives the ordinary title and type 2 the advanced one. Any other type leaves the
        // title empty, so the line starts with the full-width colon.
        val title = when (item.cardType) {
            1 -> {
                AppContext.appContext.getString(R.string.welfare_card_ordinary_title)
            }
            2 -> {
                AppContext.appContext.getString(R.string.welfare_card_advanced_title)
            }
            else -> {
                ""
            }
        }
        tvTime.text = title + "：" + DateTimeUtils.getTimeString(item.startTime) + "-" + DateTimeUtils.getTimeString(item.endTime)
        // Applied again to the text view after its text is set, in addition to the call on the
        // whole item view above.
        LayoutHelper.rotationLayoutFromIsRtl(tvTime)
    }

}

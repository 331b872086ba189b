/*
 * Renders gift-pack records in the same row layout as the coupon records. The same fields are
 * reused with gift labels: collection time, card name, redemption code and expiry, with the copy
 * button shown. Each bind creates a GiftRecordInnerAdapter filled from giftContent in a horizontal
 * list. Taps on the copy button are registered as child clicks so a host listener can act on them.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.GiftRecord
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 礼包记录
 */
class GiftRecordAdapter :
    BaseQuickAdapter<GiftRecord, BaseViewHolder>(R.layout.item_welfare_card_release_record),
    LoadMoreModule {

    init {
        // Registering copy_image lets BaseQuickAdapter pass its taps to the item-child click
        // listener set by the host, along with the row position.
        addChildClickViewIds(
            R.id.copy_image,
            R.id.copy_image
        )
    }

    override fun convert(holder: BaseViewHolder, item: GiftRecord) {
        // tips
        holder.getView<HwTextView>(R.id.record_summary).apply {
            // Shown only at position 0 and reset on every bind, because holders are recycled
            // between positions.
            visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
            text = AppContext.appContext.getString(R.string.welfare_card_release_gift_summary)
        }
        val icon = holder.getView<HwImageView>(R.id.record_icon)
        val title = holder.getView<HwTextView>(R.id.record_title)
        val time = holder.getView<HwTextView>(R.id.record_time)
        val couponNum = holder.getView<HwTextView>(R.id.record_coupon_num)
        val endTime = holder.getView<HwTextView>(R.id.record_end_time)
        val copy = holder.getView<HwImageView>(R.id.copy_image)
        // CouponRecordAdapter hides this button in the shared layout, so gift rows must show it
        // explicitly.
        copy.visibility = View.VISIBLE
        val totalMoney = holder.getView<HwTextView>(R.id.record_total_money)
        val innerList = holder.getView<RecyclerView>(R.id.record_inner_list)

        // Unlike the coupon rows, the icon is loaded from the item's URL through GlideHelper, with
        // 8 and 0 as the extra arguments.
        GlideHelper.loadImage(context, icon, item.giftIconUrl, 8, 0)
        title.text = item.giftName
        time.text =
            AppContext.appContext.getString(
                R.string.welfare_card_release_gift_collection_time,
                " " + item.receiveDate
            )
        // The count field is reused to show a fixed card title string, so it reads the same on
        // every row and uses no item data.
        couponNum.text =
            AppContext.appContext.getString(
                R.string.welfare_card_release_gift_name,
                " " + AppContext.appContext.getString(R.string.welfare_enjoy_card_title)
            )
        endTime.text =
            AppContext.appContext.getString(
                R.string.welfare_card_release_gift_pack_redemption_code,
                " " + item.giftCode
            )
        // The total-amount field is reused to show the gift's expiry date under the validity
        // label.
        totalMoney.text =
            AppContext.appContext.getString(
                R.string.welfare_card_release_coupon_validity,
                " " + item.giftEndDate
            )

        innerList.apply {
            isNestedScrollingEnabled = false
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        innerList.layoutManager =
            LinearLayoutManager(AppContext.appContext, RecyclerView.HORIZONTAL, false)
        // Three dimension values are passed in the constructor's first and third positions, with
        // zero in the second and fourth.
        val decoration = LinearCommonDecoration(
            AppContext.appContext.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.compat_margin_padding_9dp),
            0,
            AppContext.appContext.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.compat_margin_padding_12dp),
            0
        )
        // The decoration is added only once per inner RecyclerView, so recycled rows do not stack
        // spacing.
        if (innerList.itemDecorationCount == 0) {
            innerList.addItemDecoration(decoration)
        }
        // A new inner adapter is created on each bind and filled before being attached, so a
        // recycled row never shows the previous record's gift contents.
        val inner = GiftRecordInnerAdapter()
        inner.setList(item.giftContent)
        innerList.adapter = inner
    }
}

/*
 * Renders coupon-issue records as paged rows. Each row shows a tier tag, the card name, the send
 * date, the total voucher count, the validity date and the saved amount, above a nested
 * three-column grid of the individual coupons. On every bind, convert builds a fresh
 * CouponRecordInnerAdapter, passes it the record's card type before its list is set, and attaches
 * it to the row's inner RecyclerView. The summary line appears only on the first row.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.CouponRecord
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.widget.decoration.GridCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 券记录
 * 领取记录/发放记录
 */
class CouponRecordAdapter :
    BaseQuickAdapter<CouponRecord, BaseViewHolder>(R.layout.item_welfare_card_release_record),
    LoadMoreModule {
    companion object {
        /**
         * Used for both the GridLayoutManager and the GridCommonDecoration, so the grid's columns
         * and spacing stay matched.
         */
        private const val SPAN_COUNT = 3
        const val DAYS = 31
    }

    override fun convert(holder: BaseViewHolder, item: CouponRecord) {
        // tips
        holder.getView<HwTextView>(R.id.record_summary).apply {
            // Visibility is set on every bind because holders are recycled. Only position 0 shows
            // the summary, and a reused holder at any other position hides it again.
            visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
            WelfareEnjoyCardEx.addCouponTextSpan(this)
        }
        val icon = holder.getView<HwImageView>(R.id.record_icon)
        val title = holder.getView<HwTextView>(R.id.record_title)
        val time = holder.getView<HwTextView>(R.id.record_time)
        val couponNum = holder.getView<HwTextView>(R.id.record_coupon_num)
        val endTime = holder.getView<HwTextView>(R.id.record_end_time)
        val copy = holder.getView<HwImageView>(R.id.copy_image)
        // The row layout is shared with GiftRecordAdapter, which shows this copy button. Coupon
        // rows hide it on every bind.
        copy.visibility = View.GONE
        val totalMoney = holder.getView<HwTextView>(R.id.record_total_money)
        val innerList = holder.getView<RecyclerView>(R.id.record_inner_list)
        innerList.apply {
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list. It simply lays out all of its items.
            isNestedScrollingEnabled = false
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        icon.setImageDrawable(
            ContextCompat.getDrawable(
                AppContext.appContext,
                if (WelfareEnjoyCardEx.isOrdinaryType(item.cardType)) {
                    R.drawable.ic_welfare_enjoy_card_normal_tag
                } else {
                    R.drawable.ic_welfare_enjoy_card_premium_tag
                }
            )
        )
        title.text = WelfareEnjoyCardEx.getCardTypeName(item.cardType)
        time.text = AppContext.appContext.getString(
            R.string.welfare_card_release_coupon_distribution_time,
            " " + DateTimeUtils.getTimeString(item.sendTime, "yyyy-MM-dd")
        )
        // Adds up batchReceiveCounter over all coupons, counting null as 0, and a null list gives
        // 0. For example, counters 2, null and 3 give 5. That number picks the plural form and is
        // also the value placed into it.
        val batchReceiveCounter = item.couponList?.sumOf { it.batchReceiveCounter ?: 0 } ?: 0
        val couponCon =
            AppContext.appContext.resources.getQuantityString(
                R.plurals.welfare_enjoy_card_voucher_count,
                batchReceiveCounter,
                batchReceiveCounter
            )
        couponNum.text = AppContext.appContext.getString(
            R.string.welfare_card_release_coupon_distribution_num,
            " $couponCon"
        )
        endTime.text = AppContext.appContext.getString(
            R.string.welfare_card_release_coupon_validity,
            " " + DateTimeUtils.getTimeString(item.validTime, "yyyy-MM-dd")
        )
        /**
         * 节约金额
         */
        val allPrice =
            AppContext.appContext.getString(
                R.string.ren_min_bi,
                WelfareEnjoyCardEx.convertToYuan(item.couponAmount)
            )
        totalMoney.text = AppContext.appContext.getString(
            R.string.welfare_card_release_coupon_total_amount,
            " $allPrice"
        )
        // MATCH_PARENT is the width the inner adapter forces on each item, so every coupon cell
        // fills its grid column.
        val inner = CouponRecordInnerAdapter(ViewGroup.LayoutParams.MATCH_PARENT)
        inner.setCardType(item.cardType)
        // A new GridLayoutManager and inner adapter are assigned on each bind, which replaces
        // whatever the recycled RecyclerView held before.
        innerList.layoutManager =
            GridLayoutManager(AppContext.appContext, SPAN_COUNT)
        val decoration = GridCommonDecoration(
            AppContext.appContext.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.magic_dimens_element_vertical_small),
            AppContext.appContext.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.magic_dimens_element_vertical_small),
            0,
            0,
            SPAN_COUNT
        )
        // The inner RecyclerView survives holder recycling. Adding the decoration on every bind
        // would stack spacing offsets, so it is added only when none exists yet.
        if (innerList.itemDecorationCount == 0) {
            innerList.addItemDecoration(decoration)
        }
        // setCardType was called above, before setList, so the coupon icons bind with this
        // record's tier rather than the inner adapter's default.
        inner.setList(item.couponList)
        innerList.adapter = inner
    }
}

/*
 * Binds an AssemblyInfoBean to a welfare card that shows an app icon with its corner mark and
 * three counters for gifts, coupons and activities still to receive. When a view holder is
 * created, the card and the three counter labels get touch listeners built on the whole item view.
 * On every bind, convert fills each counter from the bean. A positive count becomes a plural
 * string whose digits setTextView colours, and a zero or negative count shows a fixed fallback
 * text. The item width is then set by whether the item stands alone.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformByViewClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView

class WelfareChildGameItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * View type 77 is also passed to MainPageItemHelper.setItemWidth, so changing it affects both
     * the adapter lookup and the width rule.
     */
    override val itemViewType: Int get() {
        return 77
    }

    override val layoutId: Int get() {
        return R.layout.item_game_welfare_item
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Touches on the card and on each counter label go to a listener built on the item view,
        // so all four are handled against the same row.
        viewHolder.getView<HwCardView>(R.id.cardView)
            .setOnTouchListener(AssemblyPressedTouchPerformByViewClickListener(viewHolder.itemView))
        viewHolder.getView<HwTextView>(R.id.tv_gift_num)
            .setOnTouchListener(AssemblyPressedTouchPerformByViewClickListener(viewHolder.itemView))
        viewHolder.getView<HwTextView>(R.id.tv_coupon_num)
            .setOnTouchListener(AssemblyPressedTouchPerformByViewClickListener(viewHolder.itemView))
        viewHolder.getView<HwTextView>(R.id.tv_activity_num)
            .setOnTouchListener(AssemblyPressedTouchPerformByViewClickListener(viewHolder.itemView))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(holder, item)
        val rootView = holder.getView<ConstraintLayout>(R.id.cl_root_view)
        val appInfoBean = item.appInfo
        // A null appInfo passes a null corner to the helper, which is then asked to mark the card
        // view.
        IconShowHelper.handleCornerMarkInfo(
            rootView,
            R.id.cardView,
            appInfoBean?.iconCorner,
            1
        )
        val iconUrl = IconShowHelper.getIconUrl(appInfoBean)
        // A missing icon URL is passed as an empty string, so the load call still runs on every
        // bind.
        GlideHelper.loadImage(
            context,
            holder.getView(R.id.iv_app_icon),
            iconUrl.url ?: "",
            12,
            0,
            iconUrl.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache,
        )
        val tvGiftNum = holder.getView<HwTextView>(R.id.tv_gift_num)
        val tvCouponNum = holder.getView<HwTextView>(R.id.tv_coupon_num)
        val tvActivityNum = holder.getView<HwTextView>(R.id.tv_activity_num)
        // The count serves both as the plural quantity and, as a string, as the format argument.
        // For 3 gifts the plural form for 3 is chosen with "3" inserted, and setTextView then
        // colours that "3".
        if (item.toReceiveGiftNumber > 0) {
            val giftCount = context.resources.getQuantityString(
                R.plurals.gift_count,
                item.toReceiveGiftNumber, item.toReceiveGiftNumber.toString()
            )
            setTextView(tvGiftNum, item.toReceiveGiftNumber, giftCount)
        } else {
            // Setting plain fallback text on each bind replaces any coloured span left by an
            // earlier item when the holder is reused.
            holder.setText(R.id.tv_gift_num, context.getString(R.string.data_text_empty))
        }
        if (item.toReceiveCouponNumber > 0) {
            val couponNum = context.resources.getQuantityString(
                R.plurals.coupon_count,
                item.toReceiveCouponNumber, item.toReceiveCouponNumber.toString()
            )
            setTextView(tvCouponNum, item.toReceiveCouponNumber, couponNum)
        } else {
            holder.setText(R.id.tv_coupon_num, context.getString(R.string.welfare_coupon_num_tips))
        }
        if (item.toReceiveActivityNumber > 0) {
            val activityNum = context.resources.getQuantityString(
                R.plurals.activity_count,
                item.toReceiveActivityNumber, item.toReceiveActivityNumber.toString()
            )
            setTextView(tvActivityNum, item.toReceiveActivityNumber, activityNum)
        } else {
            holder.setText(
                R.id.tv_activity_num,
                context.getString(R.string.welfare_activity_num_tips)
            )
        }
        // Passing whether itemTotal is exactly 1 lets the helper size a lone item differently from
        // one among several.
        MainPageItemHelper.setItemWidth(holder.itemView, itemViewType, item.itemTotal == 1)
    }

    // Highlights the first occurrence of the count inside the text
    private fun setTextView(textView: HwTextView, value: Int, text: String) {
        // The search is case-sensitive from index 0, and only the first match is coloured. For
        // value 5 and text "5 gifts", the index is 0 and the span covers [0, 1). If the digits are
        // absent, the index is -1 and the text is set uncoloured.
        val totalHourIndex = text.indexOf(value.toString(), 0, false)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(AppContext.appContext, R.color.magic_color_traffic_2)
        )
        val span = SpannableString(text)
        if (totalHourIndex >= 0) {
            span.setSpan(
                colorSpan,
                totalHourIndex,
                totalHourIndex + value.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = span
    }
}

/*
 * Binds each exclusive activity record to a list row, filling in the name, subtitle, date range
 * and banner image, and styles the row by its place in the list. The activityType set at
 * construction dims rows when it is 3, which is the value the list activity gives its ended tab.
 * Row decoration is based on the row's layout position and the current data size, so it is
 * recomputed every time a row is bound. LoadMoreModule adds load-more paging support to this
 * adapter.
 */
package com.hihonor.gamecenter.bu_mine.vip.activity

import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.ExclusiveActivityBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ItemExclusiveActivityBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class ExclusiveActivityListAdapter(var activityType: Int) :
    BaseDataBindingAdapter<ExclusiveActivityBean, ItemExclusiveActivityBinding>(R.layout.item_exclusive_activity,), LoadMoreModule
{
    private val TAG = "ExclusiveActivityListAdapter"
    override fun convert(holder: BaseViewHolder, item: ExclusiveActivityBean) {
        // Type 3 sets text and icon opacity to 38%. For other types this method leaves alpha
        // unchanged.
        if (activityType == 3) {
            holder.getViewOrNull<HwTextView>(R.id.tv_exclusive_activity_name)?.alpha = 0.38f //字体透明度
            holder.getViewOrNull<HwTextView>(R.id.tv_exclusive_activity_tips)?.alpha = 0.38f//字体透明度
            holder.getViewOrNull<HwTextView>(R.id.tv_exclusive_activity_time)?.alpha = 0.38f //字体透明度
            holder.getViewOrNull<HwImageView>(R.id.iv_activity_icon)?.alpha = 0.38f
        }
        // Decoration by position: the first row hides the divider and shows the top spacer, middle
        // rows show only the divider, and the last row shows the divider and the bottom spacer.
        // For example, with 3 items, position 0 gets the top spacer, position 1 the divider, and
        // position 2 the divider plus the bottom spacer.
        if(holder.layoutPosition == 0) {
            holder.getView<View>(R.id.line_view).visibility = View.GONE
            holder.getView<View>(R.id.v_item_top).visibility = View.VISIBLE
            // In a one-item list the first row is also the last row, so it shows both spacers.
            if(data.size == 1) {
                holder.getView<View>(R.id.v_item_bottom).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.v_item_bottom).visibility = View.GONE
            }
        } else if(holder.layoutPosition < data.size - 1) {
            holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.v_item_top).visibility = View.GONE
            holder.getView<View>(R.id.v_item_bottom).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.v_item_top).visibility = View.GONE
            holder.getView<View>(R.id.v_item_bottom).visibility = View.VISIBLE
            holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
        }
        holder.setText(R.id.tv_exclusive_activity_name, item.title)
        holder.setText(R.id.tv_exclusive_activity_tips, item.subTitle)
        holder.setText(R.id.tv_exclusive_activity_time, getTime(item))
        GlideHelper.loadImage(context,holder.getView<HwImageView>(R.id.iv_activity_icon),item.bannerUrl,0,0)
        // The card background is picked from the row's layout position and the total item count.
        CardStyleHelper.setListCardBackground(holder.itemView,holder.layoutPosition, data.size)
    }

    // Builds "start-end" from two medium-format dates. A null start or end time is replaced with 0
    // before formatting.
    private fun getTime(item: ExclusiveActivityBean): String {
        val startTimeStr = DateTimeUtils.getTimeToMediumDate(item.startTime ?: 0)
        val endTimeStr = DateTimeUtils.getTimeToMediumDate(item.endTime ?: 0)
        return "$startTimeStr-$endTimeStr"
    }

}

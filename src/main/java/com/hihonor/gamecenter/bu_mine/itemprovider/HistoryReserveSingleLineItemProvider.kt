/*
 * Reuses the shared single-line app row to show a past reservation. The row is disabled, with no
 * download button, rating or score. It shows the app name, a reservation-time label and the
 * formatted time of the last change, and a divider on every row except the first.
 */
package com.hihonor.gamecenter.bu_mine.itemprovider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_mine.R

class HistoryReserveSingleLineItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {

    /**
     * Payload rebinds do nothing here, so only a full bind through the two-argument convert
     * changes the row.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {

    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // The parent binds first; the lines after it override its visibility and texts, so this
        // order must stay.
        super.convert(viewHolder, item)
        viewHolder.itemView.isEnabled = false
        // setVisible(false) makes the button invisible but keeps its space, unlike setGone.
        viewHolder.setVisible(R.id.btn_download, false)
        viewHolder.setGone(R.id.app_detail_rate_bar, true)
        viewHolder.setGone(R.id.game_detail_score_num, true)
        viewHolder.setGone(R.id.tv_desc, false)
        // The first row has no divider above it; every later row shows one.
        if (viewHolder.layoutPosition == 0) {
            viewHolder.getView<View>(R.id.line_view).visibility = View.GONE
        } else {
            viewHolder.getView<View>(R.id.line_view).visibility = View.VISIBLE
        }
        viewHolder.setText(R.id.tv_app_name, item.appInfo?.name)
        viewHolder.setText(R.id.tv_download_info, R.string.reserve_time)
        val time = item.appInfo?.orderInfo?.modifyTime?.toLong()
        // A missing app info, order info or time, or a null formatted string, leaves the
        // description empty.
        val timeStr = if (time != null) {
            DateTimeUtils.getDateAndTimeSecondString(time) ?: ""
        } else {
            ""
        }
        viewHolder.setText(R.id.tv_desc, timeStr)
        setFireMark(viewHolder, item)
    }
}

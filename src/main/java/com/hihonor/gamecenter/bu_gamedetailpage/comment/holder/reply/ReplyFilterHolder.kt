/*
 * Fills the header row of a reply list with the total reply count and a spinner of time filters
 * loaded from a string array. Each bind builds a new adapter and restores the selection saved in
 * ReplyFilterData. The row reports later picks through changeTimeFilter.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnReplyCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyFilterData
import com.hihonor.uikit.hwspinner.widget.HwSpinner

class ReplyFilterHolder(
    private val mContext: Context,
    view: View,
    private val onReplyCommentClickListener: OnReplyCommentClickListener
) : RecyclerView.ViewHolder(view) {

    private val numView: TextView = view.findViewById(R.id.item_reply_filter_tv_num)
    private val filterSpinner = view.findViewById<HwSpinner>(R.id.spinner_filter_time)

    @SuppressLint("SetTextI18n")
    fun bind(commentData: ReplyBaseData?) {
        // Rows bound with null or any other data type are left unchanged.
        if (commentData !is ReplyFilterData) return
        // Full-width parentheses wrap the count, for example num 12 gives the all-replies label
        // followed by "（12）".
        numView.text = mContext.getString(R.string.all_reply) + "（" + commentData.num + "）"
        val spinnerAdapter = ArrayAdapter.createFromResource(
            mContext,
            R.array.reply_time_filter_name,
            R.layout.gc_spinner_item
        )
        filterSpinner.gravity = Gravity.END
        spinnerAdapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item)
        filterSpinner.adapter = spinnerAdapter
        // The selection comes from the data item, so a recycled row shows that item's filter, not
        // the previous one.
        filterSpinner.setSelection(commentData.currentTimeSelectedPosition)
        filterSpinner.isDropdownBlurEnabled = true

        filterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position is the index into reply_time_filter_name.
                onReplyCommentClickListener.changeTimeFilter(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}

/*
 * Single-choice list of receipt-guidance sources. Tapping a row's checkbox clears isChecked on
 * every item, marks the tapped item and redraws all rows, so taps leave exactly one item checked.
 * getCheckedItem returns that item.
 */
package com.hihonor.gamecenter.bu_mine.refund.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.refund.bean.ReceiptGuidanceSourceBean
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox

class ReceiptGuidanceSourceAdapter :
    BaseQuickAdapter<ReceiptGuidanceSourceBean, BaseViewHolder>(R.layout.dialog_game_name_list_item) {

    override fun convert(holder: BaseViewHolder, item: ReceiptGuidanceSourceBean) {
        holder.getViewOrNull<TextView>(R.id.tv_game_name_item)?.text = item.guidanceSourceName
        holder.getViewOrNull<HwCheckBox>(R.id.cb_game_name)?.isChecked = item.isChecked
        holder.getViewOrNull<HwCheckBox>(R.id.cb_game_name)?.setOnClickListener{
            // Clearing the flags first and then redrawing every row removes stale checkmarks from
            // other visible rows.
            initCheck()
            item.isChecked = true
            notifyDataSetChanged()
        }
    }

    private fun initCheck() {
        for (bean in data) {
            bean.isChecked = false
        }
    }

    fun getCheckedItem(): ReceiptGuidanceSourceBean {
        for (index in data) {
            if (index.isChecked)
                return index
        }
        // With no item checked, this returns the first item as the default. It throws
        // IndexOutOfBoundsException when data is empty.
        return data[0]
    }
}

/*
 * Presents GiftServiceAreaBean rows as a single-choice list showing realmName, with each checkbox
 * mirroring isChecked; tapping one moves the selection and getCheckedItem returns it.
 */
package com.hihonor.gamecenter.bu_base.basewelfare.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox

class GiftServiceAreaAdapter : BaseQuickAdapter<GiftServiceAreaBean, BaseViewHolder>(R.layout.dialog_service_area_list_item) {

    override fun convert(holder: BaseViewHolder, item: GiftServiceAreaBean) {
        holder.getViewOrNull<TextView>(R.id.tv_service_item_name)?.text = item.realmName
        holder.getViewOrNull<HwCheckBox>(R.id.cb_service)?.isChecked = item.isChecked
        // Resetting all items first and then flagging this one means a tap always ends with one
        // checked item; notifyDataSetChanged redraws every row so the old checkbox clears.
        holder.getViewOrNull<HwCheckBox>(R.id.cb_service)?.setOnClickListener(View.OnClickListener {
            initCheck()
            item.isChecked = true
            notifyDataSetChanged()
        }) 
    }
    private fun initCheck() {
        for (item: GiftServiceAreaBean in data) {
            item.isChecked = false
        }
    }
    fun getCheckedItem(): GiftServiceAreaBean {
        for (item: GiftServiceAreaBean in data) {
            if (item.isChecked) return item
        }
        // Falls back to the first area when none is checked, so callers need at least one row.
        return data.get(0)
    }
}

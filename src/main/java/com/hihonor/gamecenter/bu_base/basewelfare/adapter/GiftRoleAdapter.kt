/*
 * Shows GiftRoleBean rows as a single-choice list: each row binds roleName and a checkbox to
 * isChecked, a tap moves the selection, and getCheckedItem reads it back.
 */
package com.hihonor.gamecenter.bu_base.basewelfare.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox

class GiftRoleAdapter : BaseQuickAdapter<GiftRoleBean, BaseViewHolder>(R.layout.dialog_service_area_list_item) {

    override fun convert(holder: BaseViewHolder, item: GiftRoleBean) {
        holder.getViewOrNull<TextView>(R.id.tv_service_item_name)?.text = item.roleName
        holder.getViewOrNull<HwCheckBox>(R.id.cb_service)?.isChecked = item.isChecked
        // Clearing every flag before setting this one leaves exactly one item checked after a tap;
        // the full refresh also unchecks the previously selected row's view.
        holder.getViewOrNull<HwCheckBox>(R.id.cb_service)?.setOnClickListener(View.OnClickListener {
            initCheck()
            item.isChecked = true
            notifyDataSetChanged()
        }) 
    }
    private fun initCheck() {
        for (item: GiftRoleBean in data) {
            item.isChecked = false
        }
    }
    fun getCheckedItem(): GiftRoleBean {
        for (item: GiftRoleBean in data) {
            if (item.isChecked) return item
        }
        // With nothing checked the first role is the default, so the list must hold at least one
        // item.
        return data.get(0)
    }
}

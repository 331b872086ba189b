/*
 * Single-layout adapter that writes each PermissionBean's name and description into the two
 * TextViews of a permission list row.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_ui.dialog.PermissionBean

/**
 * @Desc： 权限列表的PermissionAdapter
 *
 */
class PermissionAdapter : BaseQuickAdapter<PermissionBean, BaseViewHolder>(R.layout.dialog_permission_list_item) {

    override fun convert(holder: BaseViewHolder, item: PermissionBean) {
        // getViewOrNull returns null when the layout lacks the id, so that field is skipped
        // instead of throwing.
        holder.getViewOrNull<TextView>(R.id.tv_permission_item_name)?.let {
            it.text = item.permissionName
        }
        holder.getViewOrNull<TextView>(R.id.tv_permission_item_desc)?.let {
            it.text = item.permissionDesc
        }
    }
}

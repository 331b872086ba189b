/*
 * Tells DiffUtil when two AssemblyInfoBean rows match and when a matched row needs rebinding.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class InstallManagerDiffCallBack : DiffUtil.ItemCallback<AssemblyInfoBean>() {

    override fun areItemsTheSame(oldItem: AssemblyInfoBean, newItem: AssemblyInfoBean): Boolean {
        // Any two beans with the same itemViewType count as one item, whatever else differs.
        return oldItem.itemViewType == newItem.itemViewType
    }

    override fun areContentsTheSame(oldItem: AssemblyInfoBean, newItem: AssemblyInfoBean): Boolean {
        // Equal beans still differ if their appInfo versionCode differs; when both appInfo values
        // are null, they count as equal.
        return oldItem == newItem && oldItem.appInfo?.versionCode == newItem.appInfo?.versionCode
    }
}

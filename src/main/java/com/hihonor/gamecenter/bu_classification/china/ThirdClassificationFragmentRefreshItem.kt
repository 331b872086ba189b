/*
 * Pushes refresh data to every app shown in each category item's assembly, sending one child
 * notification per app.
 */
package com.hihonor.gamecenter.bu_classification.china

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean

private suspend fun ThirdClassificationFragment.refreshItem(data: MutableList<ItemThirdBean>, refreshBean: AssemblyRefreshBean) {
    (0 until data.size).forEach { p ->
            val itemBean = data.getOrNull(p)
            val assembly = itemBean?.ass
            // A missing assembly or app list skips just this item.
            val list: List<AppInfoBean> = assembly?.appList ?: return@forEach
            val sizeChild = list.size
            (0 until sizeChild).forEach { cp ->
                    val childAppInfoBean = list[cp]
                    // With a header, item p sits at adapter position p + 1.
                    notifyChildItemChanged(childAppInfoBean, refreshBean, if (this.mAdapterExpand.hasHeaderLayout()) p + 1 else p, cp)
                }
        }
}

/*
 * Syncs refresh data into each matching assembly app and redraws its row with a progress payload
 * on the main thread.
 */
package com.hihonor.gamecenter.bu_classification.china

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ThirdClassificationFragment.refreshItemNoExpand(data: MutableList<AssemblyInfoBean>, refreshBean: AssemblyRefreshBean) {
    (0 until data.size).forEach { p ->
            val bean = data.getOrNull(p)
            // Null entries and apps that isCanRefreshItem rejects are skipped.
            if (bean != null && isCanRefreshItem(bean.appInfo, refreshBean)) {
                refreshBean.syncDataToAppInfo(bean.appInfo)
                // Adapter calls go to the main thread, and a header shifts the row by one.
                withContext(Dispatchers.Main) {
                    this@refreshItemNoExpand.mAdapterChildNoExpand.notifyItemChanged(if (this@refreshItemNoExpand.mAdapterChildNoExpand.hasHeaderLayout()) p + 1 else p, "payloads_progress")
                }
            }
        }
}

/*
 * Keeps recommendation assembly lists in memory, keyed by the column count from
 * UIColumnHelper.getCommCount(), so a read returns only data saved under the current count.
 */
package com.hihonor.gamecenter.bu_mine.manager.update

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper

import java.util.concurrent.ConcurrentHashMap

object UpdateHelper {
    private var updateRecommendAssemblyListCacheDta: ConcurrentHashMap<Int, List<AssemblyInfoBean>>? =
        null

    fun getCacheDataRecommendPageData(): List<AssemblyInfoBean>? {
        return updateRecommendAssemblyListCacheDta?.get(UIColumnHelper.getCommCount())
    }

    fun saveRecommendPageData(cacheData: List<AssemblyInfoBean>) {
        // The map is created on the first save, and reads before that return null.
        if (updateRecommendAssemblyListCacheDta == null) {
            updateRecommendAssemblyListCacheDta = ConcurrentHashMap<Int, List<AssemblyInfoBean>>()
        }
        updateRecommendAssemblyListCacheDta?.put(UIColumnHelper.getCommCount(), cacheData)
    }
}

/*
 * Logs how many recommended apps were fetched from the network, then posts that list to
 * hotRecommendListLivedata for the page to show.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean

internal fun InstallManageViewModel.dealRecommendAppsData(assemblyInfoList: ArrayList<AppManagerBean>) {
    GCLog.i(
        TAG, "recommendView load net ok end by dealRecommendAppsData and ${assemblyInfoList.size}"
    )
    hotRecommendListLivedata.value = assemblyInfoList
}

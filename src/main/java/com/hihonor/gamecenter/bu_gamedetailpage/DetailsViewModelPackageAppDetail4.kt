/*
 * Logs, then requests the recommendation list for the off-shelf page scene; its callback puts a
 * header AssemblyInfoBean at the start of that list and posts the result to appEmptyLiveData as an
 * AppDetailResult with false.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppDetailResult

internal fun DetailsViewModel<*>.fetchPlaceholderRecommend() {
    GCLog.i(
        LOG_TAG,
        "getPackageAppDetail hotSearchAppList is not empty and  apkName is null"
    )
    getCommonRecommendAppListByPageScene(
        RecommendPageScene.PAGE_SCENE_APP_OFF_SHELF,
        { list ->
            // Header item put in front of the recommended apps
            val assemblyInfoBean = AssemblyInfoBean().apply {
                itemViewType = 103
                // type is set to 1 only when the callback's list holds no recommended apps.
                if (list.isEmpty()) type = 1
            }
            // Index 0 keeps the header first, even when the list was empty.
            list.add(
                0,
                assemblyInfoBean
            )
            appEmptyLiveData.postValue(
                AppDetailResult(
                    false,
                    list
                )
            )
        }
    )
}

/*
 * Refreshes the download-install state of an already built third-level list and then republishes
 * its result. Only apps whose package has a running task are re-synced, and the scan is skipped
 * entirely when no download task exists; the result is posted either way.
 */
package com.hihonor.gamecenter.bu_classification.china.viewmodel

import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 三级分类数据加载：下载运行中任务同步。
 */
internal suspend fun ClassificationViewModel.syncThirdClassificationRunningTasks(
    listData: List<ItemThirdBean>,
    result: ThirdClassificationResult,
) {
    // 只有在存在运行中的任务时，才检查每个应用
    if (GcDownInstallProxy.isHaveDownloadTask()) {
        listData.forEachIndexed { _, itemBean ->
            itemBean.ass?.appList?.forEach { appInfoBean ->
                if (GcDownInstallProxy.isRunningTask(appInfoBean.packageName)) {
                    // Unlike the page load, no reqId or recognition id is passed here.
                    DownloadInstallDataConvertHelper.syncItemAppInfo(appInfoBean, intent = intent)
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        thirdClassificationLiveData.postValue(result)
    }
}

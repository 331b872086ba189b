/*
 * Refreshes apps with running downloads inside already loaded items, then publishes the same
 * result again as CONTENT on the main thread.
 */
package com.hihonor.gamecenter.bu_classification.china.viewmodel

import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ClassificationViewModel.syncThirdClassificationAppList(
    itemList: List<ItemThirdBean>,
    result: ThirdClassificationResult
) {
    // The per-app checks are skipped when the proxy reports no download task. Otherwise only apps
    // whose packageName is a running task are resynced, without a reqId or recognitionId.
    if (GcDownInstallProxy.isHaveDownloadTask()) {
        itemList.forEach {
            it.ass?.appList?.forEach { app ->
                if (GcDownInstallProxy.isRunningTask(app.packageName)) {
                    DownloadInstallDataConvertHelper.syncItemAppInfo(app, intent = intent)
                }
            }
        }
    }
    // Both updates run in the Main context, as setValue requires.
    withContext(Dispatchers.Main) {
        thirdClassificationPageStateLiveData.postValue(
            BaseViewModel.PageState.CONTENT
        )
        thirdClassificationLiveData.value = result
    }

}

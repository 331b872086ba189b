/*
 * Filters a third-level classification response down to the items that have apps, and passes each
 * of those apps to DownloadInstallDataConvertHelper.syncItemAppInfo. It then caches the result
 * under the label and publishes the page state and the data through the view model's LiveData.
 */
package com.hihonor.gamecenter.bu_classification.china.viewmodel

import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClassificationViewModel.loadThirdClassificationAppList(
    resp: ClassificationThirdResp,
    currentPosition: Int,
    labelId: Long
) {
    val itemList = mutableListOf<ItemThirdBean>()
    // Null or empty data posts EMPTY and returns early, so nothing is cached for this labelId.
    if (resp.data.isNullOrEmpty()) {
        thirdClassificationPageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
        return
    }

    resp.data?.forEach { itemThirdBean ->
        // Items without any apps are left out of the result
        if (itemThirdBean.ass?.appList.isNullOrEmpty()) return@forEach

        itemThirdBean.ass?.appList?.forEach { appInfo ->
            DownloadInstallDataConvertHelper.syncItemAppInfo(
                appInfo = appInfo,
                intent = intent,
                reqId = resp.reqId,
                localAssId = itemThirdBean.ass?.recognitionId
            )
        }

        itemList.add(itemThirdBean)
    }

    val result = ThirdClassificationResult().apply {
        this.position = currentPosition
        this.data = itemList
    }
    // The entry is stored even when every item was filtered out, and it replaces any earlier
    // result for the same label.
    cacheThirdClassification[labelId] = result

    // For example, three items where one has a null or empty appList give a two-item list and
    // CONTENT, while zero surviving items give EMPTY.
    thirdClassificationPageStateLiveData.postValue(if (itemList.isEmpty()) BaseViewModel.PageState.EMPTY else BaseViewModel.PageState.CONTENT)
    // setValue needs the main thread, hence the switch; the page state above uses postValue, which
    // is delivered later on the main thread.
    withContext(Dispatchers.Main) {
        thirdClassificationLiveData.setValue(result)
    }
}

/*
 * Turns one third-level category page response into a ThirdClassificationResult and publishes it.
 * The paging fields start and existNextPage are copied into the view model, then stamped onto the
 * result along with position and cursorId. A null or empty app list returns early. Otherwise each
 * non-null app gets its download state synced, and the apps plus the special-area pictures become
 * one ItemThirdBean. Labels go to categoryListLiveData, the first result per labelId is cached,
 * and the list LiveData is set on the main thread.
 */
package com.hihonor.gamecenter.bu_classification.china.viewmodel

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.AssInfo
import com.hihonor.gamecenter.base_net.response.ClassificationThirdCategoryResp
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 三级分类数据加载：分页加载+缓存。
 */
internal suspend fun ClassificationViewModel.loadThirdClassificationPage(
    body: ClassificationThirdCategoryResp,
    position: Int,
    cursorId: Long?,
    labelId: Long,
    getListDataType: GetListDataType,
) {
    val listData = arrayListOf<ItemThirdBean>()
    val listAppInfo = arrayListOf<AppInfoBean>()
    // When data is null, start and existNextPage keep their values from the previous page.
    body.data?.let {
        start = it.start
        existNextPage = it.existNextPage
    }
    val thirdClassificationResult = ThirdClassificationResult()
    thirdClassificationResult.position = position
    thirdClassificationResult.start = start
    thirdClassificationResult.existNextPage = existNextPage
    thirdClassificationResult.cursorId = cursorId
    // Covers both a null data block and an empty app list.
    if (body.data?.appInfoList.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            // A refresh must replace the shown list even when nothing came back, so it gets a
            // result with an empty list instead of an EMPTY page state.
            if (getListDataType == GetListDataType.PULL_REFRESH) {
                thirdClassificationResult.data = listData
                thirdClassificationLiveData.value = thirdClassificationResult
            } else {
                thirdClassificationPageStateLiveData.postValue(PageState.EMPTY)
            }
        }
        return
    }
    // Null entries are skipped, so listAppInfo can be shorter than appInfoList.
    body.data?.appInfoList!!.forEachIndexed { index, appInfoBean ->
        if (appInfoBean == null) return@forEachIndexed
        // 同步条目的下载安装信息
        DownloadInstallDataConvertHelper.syncItemAppInfo(
            appInfo = appInfoBean,
            intent = intent,
            reqId = body.reqId,
            localAssId = body.data?.recognitionId,
        )
        listAppInfo.add(appInfoBean)
    }
    val itemThirdBean = ItemThirdBean()
    itemThirdBean.ass = AssInfo()
    itemThirdBean.ass?.appList = listAppInfo
    itemThirdBean.ass?.specialAreaPictureList = body.data?.specialAreaPictureList
    listData.add(itemThirdBean)
    // listData always holds the one item added just above, so this posts CONTENT even when every
    // app entry was null.
    thirdClassificationPageStateLiveData.postValue(
        if (listData.isEmpty()) PageState.EMPTY else PageState.CONTENT
    )
    // 分类列表数据
    if (!body.data?.labelList.isNullOrEmpty()) {
        thirdClassificationResult.labelList = body.data?.labelList
        categoryListLiveData.postValue(thirdClassificationResult)
    }
    thirdClassificationResult.data = listData
    if (cacheThirdClassification[labelId] == null) {
        // 只缓存该标签的首次结果
        cacheThirdClassification[labelId] = thirdClassificationResult
    }
    // 主线程更新列表数据
    withContext(Dispatchers.Main) {
        // LiveData.value may only be set on the main thread, hence the context switch.
        thirdClassificationLiveData.value = thirdClassificationResult
    }
}

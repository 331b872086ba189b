/*
 * Loads one page of assemblies for the view model and emits it into a flow collector. It picks
 * which page to ask for from the load type, then asks the repository. The repository call also
 * gets the view model's apk and rpk package maps.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseAssemblyViewModel<*>.fetchPageInfo(
    collector: FlowCollector<PageAssemblyListResp?>,
    pageInfo: PageInfoBean?,
    getListDataType: BaseDataViewModel.GetListDataType?,
    pageIndex: Int,
    assIndex: Int,
    pkgName: String?,
    isNeedSetAdReqParam: Boolean?,
) {
    // Missing page info falls back to page id 0.
    val pageId = pageInfo?.pageId ?: 0
    // A pull or page refresh restarts at page 1. Otherwise it asks for the next page, so pageIndex
    // 2 requests page 3.
    val index = if (isPullOrPageRefresh(getListDataType?.type)) {
        1
    } else {
        pageIndex + 1
    }
    // mRepository must be a BaseAssemblyRepository for this cast. The result, possibly null, is
    // emitted as is.
    collector.emit(
        (mRepository as BaseAssemblyRepository).getPageAssList(
            pageId,
            assIndex,
            index,
            pkgName,
            null,
            false,
            apkPackageMap = apkPackageMap,
            rpkPackageMap = rpkPackageMap,
            isNeedSetAdReqParam = isNeedSetAdReqParam,
        )
    )
}

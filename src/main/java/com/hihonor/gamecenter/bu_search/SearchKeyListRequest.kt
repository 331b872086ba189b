/*
 * Fills a search request in place with the installed package list and an ad-parameter flag, then
 * sends it through an ISearch network interface and returns the response.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.request.SearchAppReq
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

internal suspend fun requestSearchKeyList(
    clientParam: NetCacheParam?,
    searchReq: SearchAppReq,
    getListDataType: BaseDataViewModel.GetListDataType,
): SearchAppResp {
    // Replaces any appList the caller already set, and changes the caller's request object in
    // place; the ad flag below is set on the same object.
    searchReq.appList = GetAppInfoRepository.getInstalledPackages()
    // Ad request parameters are only attached on a full page refresh
    searchReq.isNeedSetAdReqParam = getListDataType == BaseDataViewModel.GetListDataType.PAGE_REFRESH
    return NetRequestFactory.create<ISearch>().requestSearchKeyListData(searchReq)
}

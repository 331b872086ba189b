/*
 * Declares filters applied to search responses: full search results, the next page of results, and
 * associative-word suggestions. Each method returns Unit, so any filtering takes effect through
 * the objects passed in.
 */
package com.hihonor.appmarket.network

import com.hihonor.appmarket.network.base.AdReqInfo
import com.hihonor.appmarket.network.data.AssociationJumpInfo
import com.hihonor.appmarket.network.data.FirstPageData
import com.hihonor.appmarket.network.data.GetAssociativeWordResp
import com.hihonor.appmarket.network.data.SearchAppInfo
import com.hihonor.appmarket.network.data.SearchResultResp

interface ISearchFilter {
    /**
     * Also receives a nullable set of package names already recorded for the page, a
     * child-paradise flag and the device type.
     */
    fun searchResultFilter(
        searchResultResp: SearchResultResp,
        isFromChildParadise: Boolean,
        reqInfo: AdReqInfo,
        associationJumpInfo: AssociationJumpInfo?,
        mPagePkgNameRecord: Set<String>?,
        firstPageData: FirstPageData,
        deviceType: Int
    )

    fun searchResultMoreFilter(
        searchAppInfo: SearchAppInfo?,
        reqInfo: AdReqInfo,
        firstPageData: FirstPageData,
        deviceType: Int
    )

    fun searchAssociationFilter(
        associativeWordResp: GetAssociativeWordResp,
        adReqInfo: AdReqInfo?,
        deviceType: Int
    )

}

/*
 * Converts a CMS assembly response with convertData and passes the result to dealData for the same
 * pageId.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp

internal suspend fun HomePageComSubViewModel.getListAssPageList(
    assembly: GetCMSAssemblyAppResp,
    pageId: Int?,
    innerStyle: Int,
    reservationType: Int
) {
    val result = convertData(assembly, pageId, innerStyle, reservationType)
    dealData(result, pageId)
}

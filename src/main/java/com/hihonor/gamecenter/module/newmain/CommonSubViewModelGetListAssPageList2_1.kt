/*
 * Converts a list assembly response into a page assembly list through buildPageAssemblyList, then
 * emits it as cache data for the same page id.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp

internal suspend fun CommonSubViewModel.emitListAssPage(
    repAssList: GetCMSAssemblyAppResp,
    pageId: Int?,
    innerStyle: Int,
    reservationType: Int
) {
    val resp = buildPageAssemblyList(repAssList, pageId, innerStyle, reservationType)
    emitPageAssListCacheData(resp, pageId)
}

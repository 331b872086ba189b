/*
 * Turns a CMS assembly-app response into a page assembly list, then passes it on for the view
 * model's normal list handling.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal suspend fun BaseAssemblyViewModel<*>.dealListAssPage(
    resp: GetCMSAssemblyAppResp,
    pageId: Int?,
    innerStyle: Int,
    reservationType: Int,
) {
    // The same pageId is used for conversion and handling.
    val pageResp: PageAssemblyListResp = convertData(resp, pageId, innerStyle, reservationType)
    dealData(pageResp, pageId)
}

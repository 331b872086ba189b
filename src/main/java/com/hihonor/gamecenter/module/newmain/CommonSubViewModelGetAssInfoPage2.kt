/*
 * Wraps the single assembly from a CMS assembly response into a one-item page assembly list,
 * copying the error code and message, and emits it as cache data for the page.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal suspend fun CommonSubViewModel.emitAssInfoPage(assResp: GetCMSAssemblyAppResp, pageId: Int?) {
    // With no assembly info, nothing is emitted.
    val assemblyInfo = assResp.assemblyInfo ?: return
    val responseData = PageAssemblyListResp()
    responseData.errorCode = assResp.errorCode
    responseData.errorMessage = assResp.errorMessage
    responseData.assList = ArrayList()
    responseData.assList?.add(assemblyInfo)
    emitPageAssListCacheData(responseData, pageId)
}

/*
 * Prepares a page assembly list and posts it to pageAssListLiveData; which setup runs depends on
 * isTrans.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper

private suspend fun HomePageComSubViewModel.emitPageAssListCache(
    contentData: PageAssemblyListResp,
    pageId: Int?
) {
    if(!contentData.isTrans) {
        // An empty mChannelInfoPageIdNo falls back to the first page id, an underscore and pageId,
        // so pageId 5 gives "<first_page_id>_5" and a null pageId gives "<first_page_id>_null".
        val channelInfoPageIdNo = mChannelInfoPageIdNo.ifEmpty { "${ReportArgsHelper.first_page_id}_$pageId" }
        setImmersiveBannerData(contentData)
        transAssList(contentData, channelInfoPageIdNo)
    } else {
        initImmersiveHead(contentData)
        initImmersiveHScrollBanner(contentData)
    }
    // Posting happens in both branches.
    pageAssListLiveData.postValue(contentData)
}

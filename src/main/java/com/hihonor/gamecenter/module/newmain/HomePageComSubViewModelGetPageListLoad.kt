/*
 * Runs dealData on a page list response, then reports the time since contentLoadStartTime as the
 * content load duration.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.MainContentLoadDuration
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal suspend fun HomePageComSubViewModel.getPageListLoad(
    resp: PageAssemblyListResp,
    pageId: Int?,
    contentLoadStartTime: Long, invokeFrom: String?
) {
    dealData(resp, pageId)
    MainContentLoadDuration().let {
        it.duration = System.currentTimeMillis() - contentLoadStartTime
        AppStartupRepository.getInstance().sendMainContentLoadDuration(it)
    }
    // The end time is set only when a positive start time exists and invokeFrom is
    // "invoke_from_lazy_load"; a null invokeFrom leaves it unchanged.
    if(subFragmentLoadStartTime>0 && invokeFrom == "invoke_from_lazy_load") subFragmentLoadEndTime = System.currentTimeMillis()
}

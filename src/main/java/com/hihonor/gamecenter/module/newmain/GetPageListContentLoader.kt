/*
 * Hands a fetched page list to the view model, then reports the time elapsed since a start time
 * the caller supplied.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.MainContentLoadDuration
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

internal class GetPageListContentLoader(
    private val model: CommonSubViewModel,
    private val resp: PageAssemblyListResp,
    private val pageId: Int?,
    private val contentLoadStartTime: Long,
) {
    suspend operator fun invoke() {
        model.dealDataSuspend(data = resp, pageId = pageId)
        val item = MainContentLoadDuration().apply {
            // Taken after dealDataSuspend returns, so the reported duration includes that
            // processing; for example, a start of 1000 and an end of 1250 report 250.
            duration = System.currentTimeMillis() - contentLoadStartTime
        }
        AppStartupRepository.get().reportMainContentLoad(item)
    }
}

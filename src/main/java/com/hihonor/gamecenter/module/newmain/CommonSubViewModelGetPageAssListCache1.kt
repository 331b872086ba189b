/*
 * Reads the cached assembly list for a page from MainPageCacheDataModel. On a hit it reports the
 * startup query duration tagged as cache and emits the data through emitPageAssListCacheData2 with
 * the given data type; on a miss it emits nothing.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.MainContentQueryDuration
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import unnamed.LogUtil

internal suspend fun CommonSubViewModel.getPageAssListCache(
    pageId: Int?,
    startTime: Long,
    dataType: BaseDataViewModel.GetListDataType
) {
    val contentData: PageAssemblyListResp? = MainPageCacheDataModel.getPageCache(pageId)
    LogUtil.logCondition(LogUtil.createMessage("CommonSubViewModel getPageAssListCache() contentData:"), contentData != null, "START_UP_PROCESS")
    if (contentData != null) {
        val report = MainContentQueryDuration().apply {
            // Duration is measured from the caller's startTime, e.g. startTime 1000 and now 1350
            // gives 350.
            duration = System.currentTimeMillis() - startTime
            dataSourceType = AppStartupEnum.LoadType.CACHE.type.toString()
        }
        AppStartupRepository.getInstance().report(report)
        emitPageAssListCacheData2(contentData,
            dataType, pageId)
    }
}

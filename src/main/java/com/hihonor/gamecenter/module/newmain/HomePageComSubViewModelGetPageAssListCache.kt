/*
 * Reads cached page content for a page id and logs whether any was found. When a cache exists, it
 * reports how long the read took, tagged as a cache load, then passes the data to
 * emitPageAssListCacheData. A null cache causes no report and no emit.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.MainContentQueryDuration
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.base_logger.GCLog

internal suspend fun HomePageComSubViewModel.getPageAssListCache(
    pageId: Int?,
    startTime: Long,
    dataType: BaseDataViewModel.GetListDataType
) {
    val contentData = MainPageCacheDataModel.loadContentData(pageId)
    GCLog.i("START_UP_PROCESS", "CommonSubViewModel getPageAssListCache() contentData:${contentData != null}")
    contentData?.also {tmpContentData ->
        MainContentQueryDuration().let {
            // One timestamp serves twice: it is stored as subFragmentRequestEndTime and startTime
            // is subtracted from it. With a timestamp of 1500 and a startTime of 1000, the
            // duration is 500.
            it.duration = System.currentTimeMillis().apply {
                subFragmentRequestEndTime = this
            } - startTime
            it.dataSourceType = AppStartupEnum.LoadType.CACHE.type.toString()
            AppStartupRepository.getInstance().sendMainContentQueryDuration(it)
        }
        emitPageAssListCacheData(tmpContentData, dataType, pageId)
    }
}

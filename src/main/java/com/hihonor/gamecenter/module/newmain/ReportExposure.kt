/*
 * Reports exposure for newly loaded page assemblies. It first decides whether the page counts as a
 * topic page. If the response has an assembly list, it sets isExposureNet and passes the adapter's
 * RecyclerView, the list and that flag to reportRvExposure.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper

/**
 * 上报曝光事件
 */
internal suspend fun HomePageComSubFragment<*>.reportExposure(
    respData: PageAssemblyListResp?, adapter: BaseAssembliesProviderMultiAdapter<*>
) {
    // It is a topic page if either the current report page type or the first page code matches the
    // topic code.
    val isTopic =
        (XReportParams.PagesParams.current_page_type == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString() ||
                MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code)
    // A null response or list reports nothing and leaves isExposureNet unchanged.
    respData?.assList?.also { newList ->
        isExposureNet = true
        reportRvExposure(adapter.recyclerView, newList, isTopic)
    }
}

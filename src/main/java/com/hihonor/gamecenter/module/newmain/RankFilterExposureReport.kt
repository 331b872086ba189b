/*
 * Sends exposure reports for the adapter's recycler view rows built from data. The report is
 * flagged as current when either the current page type or the first page code matches the topic
 * page code.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper

suspend fun HomePageComSubFragment<*>.reportRankFilterExposure(
    ass: MainPageAssembliesProviderMultiAdapter,
    data: List<AssemblyInfoBean>
) {
    val isCurrent = XReportParams.PagesParams.current_page_type == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString() ||
            MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
    reportRvExposure(ass.recyclerView, data, isCurrent)
}

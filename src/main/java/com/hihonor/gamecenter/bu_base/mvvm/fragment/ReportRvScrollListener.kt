/*
 * Extends the shared scroll listener so that each exposure trigger schedules the fragment's
 * reportRvExposure over the adapter's current data, and skips it while the page is hidden.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils

/**
 * Reports the exposure of the assemblies list items while the page is visible.
 */
open class ReportRvScrollListener(
    private val fragment: BaseAssembliesDownloadFragment<*, *, *>,
    private val recyclerView: RecyclerView,
    private val adapter: BaseAssembliesProviderMultiAdapter<*>,
    isVpScrolling: Boolean
) : RecyclerViewReportUtils.RecyclerScrollListener(isVpScrolling) {

    override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
        if (!mIsPageVisible) {
            GCLog.i(
                fragment.TAG,
                "reportRv，mIsPageVisible = $mIsPageVisible,isOnScrolled=$isOnScrolled,reportRvExposure return"
            )
            return
        }
        // Nested-scroll mode applies on topic pages, found either through the current page type or
        // through the first page code.
        val isNestedScroll = XReportParams.PagesParams.current_page_type ==
                ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString()
                || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
        // Scroll-triggered reports are posted with a 500 ms delay and other triggers with none;
        // either way the report runs later on the view's message queue and uses the adapter data
        // as it is at that time.
        recyclerView.postDelayed(
            { fragment.reportRvExposure(recyclerView, adapter.data, isNestedScroll) },
            if (isOnScrolled) 500L else 0L
        )
    }

}

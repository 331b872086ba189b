/*
 * Scroll listener for a related-search list that reports exposure 300 ms after each reportRv
 * callback. reportRv reads the list's tag as its SearchAssemblyInfoBean right away. It then posts
 * a delayed call that hands the list, that bean, the fixed report id and the page params to
 * SearchReportHelper.reportRelatedSearchExposure. parentReportSwitch is only passed on to the base
 * listener.
 */
package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

class RelatedSearchReportListener(
    parentReportSwitch: Boolean,
    private val recyclerView: RecyclerView,
    private val reportId: String,
    private val reportFragmentParamBean: ReportPageParamBean?
) : RecyclerViewReportUtils.RecyclerScrollListener(parentReportSwitch) {

    companion object {
        /**
         * The posted lambda passes its values to this static helper, which forwards them unchanged
         * to the exposure report.
         */
        @JvmStatic
        private fun reportRvLambda(
            recyclerView: RecyclerView,
            relatedSearchesData: SearchAssemblyInfoBean,
            reportId: String,
            reportFragmentParamBean: ReportPageParamBean?
        ) {
            SearchReportHelper.reportRelatedSearchExposure(
                recyclerView,
                relatedSearchesData,
                reportId,
                reportFragmentParamBean
            )
        }
    }

    override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
        val rvData = recyclerView.tag
        // The tag must already hold a SearchAssemblyInfoBean. A null or different tag makes this
        // cast throw. Because the bean is read before the delay, the report uses the bean present
        // at callback time.
        val tempRelatedSearchesData: SearchAssemblyInfoBean = rvData as SearchAssemblyInfoBean
        val recyclerViewSafe = recyclerView
        val reportIdSafe = reportId
        val reportFragmentParamBeanSafe = reportFragmentParamBean
        // The report runs 300 ms later on the view's message queue. Each callback posts its own
        // delayed report.
        recyclerView.postDelayed({
            reportRvLambda(
                recyclerViewSafe,
                tempRelatedSearchesData,
                reportIdSafe,
                reportFragmentParamBeanSafe
            )
        }, 300)
    }
}

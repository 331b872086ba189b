/*
 * Scroll listener that reports exposure 300 ms after each reportRv callback, choosing what to
 * report by pageType. Type 1 reports only the child lists of rv through childRvVisit. Type 3 first
 * reports the app items of the stored recyclerView through reportAppVisit, then the child lists
 * with the flag set to true. Any other pageType reports nothing.
 */
package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils

class ReportExposureListener(
    parentReportSwitch: Boolean,
    private val recyclerView: RecyclerView,
    private val pageType: Int,
    private val reportFragmentParamBean: ReportPageParamBean?,
    private val reportId: String
) : RecyclerViewReportUtils.RecyclerScrollListener(parentReportSwitch) {

    /**
     * rv is the list passed in by the callback, while recyclerView is the one given at
     * construction. Both reach the delayed report, and they may differ.
     */
    override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
        val pageTypeSafe = pageType
        val reportFragmentParamBeanSafe = reportFragmentParamBean
        val reportIdSafe = reportId
        val recyclerViewSafe = recyclerView
        // Fields are copied to locals so the delayed lambda works on fixed values.
        recyclerView.postDelayed({
            reportRvLambda(
                pageTypeSafe,
                rv,
                reportFragmentParamBeanSafe,
                recyclerViewSafe,
                isOnScrolled,
                reportIdSafe
            )
        }, 300)
    }

    companion object {
        @JvmStatic
        private fun reportRvLambda(
            pageType: Int,
            rv: RecyclerView,
            reportFragmentParamBean: ReportPageParamBean?,
            recyclerView: RecyclerView,
            isOnScrolled: Boolean,
            reportId: String
        ) {//上报APP曝光
            when (pageType) {
                1 -> {
                    // The false flag here, against true for type 3, is the only difference between
                    // the two childRvVisit calls.
                    SearchReportHelper.childRvVisit(rv, false, reportFragmentParamBean)
                }

                3 -> {
                    SearchReportHelper.reportAppVisit(
                        recyclerView, isOnScrolled, reportId, reportFragmentParamBean
                    )
                    //top rv与其子portRv组件一起上报
                    SearchReportHelper.childRvVisit(rv, true, reportFragmentParamBean)
                }
            }
        }
    }
}

/*
 * Singleton holding timing report entry points for page stay, app visibility, startup finish and
 * page load. Every method body is empty, so calls only evaluate their arguments and defaults.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.utils.XReportParams

object XTimeReportManager {

    private const val TAG = "XReportTimeManager"

    fun reportPageStayTime(
        time: Long,
        first_page_type: String?,
        first_page_id: String?,
        current_page_type: String?,
        current_page_id: String?,
        from_page_type: String?,
        from_page_id: String?
    ) {
    }

    /**
     * The from_page_type default is read from XReportParams.PagesParams on each call.
     */
    fun reportAppVisibleTime(
        time: Long,
        from_page_type: String = XReportParams.PagesParams.from_page_type,
    ) {
    }

    fun reportAppStartFinishTime(
        first_page_type: String = "F18",
        current_page_type: String = "F18",
    ) {
    }

    fun reportPageLoadTime(
        time: Long,
    ) {
    }
}

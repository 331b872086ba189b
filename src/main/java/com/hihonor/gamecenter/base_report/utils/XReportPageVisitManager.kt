/*
 * Offers page-visit reporting entry points that take an event map, one also annotating its event
 * ID and map parameters.
 */
package com.hihonor.gamecenter.base_report.utils

import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam

object XReportPageVisitManager {
    fun reportPageVisit(map: LinkedHashMap<String, String>) {

    }

    fun reportPageVisitWithMap(
        @ReportId evenId: String,
        @ReportParam map: LinkedHashMap<String, String>
    ) {

    }
}

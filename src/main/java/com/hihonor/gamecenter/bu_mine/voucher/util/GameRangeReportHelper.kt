/*
 * Declares report points whose bodies are empty. Each function only carries a GCVarReportPoint
 * annotation with its own event id, and its parameters are the fields of that event. Calling one
 * does nothing in its own code, so any reporting relies on whatever processes that annotation.
 * Callers pass the page code, coupon name and, for game-list events, the app, position and type
 * details.
 */
package com.hihonor.gamecenter.bu_mine.voucher.util

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

object GameRangeReportHelper {

    @GCVarReportPoint(eventId = "8810840001")
    fun reportGameRangeVisit(current_page_code: String?,
                               coupon_name: String?,
                            ) {
    }

    /**
     * extendReportMap defaults to null, so callers without extra fields can leave it out.
     */
    @GCVarReportPoint(eventId = "8810841202")
    fun reportGameRangeGameListExposure(current_page_code: String?,
                               coupon_name: String?,
                               app_package: String?,
                               app_version: String?,
                               trackingParameter: String?,
                               item_pos: Int?,
                               type: Int,
                               extendReportMap:HashMap<String,String>?=null
    ) {
    }

    /**
     * Has the same fields as the exposure event plus click_type, and it is sent under a separate
     * event id.
     */
    @GCVarReportPoint(eventId = "8810841203")
    fun reportGameRangeGameClick(current_page_code: String?,
                               coupon_name: String?,
                               app_package: String?,
                               app_version: String?,
                               trackingParameter: String?,
                               item_pos: Int?,
                               click_type: Int,
                                type: Int,
                               extendReportMap:HashMap<String,String>?=null
    ) {

    }
}

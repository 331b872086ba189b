/*
 * Declares exposure and click report points for hot-game activities. Each method carries a
 * @GCVarReportPoint event id and has an empty body, so its parameters are the values supplied to
 * that annotation and are not used here. Click callers pass one of the click-type constants as
 * click_type.
 */
package com.hihonor.gamecenter.bu_welfare.card.util

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

object WelfareHotGameActivityReportHelper {
    const val TAG = "WelfareHotGameActivityReportHelper"
    /**
     * 0=图片区
     */
    const val HOT_GAME_REPORT_CLICK_TYPE_ITEM = 0

    /**
     * 活动标题
     */
    const val HOT_GAME_REPORT_CLICK_TYPE_LABEL = 11

    /**
     * Unlike the click method, the page ids and ass_id may be null here, while item_pos must be
     * given.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88103121302")
    fun reportWelfareHotGameActivityExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        ass_id: Int?,
        ass_pos: Int,
        ass_type: Int?,
        rank_id: Int,
        tab_pos: Int,
        item_pos: Int,
        link: String?,
    ) {

    }

    @AopKeep
    @GCVarReportPoint(eventId = "88103121303")
    fun reportWelfareHotGameActivityClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String,
        current_page_id: String,
        ass_id: Int,
        ass_pos: Int,
        ass_type: Int?,
        rank_id: Int,
        tab_pos: Int,
        item_pos: Int?,
        link: String?,
        click_type: Int,
    ) {

    }
}

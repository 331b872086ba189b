package com.hihonor.gamecenter.bu_base.report

/**
 * Both reports default ass_id to "F79", but passing null explicitly sends null rather than the
 * default.
 */
object XVipReportManager {

    private const val TAG = "XReportVIPManager"

    /**
     * 活动列表曝光
     * @param activity_id 活动id
     * @param item_pos 卡片位置
     */
    fun reportActivityListExposure(
        page_pos: Int?,
        activity_id: String?,
        item_pos: Int?,
        ass_id: String? = "F79",
    ) {
    }

    /**
     * 活动卡片列表点击
     * @param activity_id 活动id
     * @param item_pos 卡片位置
     */
    fun reportActivityListClick(
        page_pos: Int?,
        activity_id: String?,
        item_pos: Int?,
        ass_id: String? = "F79",
    ) {
    }
}

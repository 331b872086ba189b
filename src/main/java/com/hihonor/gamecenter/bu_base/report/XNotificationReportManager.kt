/*
 * Declares the in-app message and notification-bar tracking events as functions with empty bodies,
 * so a call evaluates its arguments and returns with no further effect. The page types and ass_id
 * default to "00" when omitted, while message_id or type must always be passed.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper

/**
 * reportNotificationClick reads ReportArgsHelper.style and app_size again on every call that omits
 * them, whereas reportNotificationSend defaults both to null.
 */
object XNotificationReportManager {

    /**
     * A compile-time constant, inlined at each place that uses it.
     */
    const val TAG = "XReportNotificationManager"

    /**
     * 站内信接收上报
     * [first_page_type]首页类型
     * [current_page_type]当前页面类型
     * [ass_id]入口
     * [message_id]消息ID
     */
    fun reportStationMessageReceived(
        first_page_type: String = "00",
        current_page_type: String = "00",
        ass_id: String = "00",
        message_id: Long
    ) {
    }

    /**
     * 通知栏点击上报
     * [first_page_type]首页类型
     * [current_page_type]当前页面类型
     * [ass_id]入口
     * [type]通知类型
     * [item_pos]内容区域位置
     * [style]样式
     * [app_size]通知内容数
     */
    fun reportNotificationClick(
        first_page_type: String = "00",
        current_page_type: String = "00",
        ass_id: String = "00",
        type: String,
        item_pos: Int? = null,
        style: Int? = ReportArgsHelper.style,
        app_size: Int? = ReportArgsHelper.app_size
    ) {
    }

    /**
     * 通知修发送上报
     * [first_page_type]首页类型
     * [current_page_type]当前页面类型
     * [ass_id]入口
     * [type]通知类型
     * [style]样式
     * [app_size]应用数
     */
    fun reportNotificationSend(
        first_page_type: String = "00",
        current_page_type: String = "00",
        ass_id: String = "00",
        type: String,
        style: Int? = null,
        app_size: Int? = null
    ) {
    }
}

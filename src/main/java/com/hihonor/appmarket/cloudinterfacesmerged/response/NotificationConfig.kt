/*
 * Gson model for push notification limits: a global daily cap, a compensation push time defaulting
 * to 168 hours, and per-event limits in eventNoticeConfigs, which is null when absent.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationConfig {
    // 事件的推送时间，默认168h
    @Expose
    @SerializedName("compensatePushTime")
    var compensatePushTime: Int = 168

    // 全局每天总推送数
    @Expose
    @SerializedName("dayLimitTimes")
    var dayLimitTimes: Int = 0

    // 不同事件类型的推送数
    @Expose
    @SerializedName("eventNoticeConfigs")
    var eventNoticeConfigs: List<NotificationConfigItem>? = null
}

/*
 * Gson model for one event's push limits, an entry of NotificationConfig.eventNoticeConfigs;
 * whether singleDayLimitTimes applies depends on globalDayLimitTimesFlag, which defaults to false.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields fall back to zero or false when their keys are missing.
 */
class NotificationConfigItem {
    // 单个事件子类型，定位具体事件，对应cmc中的子事件描述
    @Expose
    @SerializedName("eventId")
    var eventId: Int = 0

    // 事件等级
    @Expose
    @SerializedName("eventLevel")
    var eventLevel: Int = 0

    // 该子事件是否不受globalDayLimitTimes影响，默认false受globalDayLimitTimes约束
    @Expose
    @SerializedName("globalDayLimitTimesFlag")
    var globalDayLimitTimesFlag: Boolean = false

    // 该子事件每天通知数，如果globalDayLimitTimesFlag为false，则不限制
    @Expose
    @SerializedName("singleDayLimitTimes")
    var singleDayLimitTimes: Int = 0
}

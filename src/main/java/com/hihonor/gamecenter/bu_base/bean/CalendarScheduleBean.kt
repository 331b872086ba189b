/*
 * Carries one calendar reminder for a schedule, with each serialized field tied to its JSON key
 * through Gson annotations.
 */
package com.hihonor.gamecenter.bu_base.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 日历提醒赛程信息的封装
 */
class CalendarScheduleBean {

    @Expose
    @SerializedName("activityName")
    var activityName: String? = null


    @Expose
    @SerializedName("scheduleStartDate")
    var scheduleStartDate: String? = null


    @Expose
    @SerializedName("scheduleEndDate")
    var scheduleEndDate: String? = null


    /**
     * The class has a no-argument constructor, so this stays 0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("previousMinutes")
    var previousMinutes: Int = 0

    @Expose
    @SerializedName("describe")
    var describe: String? = null
    @Expose
    @SerializedName("activityId")
    var activityId: String? = null
    @Expose
    @SerializedName("promptStartTime")
    var promptStartTime: String? = null
    @Expose
    @SerializedName("promptEndTime")
    var promptEndTime: String? = null
    var startTimeStamp: Long = 0
}

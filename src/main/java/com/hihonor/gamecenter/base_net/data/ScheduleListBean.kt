/*
 * Wraps a schedule listing response: recent schedules, their time entries and a flow code, all
 * optional.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, so the class can be built with no arguments.
 */
data class ScheduleListBean(
    @Expose
    @SerializedName("recentlyDateSchedules")
    var recentlyDateSchedules: List<ScheduleBean>? = null,

    @Expose
    @SerializedName("scheduleTimes")
    var scheduleTimes: List<ScheduleTimesBean>? = null,
    @Expose
    @SerializedName("flowCode")
    var flowCode: String? = null,
) : Serializable

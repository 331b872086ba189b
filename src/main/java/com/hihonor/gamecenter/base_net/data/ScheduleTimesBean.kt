/*
 * Carries a date string and its description text, as Gson reads them from JSON.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either field stays null when its key is missing.
 */
data class ScheduleTimesBean(
    @Expose
    @SerializedName("date")
    var date: String? = null,

    @Expose
    @SerializedName("dateDescription")
    var dateDescription: String? = null,
) : Serializable {
}

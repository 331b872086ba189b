/*
 * Gson-mapped record of a search task for an activity, holding keyword, end time, counts, result,
 * process code and deeplink. Every field is nullable and starts null, so a key missing from the
 * JSON stays null, and @Expose keeps each field in use when Gson is configured to require that
 * annotation.
 */
package com.hihonor.gamecenter.bu_base.activitytask

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class H5ActivitySearchTasksBean {
    @Expose
    @SerializedName("activityId")
    var activityId: String? = null

    @Expose
    @SerializedName("searchEndTime")
    var searchEndTime: Long? = null

    @Expose
    @SerializedName("searchKeyword")
    var searchKeyword: String? = null

    @Expose
    @SerializedName("searchNumber")
    var searchNumber: Int? = null

    @Expose
    @SerializedName("recordNumber")
    var recordNumber: Int? = null

    @Expose
    @SerializedName("searchResult")
    var searchResult: Boolean? = null

    @Expose
    @SerializedName("processCode")
    var processCode: String? = null

    @Expose
    @SerializedName("deeplink")
    var deeplink: String? = null
}

/*
 * Gson model for an H5 retention popup's timing and counters; numeric fields default to zero and
 * startTime to the creation time.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class H5RetentionPopup {
    @Expose
    @SerializedName("bizName")
    var bizName: String? = null

    @Expose
    @SerializedName("startTime")
    var startTime = System.currentTimeMillis()

    @Expose
    @SerializedName("period")
    var period = 0

    @Expose
    @SerializedName("count")
    var count = 0

    @Expose
    @SerializedName("executeCount")
    var executeCount = 0
}

/*
 * Result of the init status report as read by Gson; because every parameter has a default, missing
 * fields leave errorCode 0 and errorMessage null.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportBangcleInitStatusResultBean(
    @Expose
    @SerializedName("errorCode")
    var errorCode: Int? = 0,
    @Expose
    @SerializedName("errorMessage")
    var errorMessage: String? = null
)

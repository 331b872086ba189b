/*
 * Serializable, Gson-mapped trio of nullable strings, each defaulting to an empty string rather
 * than null.
 */
package com.hihonor.gamecenter.bu_h5.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportBean(
    @SerializedName("launch_package") @Expose var launch_package: String? = "",
    @SerializedName("assId") @Expose var assId: String? = "",
    @SerializedName("upperLevelPageCode") @Expose var upperLevelPageCode: String? = ""
) : Serializable {

}

/*
 * Models one app event entry mapped from JSON by Gson, and because it is Serializable it can also
 * go through Java object serialization.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AppEventNode : Serializable {
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null

    @Expose
    @SerializedName("appName")
    var appName: String? = null

    @Expose
    @SerializedName("applyId")
    var applyId: String? = null

    /**
     * This is a primitive Long defaulting to 0, whereas nodeType and apkSource are nullable and
     * start as null.
     */
    @Expose
    @SerializedName("onlineTime")
    var onlineTime: Long = 0

    @Expose
    @SerializedName("nodeType")
    var nodeType: Int? = null

    @Expose
    @SerializedName("calendarTitle")
    var calendarTitle: String? = null

    @Expose
    @SerializedName("apkSource")
    var apkSource: Int? = null

    /**
     * Lists all seven fields in declaration order, as a data class would, since this one is a
     * plain class.
     */
    override fun toString(): String {
        return "AppEventNode(packageName=$packageName, appName=$appName, applyId=$applyId, " +
            "onlineTime=$onlineTime, nodeType=$nodeType, calendarTitle=$calendarTitle, " +
            "apkSource=$apkSource)"
    }
}

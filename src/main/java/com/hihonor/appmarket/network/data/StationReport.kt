/*
 * Serializable Gson model of a report record whose fields carry @SerializedName but no @Expose, so
 * a Gson instance that requires @Expose skips every one.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class StationReport : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("linkedId")
    var linkedId: String? = null

    @SerializedName("launchPackage")
    var launchPackage: String? = null

    @SerializedName("referrer")
    var referrer: String? = null

    /**
     * Gson builds this through the no-arg constructor, so detailType 2, downloadType 2 and
     * eventType 1 survive missing keys.
     */
    @SerializedName("detailType")
    var detailType: Int = 2

    @SerializedName("occurTime")
    var occurTime: String? = null

    @SerializedName("sceneType")
    var sceneType: String? = null

    @SerializedName("downloadType")
    var downloadType: Int = 2

    @SerializedName("eventType")
    var eventType: Int = 1

    @SerializedName("partner")
    var partner: String? = null

    @SerializedName("mediaChannel")
    var mediaChannel: String? = null

    @SerializedName("cpChannel")
    var cpChannel: String? = null
}

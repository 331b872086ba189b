/*
 * Holds the tracking URL lists for one ad, one list per event, that Gson fills from the JSON keys
 * given in each @SerializedName. The events cover impressions, clicks, download and install
 * outcomes, common fails, advancedDp, dpSuccess and commons. Being Serializable, the whole set can
 * travel through Java serialization as a single object.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every list is nullable and defaults to null, so a key missing from the JSON leaves null rather
 * than an empty list; commonFails alone is a val and cannot be reassigned.
 */
data class AdTrackingUrlBean(

    @Expose @SerializedName("impressions") var impressions: MutableList<String>? = null,
    @Expose @SerializedName("clicks") var clicks: MutableList<String>? = null,
    @Expose @SerializedName("downloadStarts") var downloadStarts: MutableList<String>? = null,
    @Expose @SerializedName("downloadSuccess") var downloadSuccess: MutableList<String>? = null,
    @Expose @SerializedName("downloadFails") var downloadFails: MutableList<String>? = null,
    @Expose @SerializedName("installSuccess") var installSuccess: MutableList<String>? = null,
    @Expose @SerializedName("installFails") var installFails: MutableList<String>? = null,
    @Expose @SerializedName("commonFails") val commonFails: MutableList<String>? = null,
    @Expose @SerializedName("advancedDp") var advancedDp: MutableList<String>? = null,
    @Expose @SerializedName("dpSuccess") var dpSuccess: MutableList<String>? = null,
    @Expose @SerializedName("commons") var commons: MutableList<String>? = null

) : Serializable

/*
 * Holds optional numeric limits read from JSON by Gson, each keyed by its @SerializedName. Every
 * field defaults to null, so a key missing from the payload stays null rather than becoming zero,
 * and callers must null-check each value before use.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * trafficSizeLimit and gradualRatio are Float and the rest are Int, so JSON decimals are kept only
 * for those two fields.
 */
data class SilentConfigBean(
    @Expose
    @SerializedName("cpu")
    var cpu: Int? = null,
    @Expose
    @SerializedName("battery")
    var battery: Int? = null,
    @Expose
    @SerializedName("batteryUnderCharge")
    var batteryUnderCharge: Int? = null,
    @Expose
    @SerializedName("shellFrontTemperature")
    var shellFrontTemperature: Int? = null,
    @Expose
    @SerializedName("trafficSizeLimit")
    var trafficSizeLimit: Float? = null,
    @Expose
    @SerializedName("downloadCountLimit")
    var downloadCountLimit: Int? = null,
    @Expose
    @SerializedName("startDurationLimit")
    var startDurationLimit: Int? = null,
    @Expose
    @SerializedName("gradualRatio")
    var gradualRatio: Float? = null
)

/*
 * Serializable data holder for three string settings, duration, rate and rateType, each mapped to
 * the JSON key of the same name and null when absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfBean(
    @SerializedName("duration")
    @Expose
    var duration: String? = null,
    @SerializedName("rate")
    @Expose
    var rate: String? = null,
    @SerializedName("rateType")
    @Expose
    var rateType: String? = null
) : Serializable

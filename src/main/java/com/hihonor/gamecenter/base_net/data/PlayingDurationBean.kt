/*
 * Maps JSON to one package's play record: a map of string keys to durations, a start time and a
 * total. All fields are nullable and default to null, so absent keys stay null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlayingDurationBean(
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null,

    @Expose
    @SerializedName("playTime")
    var playTime: Map<String, Long>? = null,

    @Expose
    @SerializedName("playStartTime")
    var playStartTime: Long? = null,

    @Expose
    @SerializedName("sumTime")
    var sumTime: Long? = null
)

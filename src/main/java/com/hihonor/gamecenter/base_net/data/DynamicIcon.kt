/*
 * Describes a dynamic icon for an app package, deserialized by Gson and Serializable for Java
 * serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * languages and countries are single strings, not lists. startTime and endTime go through Gson's
 * Date handling, so the JSON date text must match the format Gson is configured to parse.
 */
data class DynamicIcon(
    @SerializedName("packageName")
    @Expose
    var packageName: String,
    @SerializedName("appName")
    @Expose
    var appName: String,
    @SerializedName("dynamicIconUrl")
    @Expose
    var dynamicIconUrl: String,
    @SerializedName("languages")
    @Expose
    var languages: String,
    @SerializedName("countries")
    @Expose
    var countries: String,
    @SerializedName("weight")
    @Expose
    var weight: Int,
    @SerializedName("startTime")
    @Expose
    var startTime: Date,
    @SerializedName("endTime")
    @Expose
    var endTime: Date,
    @SerializedName("enable")
    @Expose
    var enable: Int) : Serializable

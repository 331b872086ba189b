/*
 * Describes a corner badge for an app's icon, with style, weight, country and language filters, an
 * enable flag and a start and end time window. It is a Gson-mapped, Serializable record whose
 * fields all carry @Expose.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * No parameter has a default, so there is no no-arg constructor. The Date fields are read by
 * whatever Date adapter the Gson instance in use has, and only type and subtype are nullable.
 */
data class IconCorner(
    @SerializedName("packageName")
    @Expose
    var packageName: String,
    @SerializedName("appName")
    @Expose
    var appName: String,
    @SerializedName("cornerStyle")
    @Expose
    var cornerStyle: Int,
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
    var enable: Int,
    @SerializedName("title")
    @Expose
    var title: String,
    @SerializedName("language")
    @Expose
    var language: String,
    @SerializedName("type")
    @Expose
    var type: Int?,
    @SerializedName("subtype")
    @Expose
    var subtype: Int?,
):Serializable

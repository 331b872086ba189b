/*
 * Carries one label of an app detail, mapped to and from JSON by Gson and kept Serializable.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists and keys missing from the JSON
 * stay 0, null or false.
 */
data class AppDetailNewLabelInfoBean(
    @Expose
    @SerializedName("labelId")
    var labelId: Long = 0,

    @Expose
    @SerializedName("labelName")
    var labelName: String? = null,

    @Expose
    @SerializedName("packageName")
    var packageName: String? = null,

    @Expose
    @SerializedName("labelLevel")
    var labelLevel: Int = 0,

    @Expose
    @SerializedName("labelPriority")
    var labelPriority: Int = 0,

    @Expose
    @SerializedName("queryGameList")
    var queryGameList: Boolean = false,
) : Serializable

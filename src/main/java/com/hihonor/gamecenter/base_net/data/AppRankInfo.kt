/*
 * Holds one ranking entry for an app as parsed by Gson: its name, sort position and icon URL.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so an absent key leaves null or 0.
 */
data class AppRankInfo(
    @Expose
    @SerializedName("rankName")
    var rankName: String? = null,
    @Expose
    @SerializedName("sortPos")
    var sortPos: Int = 0,
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null
) : Serializable

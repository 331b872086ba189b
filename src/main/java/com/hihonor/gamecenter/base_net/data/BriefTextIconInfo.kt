/*
 * Describes a short text label with its text color, background color and an optional icon URL.
 * Gson maps it from JSON, and it can be written with Java serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BriefTextIconInfo(

    @Expose
    @SerializedName("briefText")
    var briefText: String?,

    @Expose
    @SerializedName("textColor")
    var textColor: String?,

    @Expose
    @SerializedName("backgroundColor")
    var backgroundColor: String?,

    @Expose
    @SerializedName("briefIconUrl")
    var briefIconUrl: String?
) : Serializable

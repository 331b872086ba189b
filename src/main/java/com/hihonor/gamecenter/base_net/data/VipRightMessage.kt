/*
 * Holds a rights message for Gson to read from JSON: a title, body text and two buttons, each
 * pairing a label with a link.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null instead of
 * failing.
 */
data class VipRightMessage(
    @Expose
    @SerializedName("title")
    var title:String?,
    @Expose
    @SerializedName("content")
    var content:String?,
    @Expose
    @SerializedName("buttonFirstContent")
    var buttonFirstContent:String?,
    @Expose
    @SerializedName("buttonFirstLink")
    var buttonFirstLink:String?,
    @Expose
    @SerializedName("buttonSecondContent")
    var buttonSecondContent:String?,
    @Expose
    @SerializedName("buttonSecondLink")
    var buttonSecondLink:String?,
) : Serializable

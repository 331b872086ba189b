/*
 * Holds the link read from the JSON key "Android", defaulting to an empty string.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TokenLinkArrVO(
    @SerializedName("Android")
    @Expose
    var android: String = ""
) : Serializable

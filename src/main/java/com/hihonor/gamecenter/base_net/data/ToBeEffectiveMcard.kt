/*
 * Carries one pending card's start time, end time and card type from JSON. The times stay unparsed
 * strings that default to empty.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToBeEffectiveMcard(
    @SerializedName("startTime")
    @Expose
    val startTime: String = "",
    @SerializedName("endTime")
    @Expose
    val endTime: String = "",
    @SerializedName("cardType")
    @Expose
    val cardType: Int = 0
) : Serializable

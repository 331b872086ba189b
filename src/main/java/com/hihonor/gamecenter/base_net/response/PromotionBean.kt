/*
 * Holds a promotion's start and end times as strings, read by Gson from JSON keys with the same
 * names.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both times are required constructor parameters with no defaults.
 */
data class PromotionBean(
    @SerializedName("startTime")
    @Expose
    var startTime:String,
    @SerializedName("endTime")
    @Expose
    var endTime:String
){
    override fun toString(): String {
        return "PromotionBean(startTime=$startTime, endTime=$endTime)"
    }
}

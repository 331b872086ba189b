/*
 * Holds a Gson-parsed daily limit that stays null when oneDayLimit is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InnerNotificationFreqConfig(
    @Expose
    @SerializedName("oneDayLimit")
    var oneDayLimit: Int? = null
)

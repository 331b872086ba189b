/*
 * One named settings switch read from JSON.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SettingSwitchBean(
    @Expose
    @SerializedName("key")
    var key: String? = null,
    @Expose
    @SerializedName("on")
    var on: Boolean? = null,
)

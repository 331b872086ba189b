/*
 * Maps JSON to a quick game's package name paired with its nullable play time.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlayedQuickInfoBean(
    @Expose
    @SerializedName("packageName")
    val packageName: String,

    @Expose
    @SerializedName("quickGamePlayTime")
    val quickGamePlayTime: Long?
)

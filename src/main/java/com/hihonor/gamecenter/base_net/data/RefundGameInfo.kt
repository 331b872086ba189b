/*
 * Pairs a game name with its package name, mapped by Gson, plus an unannotated isChecked flag.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefundGameInfo (
    @SerializedName("gameName")
    @Expose
    var gameName: String? = "",

    @SerializedName("packageName")
    @Expose
    var packageName: String? = "",

    var isChecked: Boolean = false
)

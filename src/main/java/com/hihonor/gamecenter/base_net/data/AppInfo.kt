/*
 * Wraps one optional app id that Gson reads from the apkId key.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("apkId")
    @Expose
    var apkId: Int? = null
)

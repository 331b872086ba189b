/*
 * Holds one subscription record read by Gson from JSON: a numeric status paired with a package
 * name.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SubscribeInfoBean : Serializable {
    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("packageName")
    @Expose
    var packageName = ""
}

/*
 * Holds a game's online time and launch descriptions as read by Gson; onlineTmStr lacks @Expose,
 * so Gson instances requiring @Expose skip it.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewGameInfoBean(
    @Expose
    @SerializedName("onlineTm")
    var onlineTm: String? = null,
    var onlineTmStr: String? = null,
    @Expose
    @SerializedName("briefOnlineDesc")
    var briefOnlineDesc: String? = null,
    @Expose
    @SerializedName("formalOnlineDesc")
    var formalOnlineDesc: String? = null
) : Serializable

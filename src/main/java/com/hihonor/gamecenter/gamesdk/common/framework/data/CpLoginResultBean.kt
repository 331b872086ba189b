/*
 * Gson model of openId and unionId, each marked @Expose so Gson set to skip unexposed fields still
 * maps it.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CpLoginResultBean(
        @Expose
        @SerializedName("openId")
        var openId: String = "",
        @Expose
        @SerializedName("unionId")
        var unionId: String = ""
)

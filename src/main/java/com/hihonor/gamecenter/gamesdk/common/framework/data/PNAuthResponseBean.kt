/*
 * Gson response body read from the JSON keys openId, authCode and loginType; since every field has
 * a default, an absent key leaves it empty.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PNAuthResponseBean(
    @Expose
    @SerializedName("openId")
    val openId: String = "",

    @Expose
    @SerializedName("authCode")
    val authCode: String = "",

    @Expose
    @SerializedName("loginType")
    val loginType: String = "",
)

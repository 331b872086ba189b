/*
 * Gson request body whose single exposed field is written under the JSON key appId.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PNAuthRequestBean(
    @Expose
    @SerializedName("appId")
    val appId: String = "",
)

/*
 * Carries the token read from the "cloudGameToken" key, defaulting to an empty string.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CloudGameTokenResp(

    @SerializedName("cloudGameToken")
    @Expose
    var cloudGameToken: String = ""
)

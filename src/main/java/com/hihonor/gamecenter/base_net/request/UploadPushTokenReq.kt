/*
 * Request body carrying a single string under the JSON key token.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * token defaults to "" when the caller does not supply one.
 */
data class UploadPushTokenReq(
        @SerializedName("token")
        @Expose
        var token: String = ""
) : BaseRequestInfo()

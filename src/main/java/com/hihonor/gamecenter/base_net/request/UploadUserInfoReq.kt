/*
 * Request body with nullable nickname and avatar strings, which Gson serializes under the same
 * keys.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Both fields default to "" but accept null, and Gson's default settings leave a null field out of
 * the JSON.
 */
data class UploadUserInfoReq (
        @SerializedName("nickname")
        @Expose
        var nickname: String? = "",
        @SerializedName("avatar")
        @Expose
        var avatar: String? = "")
    : BaseRequestInfo()

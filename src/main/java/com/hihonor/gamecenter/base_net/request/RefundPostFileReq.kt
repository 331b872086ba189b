/*
 * Request pairing a file path with a type string, each sent under its own JSON key and null by
 * default.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class RefundPostFileReq(
    @Expose
    @SerializedName("path")
    var path: String? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null


) : BaseRequestInfo()

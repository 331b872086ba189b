package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 白名单响应
 */
class WhiteListResp {

    /** 白名单URL列表 */
    @SerializedName("urls")
    @Expose
    var whiteUrls: List<String>? = null

    /** 白名单版本号 */
    @SerializedName("version")
    @Expose
    var version: String? = null
}

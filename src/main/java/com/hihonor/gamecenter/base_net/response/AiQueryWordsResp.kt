/*
 * Parses the JSON "data" array into queryWords, a nullable list of AiQueryWordBean; the property
 * name differs from the wire key.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.AiQueryWordBean

open class AiQueryWordsResp : BaseResponseInfo() {
    @SerializedName("data")
    @Expose
    var queryWords: List<AiQueryWordBean>? = null
}

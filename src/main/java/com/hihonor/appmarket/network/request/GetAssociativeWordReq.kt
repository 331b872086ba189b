/*
 * Carries a keyword-suggestion request body for Gson, adding four fields to BaseReq.
 */
package com.hihonor.appmarket.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

class GetAssociativeWordReq : BaseReq() {
    /**
     * The Kotlin name differs from the wire name, because this is written under the key "key".
     */
    @Expose
    @SerializedName("key")
    var keyWords: String? = null

    @Expose
    @SerializedName("searchTimes")
    var searchTimes: Int = 0

    @Expose
    @SerializedName("sellingPointFlag")
    var sellingPointFlag: Boolean = false

    @Expose
    @SerializedName("chId")
    var chId: String? = null
}

/*
 * Request body that identifies apps by material IDs, package names or both; either list may be
 * null.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class HtmlListReq : BaseReq() {

    /**
     * 应用apk物料ID列表
     */
    @SerializedName("appIDs")
    @Expose
    var appIDs: List<Int>? = null

    /**
     * 包名列表
     */
    @SerializedName("pNames")
    @Expose
    var pNames: List<String>? = null
}

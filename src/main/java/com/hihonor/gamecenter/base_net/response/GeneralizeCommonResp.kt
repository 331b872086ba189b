/*
 * Holds a JSON reply whose data array Gson reads into DataBean entries, each with text, image,
 * url, package and integer code fields, next to whatever BaseResponseInfo adds.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class GeneralizeCommonResp(
    @SerializedName("data")
    @Expose
    var data: ArrayList<DataBean>? = null
) : BaseResponseInfo() {
    /**
     * All parameters have defaults, so absent keys leave strings null and the three Int codes 0.
     */
    data class DataBean(
        @SerializedName("title")
        @Expose
        var title: String? = null,
        @SerializedName("img")
        @Expose
        var img: String? = null,
        @SerializedName("resType")
        @Expose
        var resType: Int = 0,
        @SerializedName("url")
        @Expose
        var url: String? = null,
        @SerializedName("pageId")
        @Expose
        var pageId: Int = 0,
        @SerializedName("packageName")
        @Expose
        var packageName: String? = null,
        @SerializedName("packageType")
        @Expose
        var packageType: Int = 0,
    )
}

package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Desc :申请退款的图片和视频
 */
data class RefundFileBean (
    @SerializedName("path")
    @Expose
    var path: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("videoThumbPath")
    @Expose
    var videoThumbPath: String? = null

) : Serializable

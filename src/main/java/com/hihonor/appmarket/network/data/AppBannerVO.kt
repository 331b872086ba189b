package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 推荐位（Banner位）中运营推荐应用的图片地址或者视频对象
 */
@Keep
class AppBannerVO : Serializable {

    /**
     * Banner图片地址
     */
    @SerializedName("banner")
    @Expose
    var banner: String? = null

    /**
     * Banner视频地址
     */
    @SerializedName("bannerVideo")
    @Expose
    var bannerVideo: String? = null
}

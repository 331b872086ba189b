/*
 * Carries the ad report, commerce rights, package name, channel and tracking data for one app.
 * Gson reads each field from its @SerializedName key.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CloneAdvAppInfo : Serializable {
    /**
     * 广告上报信息
     */
    @Expose
    @SerializedName("adAppReport")
    var adAppReport: AdAppReport? = null

    /**
     * app的权益
     */
    @Expose
    @SerializedName("appCommerceRightList")
    var commerceRightList: List<CommerceRight>? = null

    /**
     * 包名
     */
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null

    /**
     * 渠道包类型
     */
    @Expose
    @SerializedName("pkgChannel")
    var pkgChannel: Int? = null

    /**
     * 子渠道标记
     */
    @Expose
    @SerializedName("subChannel")
    var subChannel: String? = null
    
    /**
     * 上报URL
     */
    @Expose
    @SerializedName("trackingURL")
    var trackingUrl: TrackingUrl? = null

    var isAdRecommond // 是否广告推荐
            : Boolean = false
}

/*
 * Carries one ad promotion record as a Gson-mapped, Serializable bean, where every property is
 * nullable and defaults to null except adUnitId, which starts at "-1". Only adUnitId lacks
 * @Expose, so a Gson built to read exposed fields only leaves it at that default while the others
 * come from JSON. equals and hashCode are written out by hand over the same fourteen properties in
 * the same order, which keeps equal beans hashing alike.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 广告推广信息
 */
data class AdBizPromotionInfoBean(
    @Expose
    @SerializedName("adRequestId")
    var adRequestId: String? = null,

    @Expose
    @SerializedName("adId")
    var adId: String? = null,

    @SerializedName("adUnitId")
    var adUnitId: String? = "-1",

    @Expose
    @SerializedName("impId")
    var impId: String? = null,

    @Expose
    @SerializedName("storeChannel")
    var storeChannel: String? = null,

    /**
     * 过期时间
     * 广告有效时间
     */
    @Expose
    @SerializedName("expirationTime")
    var expirationTime: Long? = null,

    /**
     * 广告拓展信息
     */
    @Expose
    @SerializedName("extraJson")
    var adExtraJson: String? = null,

    /**
     * 渠道信息
     */
    @Expose
    @SerializedName("channelInfo")
    var adChannelInfo: String? = null,

    /**
     * 跟踪Url
     */
    @Expose
    @SerializedName("trackUrl")
    var trackUrl: AdTrackingUrlBean? = null,

    /**
     * 延时深度链接地址
     */
    @Expose
    @SerializedName("delayDpLink")
    var delayDpLink: String? = null,

    /**
     * 广告类型
     */
    @Expose
    @SerializedName("adType")
    var adType: String? = null,

    /**
     * 媒体Id
     */
    @Expose
    @SerializedName("mediaId")
    var mediaId: String? = null,

    /**
     * 图片地址
     */
    @Expose
    @SerializedName("imgUrls")
    var imgUrls: List<String>? = null,

    /**
     * 广告模板id
     */
    @Expose
    @SerializedName("creativeTemplateId")
    var creativeTemplateId: Int? = null,
) : Serializable {
    /**
     * Two beans are equal only when all fourteen properties match by ==, so null equals only null,
     * and the checks stop at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdBizPromotionInfoBean) return false

        if (adRequestId != other.adRequestId) return false
        if (adId != other.adId) return false
        if (adUnitId != other.adUnitId) return false
        if (impId != other.impId) return false
        if (storeChannel != other.storeChannel) return false

        if (expirationTime != other.expirationTime) return false

        if (adExtraJson != other.adExtraJson) return false

        if (adChannelInfo != other.adChannelInfo) return false

        if (trackUrl != other.trackUrl) return false
        if (delayDpLink != other.delayDpLink) return false
        if (adType != other.adType) return false
        if (mediaId != other.mediaId) return false
        // List equality compares elements in order, so the same URLs in a different order make the
        // beans unequal.
        if (imgUrls != other.imgUrls) return false
        if (creativeTemplateId != other.creativeTemplateId) return false

        return true
    }

    /**
     * Folds each property into the result by multiplying by 31 and adding its hash, with null
     * adding 0, and Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        // If every property but adId is null, the result is adId.hashCode() multiplied by 31
        // twelve times, since adId is the second of fourteen folded values.
        var result = adRequestId?.hashCode() ?: 0
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        result = 31 * result + (impId?.hashCode() ?: 0)
        result = 31 * result + (storeChannel?.hashCode() ?: 0)

        result = 31 * result + (expirationTime?.hashCode() ?: 0)

        result = 31 * result + (adExtraJson?.hashCode() ?: 0)

        result = 31 * result + (adChannelInfo?.hashCode() ?: 0)

        result = 31 * result + (trackUrl?.hashCode() ?: 0)
        result = 31 * result + (delayDpLink?.hashCode() ?: 0)
        result = 31 * result + (adType?.hashCode() ?: 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + (imgUrls?.hashCode() ?: 0)
        result = 31 * result + (creativeTemplateId?.hashCode() ?: 0)


        return result
    }
}

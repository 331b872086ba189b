/*
 * Holds the ad fields of an app item that Gson fills from JSON, each field mapped by
 * @SerializedName to its key. As a Serializable object it can also be carried whole between
 * components. The class is open, so other models can inherit these fields. Three checks read
 * isAdRecommend and adv together to sort an item: a platform ad (adv 0 or 1), a platform ad that
 * also has report data, or a game (adv 4).
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
open class BaseAdApp : Serializable {
    //是否广告类型下载请求
    @SerializedName("isAdRecommend")
    var isAdRecommend = false

    // 信息流广告标识
    @Expose
    @SerializedName("adv")
    var adv = 0

    @SerializedName("trackingURL")
    var trackingUrl: TrackingUrl? = null

    @SerializedName("adAppReport")
    var adAppReport: AdAppReport? = null

    @Expose
    @SerializedName("gameResourceId")
    var gameResourceId: String = ""

    // 已集成的类型
    @Expose
    @SerializedName("specialGameType")
    var alreadyIntegrateType = 0

    @Expose
    @SerializedName("deeplinkUrl")
    var deeplinkUrl: String? = null

    var adRepeatAlgoInfo: Boolean? = false

    var fusionFlag: Int? = 0

    // 游戏标识
    @Expose
    @SerializedName("gameCloudFlag")
    var gameCloudFlag: Boolean = false

    /**
     * 是否集成了广告 SDK
     */
    @Expose
    @SerializedName("adIntegrationEnable")
    var isAdIntegrationEnable: Boolean = false

    @SerializedName("creativeTemplateId")
    var creativeTemplateId = 0

    @Expose
    @SerializedName("adImgUrls")
    var adImgUrls: MutableList<String>? = null

    @Expose
    @SerializedName("appBannerVO")
    var appBannerVO: AppBannerVO? = null

    /**
     * 安装包类型
     */
    @Expose
    @SerializedName("installPkgType")
    var installPkgType = 0

    @Expose
    @SerializedName("promotionPurpose")
    var promotionPurpose: String? = null

    @Expose
    @SerializedName("richMediaStyle")
    var richMediaStyle: Int? = null

    @Expose
    @SerializedName("adAppImage")
    var adAppImage: String? = null

    /**
     * 广告语，即卡片广告位描述
     */
    @Expose
    @SerializedName("marketingCopy")
    var marketingCopy: String? = null

    @Expose
    @SerializedName("algoAndSourceInfoList")
    var algoAndSourceInfoList: List<AlgoAndSourceInfo>? = null

    @Expose
    @SerializedName("adRichMediaInfo")
    var adRichMediaInfo: AdRichMediaInfo? = null

    /**
     * 干预策略
     */
    @Expose
    @SerializedName("interveneStrategy")
    var interveneStrategy: String? = null

    /**
     * 干预策略开关
     */
    @Expose
    @SerializedName("isStrategyIntervene")
    var isStrategyIntervene = false

    @Expose
    @SerializedName("landingPageUrl")
    var landingPageUrl: String? = null

    var richMediaList: List<RichMediaInfoBto>? = null

    /**
     * The val is created once for each instance, and Kotlin code cannot point it at a different
     * object.
     */
    val expandInfo = ExpandInfo()

    // 广告推荐且带上报信息，adv 为 0 或 1
    fun isAdCheck(): Boolean =
        isAdRecommend && adAppReport != null && (adv == 1 || adv == 0)

    /**
     * This matches isAdCheck except that it does not need adAppReport. For example, isAdRecommend
     * true with adv 0 and no report gives true here but false in isAdCheck.
     */
    fun isFromAdPlatform() = isAdRecommend && (adv == 1 || adv == 0)

    /**
     * Only adv 4 counts as a game item, so adv values such as 2 or 3 pass none of the three
     * checks.
     */
    fun isFromGame() = isAdRecommend && adv == 4
}

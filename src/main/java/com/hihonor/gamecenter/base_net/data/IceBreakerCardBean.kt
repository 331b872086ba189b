/*
 * Holds the server-sent content of a card: titles, an image, two link and link-type pairs, and the
 * related app, all mapped from JSON by Gson. Each field carries @Expose, so an expose-only Gson
 * still reads it. Serializable lets the whole bean go through Java serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can call. JSON
 * keys that are absent keep these defaults, while activityCode and toMoreLink can still be set to
 * null.
 */
data class IceBreakerCardBean(
    @SerializedName("appInfo")
    @Expose
    var appInfo: AppInfoBean? = null,
    @SerializedName("activityCode")
    @Expose
    var activityCode: String? = "",// 首刷的活动ID
    @SerializedName("mainTitle")
    @Expose
    var mainTitle: String = "",// 主标题
    @SerializedName("subTitle")
    @Expose
    var subTitle: String = "",// 副标题
    @SerializedName("image")
    @Expose
    var image: String = "",// 图
    @SerializedName("cardLinkType")
    @Expose
    var cardLinkType: Int = 0,// 卡片上 点击跳转的链接类型
    @SerializedName("cardLink")
    @Expose
    var cardLink: String = "",// 卡片上 点击跳转的链接
    @SerializedName("moreCopyWriting")
    @Expose
    var moreCopyWriting: String = "",// 卡片中的跳转文案
    @SerializedName("toMoreLinkType")
    @Expose
    var toMoreLinkType: Int = 0,// 到卡片的类型
    @SerializedName("toMoreLink")
    @Expose
    var toMoreLink: String? = "",// 到卡片的连接
):Serializable

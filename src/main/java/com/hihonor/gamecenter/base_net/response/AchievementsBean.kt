/*
 * Gson model for one achievement: its identity, texts and icon, level and count progress, whether
 * it is worn, and share and claim URLs. Every field is nullable and defaults to null, so any key
 * missing from the JSON stays null. Levels, counts, dates and the owned rate arrive as strings, so
 * callers must parse them before doing arithmetic or comparisons.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fourteen parameters have defaults, which gives the class a JVM no-arg constructor for Gson.
 * The worn flag has three states: true, false, or null when the key is absent.
 */
data class AchievementsBean(
    /**
     * 成就id
     */
    @SerializedName("id")
    @Expose
    var id: String? = null,

    /**
     * 成就icon
     */
    @SerializedName("icon")
    @Expose
    var icon: String? = null,

    /**
     * 成就名称
     */
    @SerializedName("title")
    @Expose
    var title: String? = null,

    /**
     * 成就详情
     */
    @SerializedName("description")
    @Expose
    var description: String? = null,

    /**
     * 成就获取时间
     */
    @SerializedName("acquireDate")
    @Expose
    var acquireDate: String? = null,

    /**
     * 已获得的成就等级
     */
    @SerializedName("currentLevel")
    @Expose
    var currentLevel: String? = null,

    /**
     * 成就的总等级数
     */
    @SerializedName("totalLevel")
    @Expose
    var totalLevel: String? = null,

    /**
     * 获得方式描述
     */
    @SerializedName("obtainDescribe")
    @Expose
    var obtainDescribe: String? = null,

    /**
     * 是否佩戴至展示图标上
     */
    @SerializedName("worn")
    @Expose
    var worn: Boolean? = null,

    /**
     * 分享的url
     */
    @SerializedName("shareUrl")
    @Expose
    var shareUrl: String? = null,

    /**
     * 拥有率
     */
    @SerializedName("ownedRate")
    @Expose
    var ownedRate: String? = null,

    /**
     *总数量
     */
    @SerializedName("totalCount")
    @Expose
    var totalCount: String? = null,

    /**
     * 当前数量
     */
    @SerializedName("currentCount")
    @Expose
    var currentCount: String? = null,

    /**
     *领取的url
     */
    @SerializedName("achievementUrl")
    @Expose
    var achievementUrl: String? = null
)

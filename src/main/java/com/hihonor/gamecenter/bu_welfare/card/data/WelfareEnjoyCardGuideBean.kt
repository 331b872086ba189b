/*
 * Holds the user's monthly-card status, its start and end dates, and integer flags that choose
 * which activation popup, button style, discount entry, exchange-centre badge or invalid-item
 * popup to show, all read by Gson.
 */
package com.hihonor.gamecenter.bu_welfare.card.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has a default, so omitted JSON keys keep them. endDate is the only mutable field,
 * and it defaults to an empty string, while startDate defaults to null.
 */
data class WelfareEnjoyCardGuideBean(
    /**
     * 用户月卡状态
     */
    @Expose
    @SerializedName("userMonthlyCardStatus")
    val userMonthlyCardStatus: Int = 0,

    @Expose
    @SerializedName("endDate")
    var endDate: String? = "",

    @Expose
    @SerializedName("startDate")
    val startDate: String? = null,

    /**
     * 进入激活弹窗
     */
    @Expose
    @SerializedName("activeBefore")
    val activeBefore: Int = 0,

    /**
     * 进入激活弹框的按钮样式标识
     */
    @Expose
    @SerializedName("activeOrdinaryDiscount")
    val activeOrdinaryDiscount: Int = 0,

    /**
     * 进入畅玩卡专享权益
     */
    @Expose
    @SerializedName("activeAdvancedDiscount")
    val activeAdvancedDiscount: Int = 0,

    /**
     * 个人兑换中心牌子
     */
    @Expose
    @SerializedName("upgradeDiscount")
    val upgradeDiscount: Int = 0,

    /**
     * 个人兑换中心是否显示失效弹窗
     */
    @Expose
    @SerializedName("invalidPop")
    val invalidPop: Int = 0
) : Serializable
